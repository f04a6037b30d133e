package com.elvefen.school.bean

import java.math.BigDecimal

/**
 * 线上充值-充值金额选择bean类
 */
data class RechargeOnlineSelectAmountBean(
    /**
     * 充值金额
     */
    var amount: BigDecimal? = null,
    var tip: String? = null,
    var isSelected: Boolean = false
)
