package com.ky.libBase.http

import com.ky.libBase.utils.MyEncryptUtil
import okhttp3.RequestBody
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

/**
 * POST form request that sends the encrypted JSON of its body parameters in the "encryptStr" header.
 */
class PostEncryptFormParam(url: String) : FormParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        // The encrypted JSON of the form fields goes in the "encryptStr" header. The body is still
        // built by super from the same fields.
        addHeader("encryptStr", MyEncryptUtil.encode(if (bodyParam == null) "" else GsonUtil.toJson(bodyParam)))
        return super.getRequestBody()
    }
}
