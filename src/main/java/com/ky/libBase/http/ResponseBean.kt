package com.ky.libBase.http

import com.google.gson.annotations.SerializedName

/**
 * Description: 服务器接口约定的返回值数据结构
 */
data class ResponseBean<T>(
    @SerializedName(value = "resultCode", alternate = ["code"]) var code: Int = -1,
    @SerializedName(value = "message", alternate = ["msg"]) var msg: String? = null,
    var expire: String? = null,
    var data: T? = null,
    var result: T? = null,
    var attr: Map<String, Any>? = null,
    var success: Boolean = false
)
