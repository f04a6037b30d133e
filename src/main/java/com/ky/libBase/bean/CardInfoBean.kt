/*
 * Mutable card record: nullable amount, name and account, plus a selection flag that starts false.
 */
package com.ky.libBase.bean

data class CardInfoBean(
    var amount: String? = null,
    var name: String? = null,
    var account: String? = null,
    var isChecked: Boolean = false
)
