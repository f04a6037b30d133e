/*
 * Replaces the JsonParam body with the MyEncryptUtil-encoded Gson JSON of bodyParam, sent as a
 * JSON media type.
 */
package com.ky.libBase.http

import com.ky.libBase.utils.MyEncryptUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

/**
 * POST request whose JSON body is sent encrypted.
 */
class PostEncryptJsonParam(url: String) : JsonParam(url, Method.POST) {

    private var MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        // A null bodyParam encodes an empty string instead of the JSON "null".
        val json = MyEncryptUtil.encode(if (bodyParam == null) "" else GsonUtil.toJson(bodyParam))
        return json.toRequestBody(MEDIA_TYPE_JSON)
    }
}
