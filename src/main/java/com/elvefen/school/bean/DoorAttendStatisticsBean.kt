package com.elvefen.school.bean

/**
 * Attendance counts for a date range, one block each for the morning, afternoon and night. Any
 * block may be null.
 */
data class DoorAttendStatisticsBean(
    var am: InfoBean? = null, // 上午
    var pm: InfoBean? = null, // 下午
    var ng: InfoBean? = null // 晚上
) {
    /**
     * Counts are nullable Strings, shown as they come.
     */
    data class InfoBean(
        var ruleTime1: String? = null, // 到校规定时间
        var zc1: String? = null, // 到校正常
        var cd1: String? = null, // 迟到
        var wd1: String? = null, // 到校未打
        var ruleTime2: String? = null, // 离校规定时间
        var zc2: String? = null, // 离校正常
        var zt2: String? = null, // 早退
        var wd2: String? = null // 离校未打
    )
}
