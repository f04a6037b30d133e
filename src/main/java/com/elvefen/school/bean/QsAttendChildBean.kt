/*
 * Describes one attendance record: images, times, class and direction.
 */
package com.elvefen.school.bean

/**
 * Every field defaults to null.
 */
data class QsAttendChildBean(
//    图片
     var img:String?=null,
//    签到失败
     var gifImg:String?=null,
//    时间
     var time:String?=null,
    var check_time:String?=null,
//    班级
     var cr:String?=null,
//    进or出
     var inOrOut:String?=null
)
