package com.elvefen.school.bean

/**
 * @类描述：获取实名认证状态-返回实体
 */
data class GetRelBean(
    var faceStatus: String? = null,
    var certNum: String? = null,
    var userId: String? = null
)
