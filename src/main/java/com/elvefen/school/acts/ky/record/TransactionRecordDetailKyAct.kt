/*
 * Shows one transaction record's details. The record is parsed from the JSON in jsonStr, and three
 * display names come in alongside it; all four must be set before initView runs.
 */
package com.elvefen.school.acts.ky.record

import com.elvefen.school.bean.CostRecordKyBean
import com.elvefen.school.databinding.ActTransactionRecordDetailKyBinding
import com.ky.libBase.base.BaseAct
import rxhttp.wrapper.utils.GsonUtil
import java.math.BigDecimal

/**
 * 交易详情页
 */
class TransactionRecordDetailKyAct: BaseAct<ActTransactionRecordDetailKyBinding>() {

    private var bean: CostRecordKyBean.CostRecordKyChildBean?=null

    override fun getViewBinding(): ActTransactionRecordDetailKyBinding {
        return ActTransactionRecordDetailKyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout,"交易详情")
        // An empty jsonStr skips parsing and leaves bean null, so the two time fields fall back to
        // empty text.
        if (jsonStr.isNotEmpty()){
            bean = GsonUtil.fromJson(jsonStr,CostRecordKyBean.CostRecordKyChildBean::class.java)
        }
        binding.tvTradeType.text = tradeTypeName
        // compareTo returns 1 only for amounts above zero. For example, 5.00 shows as "+5.00",
        // while 0 or -5.00 show the formatted amount with no added sign.
        binding.tvAmount.text = if (bean?.amount?.compareTo(BigDecimal.ZERO) == 1) "+${bean?.amountFormat}" else bean?.amountFormat
        binding.tvBalance.text = "${bean?.balanceFormat}元"
        binding.tvWallet.text = walletTypeName
        binding.tvMode.text = costModeName
        binding.tvTime.text = bean?.consumeFormatTime ?:""
        binding.tvTime2.text = bean?.debitFormatTime ?:""
    }

    override fun initListener() {
    }

    var tradeTypeName: String = ""

    var walletTypeName: String = ""

    var costModeName: String = ""

    var jsonStr: String = ""
}
