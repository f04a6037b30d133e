/*
 * Builds the URL for a GET request whose query values are each passed through MyEncryptUtil.encode
 * and then URL-encoded as UTF-8. getHttpUrl joins the query parameters held by NoBodyParam into
 * one string and appends it to simpleUrl.
 */
package com.ky.libBase.http

import com.ky.libBase.utils.MyEncryptUtil
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam
import java.net.URLEncoder

/**
 * GET request whose query parameter values are encrypted and URL-encoded.
 */
class GetEncryptParam(url: String) : NoBodyParam(url, Method.GET) {

    /**
     * Rebuilds the query string from queryParam in list order. Keys are appended as they are; only
     * values are encoded.
     */
    override fun getHttpUrl(): HttpUrl {
        val sb = StringBuilder()
        val queryParam = queryParam
        if (queryParam != null && queryParam.isNotEmpty() && queryParam.size > 0) {
            for (i in queryParam.indices) {
                // Only the last pair gets no trailing '&'. For example, parameters a=1 and b=2
                // give "a=<enc1>&b=<enc2>".
                if (i == queryParam.lastIndex) {
                    sb.append(
                        "${queryParam[i].key}=${
                            URLEncoder.encode(
                                MyEncryptUtil.encode(
                                    queryParam[i].value.toString()
                                ), "UTF-8"
                            )
                        }"
                    )
                } else {
                    sb.append(
                        "${queryParam[i].key}=${
                            URLEncoder.encode(
                                MyEncryptUtil.encode(
                                    queryParam[i].value.toString()
                                ), "UTF-8"
                            )
                        }&"
                    )
                }
            }
        }

        val mUrl = simpleUrl
        // With no parameters the bare simpleUrl is used. The `!!` throws if simpleUrl is null, and
        // toHttpUrl throws IllegalArgumentException for an unparseable URL.
        val url = if (sb.isEmpty()) mUrl!!.toHttpUrl() else (mUrl + "?" + sb).toHttpUrl()

        return url
    }
}
