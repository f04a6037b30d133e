/*
 * Sends every stage of a request to one callback as a ResultForNetwork value: OnStart, OnSuccess,
 * OnFail or OnFinish. The error mapping matches MyObserver, including posting "get_token" for a
 * 401 ParseException. OnFinish is sent before OnSuccess or OnFail.
 */
package com.ky.libBase.http

import com.google.gson.JsonParseException
import com.ky.libBase.sealeds.ResultForNetwork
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
open class MyObserver3<T : Any>(
    val onResult: ((result: ResultForNetwork<T>) -> Unit)
) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        onResult.invoke(ResultForNetwork.OnStart)
    }

    /**
     * OnFinish is sent before OnSuccess here and again in onComplete. A normal single-item request
     * therefore gives OnStart, OnFinish, OnSuccess, OnFinish, and the callback sees OnFinish
     * twice.
     */
    override fun onNext(t: T) {
        onResult.invoke(ResultForNetwork.OnFinish)
        onResult.invoke(ResultForNetwork.OnSuccess(t))
    }

    override fun onError(e: Throwable) {
        // A failed request gives OnStart, OnFinish, then exactly one OnFail. No second OnFinish
        // follows, because onComplete is not called after onError.
        onResult.invoke(ResultForNetwork.OnFinish)
        when {
            e is ParseException -> {
                LogUtil.e("ParseException -----> $e")
                // For a 401 error, the event is posted before the callback receives
                // OnFail("token失效").
                if ((e as ParseException).errorCode == "401") {
                    FEvent.post("get_token")
                    LogUtil.printLocalLog("网络请求回调e.errorCode=401，重新获取token")
                    onResult.invoke(ResultForNetwork.OnFail("token失效"))
                } else {
                    onResult.invoke(ResultForNetwork.OnFail(e.message ?: "未知错误"))
                }
            }
            e is UnknownHostException || e is ConnectException -> {
                onResult.invoke(ResultForNetwork.OnFail("无网络"))
            }
            e is JsonParseException || e is JSONException || e is java.text.ParseException -> {
                onResult.invoke(ResultForNetwork.OnFail("数据解析异常"))
            }
            e is SocketTimeoutException -> onResult.invoke(ResultForNetwork.OnFail("请求超时"))
            else -> onResult.invoke(ResultForNetwork.OnFail("未知错误"))
        }
    }

    /**
     * OnFinish is sent again when the stream completes normally.
     */
    override fun onComplete() {
        onResult.invoke(ResultForNetwork.OnFinish)
    }
}
