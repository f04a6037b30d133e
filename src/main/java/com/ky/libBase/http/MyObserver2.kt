/*
 * Works like MyObserver, but the hooks are passed in as constructor lambdas instead of overridden
 * methods. onSuccess is required. onStart, onFail and onFinish may be null, and a null hook is
 * skipped. Errors are still mapped to the same messages, including posting "get_token" for a 401
 * ParseException. In onError, onFinish runs before onFail.
 */
package com.ky.libBase.http

import com.google.gson.JsonParseException
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.LogUtil
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import rxhttp.wrapper.exception.ParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Description: 封装的方便操作的Observer
 */
open class MyObserver2<T : Any>(
    val onStart: (() -> Unit)? = null,
    val onSuccess: (data: T) -> Unit,
    val onFail: ((msg: String) -> Unit)? = null,
    val onFinish: (() -> Unit)? = null
) : Observer<T> {
    /**
     * The Disposable is ignored, and onStart is the only effect of subscribing.
     */
    override fun onSubscribe(d: Disposable) {
        onStart?.invoke()
    }

    override fun onNext(t: T) {
        onSuccess.invoke(t)
    }

    override fun onError(e: Throwable) {
        onFinish?.invoke()
        when {
            e is ParseException -> {
                LogUtil.e("ParseException -----> $e")
                // A 401 error posts the event even when onFail is null, so the token refresh does
                // not depend on a fail handler being given.
                if ((e as ParseException).errorCode == "401") {
                    FEvent.post("get_token")
                    LogUtil.printLocalLog("网络请求回调e.errorCode=401，重新获取token")
                    onFail?.invoke("token失效")
                } else {
                    onFail?.invoke(e.message ?: "未知错误")
                }
            }
            // A ConnectException and an UnknownHostException both give "无网络". A timeout is checked
            // separately below.
            e is UnknownHostException || e is ConnectException -> {
                onFail?.invoke("无网络")
            }
            e is JsonParseException || e is JSONException || e is java.text.ParseException -> {
                onFail?.invoke("数据解析异常")
            }
            e is SocketTimeoutException -> onFail?.invoke("请求超时")
            else -> onFail?.invoke("未知错误")
        }
    }

    /**
     * This is the only place onFinish runs for a stream that succeeds.
     */
    override fun onComplete() {
        onFinish?.invoke()
    }
}
