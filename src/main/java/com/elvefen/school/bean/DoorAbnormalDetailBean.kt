package com.elvefen.school.bean

/**
 * Ratio summary and the matching records for one attendance kind. count and day are integer
 * strings.
 */
data class DoorAbnormalDetailBean(
    var ratio: RatioBean? = null,
    var list: List<DoorAbnormalDetailListBean>? = null
) {
    data class RatioBean(
        var scale: String? = null, // 占比，百分数
        var ruleTime: String? = null, // 规定时间
        var count: String? = null, // 次数
        var day: String? = null, // 天数
        var name: String? = null // 名称
    )
}
