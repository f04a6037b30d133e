package com.elvefen.school.bean

/**
 * One row of the statistics list: icon is a mipmap resource id, info may be null.
 */
data class DoorAttendStatisticsShowBean(
    var icon: Int = 0,
    var title: String? = null,
    var info: DoorAttendStatisticsBean.InfoBean? = null
)
