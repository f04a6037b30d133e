package com.elvefen.school.bean

/**
 * Every field defaults to null, so a no-argument instance is valid. time and check_time are
 * HH:mm:ss when present.
 */
data class DoorAttendChilBean(
//    图片
    var img: String? = null,
//    抓拍动图
    var gifImg: String? = null,
//    打卡时间
    var time: String? = null,
//    规定考勤时间
    var check_time: String? = null,
//    状态 zc正常 cd迟到 zt早退 wd未到
    var cr: String? = null,
//    进or出（本地填写）
    var inOrOut: String? = null
)
