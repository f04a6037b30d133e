/*
 * RxHttp parser that turns only HTTP 200 into a ResponseBean, built with the parser's type
 * arguments; every other status becomes a ParseException carrying the status code as a string and
 * a message.
 */
package com.ky.libBase.http

import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * 解析服务器返回数据的解析器：返回整个ResponseBean，code、msg、data、result由调用方自己判断
 *
 */
open class ResultForResponseParser<T> : TypeParser<ResponseBean<T>> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): ResponseBean<T> {
        if (response.code == 200) {
            // *types passes the generic arguments on, so ResultForResponseParser<X> yields
            // ResponseBean<X>.
            return response.convertTo(ResponseBean::class.java, *types)
        }else if (response.code == 404) {
            throw ParseException(response.code.toString(), "请求的资源路径不存在，请稍后重试", response)
        }else if (response.code == 500) {
            throw ParseException(response.code.toString(), "服务器错误，请稍后重试", response)
        }else if (response.code == 502) {
            throw ParseException(response.code.toString(), "服务器网关错误，请稍后重试", response)
        }else if (response.code == 503) {
            throw ParseException(response.code.toString(), "服务器服务暂时不可用，请稍后重试", response)
        }else {
            // Any status not listed, e.g. 401 or 301, gets this generic network message.
            throw ParseException(response.code.toString(), "网络故障，请稍后重试", response)
        }
    }
}
