package com.elvefen.school.bean

/**
 * Every field is a nullable String defaulting to null.
 */
data class DoorAbnormalDetailListBean(
    var checkDate: String? = null, // 日期
    var weekday: String? = null, // 星期
    var checkFmTime: String? = null // 打卡时间
)
