/*
 * Shows one consumption record: initView parses the JSON in dataJson into a ConsumeInfoBean and
 * copies its fields into the detail screen's views. dataJson must already hold the injected
 * "content" extra when initView runs. Rows for timestamps that are null or empty are hidden.
 */
package com.elvefen.school.acts.consume

import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.elvefen.school.bean.ConsumeInfoBean
import com.elvefen.school.databinding.ActConsumeDetailBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.utils.LogUtil

class ConsumeDetailAct : BaseAct<ActConsumeDetailBinding>() {

    // Filled from the "content" extra by ConsumeDetailAct_Inject
    var dataJson: String = ""

    private var data: ConsumeInfoBean? = null

    override fun getViewBinding(): ActConsumeDetailBinding {
        return ActConsumeDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "交易详情")

        LogUtil.json(dataJson)

        data = GsonUtils.fromJson(dataJson, ConsumeInfoBean::class.java)

        // The type label falls back to position, then to an empty string. If parsing yields null,
        // every view gets its fallback text.
        binding.tvType.text = data?.type ?: data?.position ?: ""
        binding.tvXf.text = data?.amount ?: ""
        // A missing sum is shown as "0元".
        binding.tvBalance.text = "${data?.sum ?: "0"}元"
        binding.tvPosition.text = data?.position ?: ""

        // Both a null and an empty costTime hide the row, e.g. "" gives GONE.
        if (data?.costTime.isNullOrEmpty()) {
            binding.rlCostTime.visibility = View.GONE
        } else {
            binding.rlCostTime.visibility = View.VISIBLE
            binding.tvTime.text = data?.costTime ?: ""
        }

        if (data?.time.isNullOrEmpty()) {
            binding.rlDebitTime.visibility = View.GONE
        } else {
            binding.rlDebitTime.visibility = View.VISIBLE
            binding.tvDebitTime.text = data?.time ?: ""
        }

    }

    override fun initListener() {

    }

}
