/*
 * Holds the signed-in user record together with its two tokens.
 */
package com.elvefen.gb.bean

import com.ky.libBase.dbBox.DbUser

data class UserInfo(

    var user: DbUser?,

    var token: String?,

    var kyToken: String? = null
)
