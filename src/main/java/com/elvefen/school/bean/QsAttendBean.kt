/*
 * Holds one day's attendance as nullable entries, one per arrival or departure slot.
 */
package com.elvefen.school.bean

/**
 * Each slot reuses QsAttendChildBean; a slot left unset stays null.
 */
data class QsAttendBean(
//    日期：今天
    var checkDate:String?=null,
//    上午到校
    var am_c: QsAttendChildBean?=null,
//    中午放学
    var noon_r: QsAttendChildBean?=null,
//  中午入学
    var noon_c: QsAttendChildBean?=null,
//    下午放学
    var pm_r: QsAttendChildBean?=null,
//    下午到校
    var pm_c: QsAttendChildBean?=null,
//    晚上放学
    var ng_r: QsAttendChildBean?=null
)
