/*
 * Groups consumption entries under one time value; list defaults empty.
 */
package com.elvefen.school.bean

data class ConsumeInfoListShowBean(
    var time: String?=null,
    var list: MutableList<ConsumeInfoListBean> = mutableListOf()
)
