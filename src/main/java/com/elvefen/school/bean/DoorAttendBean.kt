package com.elvefen.school.bean

/**
 * One day of gate attendance: an entry (_r) and an exit (_c) record for the morning, afternoon and
 * night. A slot with no record stays null.
 */
data class DoorAttendBean(
//    日期 yyyy-MM-dd
    var checkDate: String? = null,
//    上午到校
    var am_r: DoorAttendChilBean? = null,
//    上午离校
    var am_c: DoorAttendChilBean? = null,
//    下午到校
    var pm_r: DoorAttendChilBean? = null,
//    下午离校
    var pm_c: DoorAttendChilBean? = null,
//    晚上到校
    var ng_r: DoorAttendChilBean? = null,
//    晚上离校
    var ng_c: DoorAttendChilBean? = null,
//    分组用的月份（本地填写，yyyy年MM月）
    var formatDate: String? = null
)
