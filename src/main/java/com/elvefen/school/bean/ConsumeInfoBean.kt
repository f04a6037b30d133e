package com.elvefen.school.bean

/**消费记录*/
data class ConsumeInfoBean(
    var cardId: String?=null,
    var studentName: String?=null,
    var amount: String="0",
    var sum: String="0",
    var time: String?=null,
    var costTime: String="",
    var position: String?=null,
    var type: String?=null,
    var remark: String?=null,
    var timeFormat: String?=null,
)
