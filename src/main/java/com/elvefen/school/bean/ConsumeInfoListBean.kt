/*
 * One consumption entry; each field is nullable and defaults to null.
 */
package com.elvefen.school.bean

data class ConsumeInfoListBean(
    var amount: String?=null,
    var sum: String?=null,
    var time: String?=null,
    var costTime:String?=null,
    var position: String?=null,
    var timeFormat: String?=null,
)
