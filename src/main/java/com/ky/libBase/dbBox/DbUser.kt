/*
 * ObjectBox entity holding one user's profile, points, VIP and WeChat data plus two tokens and a
 * login flag, persisted locally.
 */
package com.ky.libBase.dbBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A tId of 0 marks the object as new, so ObjectBox assigns an id on put.
 */
@Entity
data class DbUser(
    @Id
    var tId: Long = 0L,
    var id: String? = null,
    var name: String? = null,
    var activeTime: String? = null,
    var createTime: String? = null,
    var headUrl: String? = null,
    var phone: String? = null,
    var points: Int = 0,
    var status: Int = -1,
    var updateTime: String? = null,
    var vip: Int = 0,
    var vipTime: String? = null,
    var wechatBind: Int = 0,
    var wechatOpenid: String? = null,
    var wechatUnionid: String? = null,

    var token: String? = null,
    var kyToken: String? = null,
    var isLogin: Boolean = false
)
