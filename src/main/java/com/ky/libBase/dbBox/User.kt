/*
 * Holds one user record as a data class; every field is mutable and nullable, several loosely
 * typed as Any?.
 */
package com.ky.libBase.dbBox

data class User(
    var activeTime: Any?,
    var createTime: String?,
    var headUrl: Any?,
    var id: String?,
    var name: String?,
    var phone: String?,
    var points: Int?,
    var status: Int?,
    var updateTime: String?,
    var vip: Int?,
    var vipTime: Any?,
    var wechatBind: Int?,
    var wechatOpenid: Any?,
    var wechatUnionid: Any?
)
