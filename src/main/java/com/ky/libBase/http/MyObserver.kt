/*
 * Adapts an RxJava Observer into subclass hooks: onStart, then onSuccess for each item, then
 * onFinish when the stream ends. Errors are turned into short Chinese messages for onFail. In
 * onError, onFinish runs before onFail. Because Rx ends a stream with either onComplete or
 * onError, onFinish runs once per subscription.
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
abstract class MyObserver<T : Any> : Observer<T> {

    /**
     * The Disposable is not stored, so this observer cannot cancel the request itself.
     */
    override fun onSubscribe(d: Disposable) {
        onStart()
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    /**
     * The checks run in order, so a rxhttp ParseException is matched before the JSON and text
     * parse exceptions.
     */
    override fun onError(e: Throwable) {
        onFinish()
        when {
            e is ParseException -> {
                LogUtil.e("ParseException -----> $e")
                // A "401" error code posts the "get_token" event on FEvent and reports "token失效".
                // Any other code passes on the exception message, or "未知错误" if it is null.
                if ((e as ParseException).errorCode == "401") {
                    FEvent.post("get_token")
                    LogUtil.printLocalLog("网络请求回调e.errorCode=401，重新获取token")
                    onFail("token失效")
                } else {
                    onFail(e.message ?: "未知错误")
                }
            }
            // An unresolved host or a refused connection are both reported as "无网络".
            e is UnknownHostException || e is ConnectException -> {
                onFail("无网络")
            }
            e is JsonParseException || e is JSONException || e is java.text.ParseException -> {
                onFail("数据解析异常")
            }
            e is SocketTimeoutException -> onFail("请求超时")
            else -> onFail("未知错误")
        }
    }

    /**
     * onNext does not call onFinish, so a successful stream reaches onFinish only here.
     */
    override fun onComplete() {
        onFinish()
    }

    open fun onStart() {

    }

    open fun onFinish() {

    }

    /**
     * 请求成功
     */
    abstract fun onSuccess(data: T)

    /**
     * 请求失败
     */
    abstract fun onFail(msg: String)
}
