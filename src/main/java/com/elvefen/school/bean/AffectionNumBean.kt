package com.elvefen.school.bean

/**
 * 亲情号码
 */
data class AffectionNumBean(
    var id: String? = null,
    var familyName: String? = null,
    var familyPhone: String? = null
)
