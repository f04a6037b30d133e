/*
 * Shows the member benefits screen, giving it the top bar titled 会员权益 and no other views or
 * listeners.
 */
package com.elvefen.my.acts.members

import com.elvefen.my.databinding.ActMemberBenefitsBinding
import com.ky.libBase.base.BaseAct

/**
 * 权益
 */
class MemberBenefitsAct : BaseAct<ActMemberBenefitsBinding>() {

    override fun getViewBinding(): ActMemberBenefitsBinding {
        return ActMemberBenefitsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "会员权益")
    }

    override fun initListener() {

    }


}
