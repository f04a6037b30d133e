package com.ky.libBase.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信返回的参数
 */
data class WeixinOrderInfo(
    //由于wx关键词与kotlin关键词冲突，只能用此处理
    @SerializedName(value="package",alternate = ["wxPackage"]) var wxPackage:String? = null,
    var appid: String? = null,
    var partnerId: String? = null,
    var sign: String? = null,
    var signType: String? = null,
    var prepayid: String? = null,
    var noncestr: String? = null,
    var timestamp: String? = null
)
