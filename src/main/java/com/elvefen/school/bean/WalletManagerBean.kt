package com.elvefen.school.bean

// 钱包
data class WalletManagerBean(
    var userId: String? = null,
    var amount1: String? = null, //本期消费
    var amount2: String? = null,//历史欠款
    var cardState: String? = null,// 卡状态
    var repairNum: String? = null,//补卡次数
    var cardNumber: String? = null,//卡号
    var repairCostOnline: String? = null,//卡费用
)
