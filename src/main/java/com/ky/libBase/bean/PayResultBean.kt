/*
 * Wraps one nullable sign-parameter string, which stays null unless set.
 */
package com.ky.libBase.bean

data class PayResultBean(
    var signParams: String? = null
)
