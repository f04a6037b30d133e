/*
 * Holds plain mutable data: four nullable string fields and a list of child records, where each
 * record pairs nullable BigDecimal amounts and balances with separate preformatted strings and
 * adds descriptive strings for times, modes, types and names.
 */
package com.elvefen.school.bean

import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments; records starts as
 * an empty list rather than null.
 */
data class CostRecordKyBean(
    var total: String? = null,
    var size: String? = null,
    var current: String? = null,
    var pages: String? = null,
    var records: MutableList<CostRecordKyChildBean> = mutableListOf()
) {
    /**
     * Each amount or balance is stored twice, as a BigDecimal and as a String, and nothing here
     * keeps the two in sync.
     */
    data class CostRecordKyChildBean(
        var amount: BigDecimal? = null,
        var amountFormat: String? = null,
        var amountReduce: BigDecimal? = null,
        var amountReduceFormat: String? = null,
        var balance: BigDecimal? = null,
        var balance1: BigDecimal? = null,
        var balance2: BigDecimal? = null,
        var balanceFormat: String? = null,
        var balanceFormat1: String? = null,
        var balanceFormat2: String? = null,
        var consumeFormatTime: String? = null,
        var costMode: String? = null,
        var debitFormatTime: String? = null,
        var id: String? = null,
        var merchantName: String? = null,
        var rechargeType: String? = null,
        var tradeType: String? = null,
        var userName: String? = null,
        var walletType: String? = null,
    )
}
