/*
 * Groups door attendance records under one nullable time label; the list starts empty and mutable.
 */
package com.elvefen.school.bean

data class DoorHistoryShowBean(
    var time: String?=null,
    var list:MutableList<DoorAttendBean>  = ArrayList()
)
