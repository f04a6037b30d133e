/*
 * Holds gate attendance records grouped under one icon and title.
 */
package com.elvefen.school.bean

/**
 * Defaults give icon 0, no title and an empty, mutable list.
 */
data class DoorAttendShowBean(
    var icon: Int = 0,
    var title: String? = null,
    var list: MutableList<DoorAttendChilBean> = mutableListOf()
)
