package com.elvefen.school.bean

/**
 * 消费记录bean
 */
data class HomeCostBean(
    var studentName: String? = null,
    var amount: String? = null,
    var sum: String? = null,
    var time: String? = null,
    var position: String? = null,
    var type: String? = null
)
