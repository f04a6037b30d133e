/*
 * Entry screen for account binding: it shows a fully transparent top bar and two buttons that fade
 * when pressed, and each button uses Router to open its own screen, one at the bindKyAccount path
 * and one at registerStuXyd.
 */
package com.elvefen.school.acts.bindInfo

import com.elvefen.school.databinding.ActBindHomeBinding
import com.ky.libBase.base.BaseAct
import com.xiaojinzi.component.impl.Router

class BindHomeAct : BaseAct<ActBindHomeBinding>() {
    override fun getViewBinding() = ActBindHomeBinding.inflate(layoutInflater)


    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "绑定账户")
        // An alpha of 0 makes the bar background fully transparent.
        binding.bar.topBarLayout.setBackgroundAlpha(0)
        binding.btnKyAccount.setChangeAlphaWhenPress(true)
        binding.btnXydAccount.setChangeAlphaWhenPress(true)
    }

    override fun initListener() {
        binding.btnKyAccount.setOnClickListener { Router.with(me).hostAndPath("school/bindKyAccount").forward() }
        binding.btnXydAccount.setOnClickListener { Router.with(me).hostAndPath("school/registerStuXyd").forward() }
    }
}
