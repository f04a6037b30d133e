package com.elvefen.school.bean

import java.math.BigDecimal

/**
 * 充值折扣详情
 */
data class RechargeDiscountBean(
    /**
     * 充值金额
     */
    var amount: BigDecimal? = null,
    /**
     * 开始时间
     */
    var beginTime: String? = null,
    /**
     * 折扣
     */
    var discount: String? = null,
    /**
     * 结束时间
     */
    var endTime: String? = null,
    /**
     * 学校/机构id
     */
    var organId: String? = null,
    /**
     * 钱包类型
     */
    var walletType: String? = null
)
