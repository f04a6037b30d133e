/*
 * Form for updating consumption-account details, with grade and class pickers opened from rows lt1
 * and lt2. Each picker is built once, on its first tap, with its list and a callback that records
 * the chosen index. Later taps reopen it at that index.
 */
package com.elvefen.school.acts.bindInfo

import com.blankj.utilcode.util.ClickUtils
import com.elvefen.school.databinding.ActUpdateAccountKyBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseAct
import com.ky.libBase.utils.PickerUtils

class UpdateAccountInfoKyAct : BaseAct<ActUpdateAccountKyBinding>() {
    override fun getViewBinding() = ActUpdateAccountKyBinding.inflate(layoutInflater)

    /**
     * 班级
     */
    private var posClass = 0
    /**
     * Stays null until the class row is first tapped.
     */
    private var pickerClass: OptionPicker? = null
    private val listClass = arrayListOf<Any>() //占位
    /**
     * 年级
     */
    private var posGrade = 0
    private var pickerGrade: OptionPicker? = null
    private val listGrade = arrayListOf<Any>() //占位


    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "更新消费账户信息")
        binding.btnConfirm.setChangeAlphaWhenPress(true)
        binding.btnConfirm.setChangeAlphaWhenDisable(true)
        // The row order is grade on lt1 and class on lt2, matching the listener wiring below.
        ClickUtils.applyPressedViewAlpha(binding.lt1, binding.lt2)
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener {  }
        binding.lt1.setOnClickListener { showGradePicker() }
        binding.lt2.setOnClickListener { showClassPicker() }
    }

    private fun showGradePicker() {
        if (null == pickerGrade) {
            pickerGrade = PickerUtils.createOptionPicker(this, "选择年级", listGrade) { pos, _ ->
                posGrade = pos
            }
        }
        // posGrade starts at 0, so the first opening highlights the first entry.
        pickerGrade?.setDefaultPosition(posGrade)
        pickerGrade?.show()
    }

    private fun showClassPicker() {
        if (null == pickerClass) {
            pickerClass = PickerUtils.createOptionPicker(this, "选择班级", listClass) { pos, _ ->
                posClass = pos
            }
        }
        // This keeps the class picker on the index chosen last.
        pickerClass?.setDefaultPosition(posClass)
        pickerClass?.show()
    }

}
