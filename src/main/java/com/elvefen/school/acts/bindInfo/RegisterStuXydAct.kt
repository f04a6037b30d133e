/*
 * Form for registering a student, with three option pickers for school, grade and class, each
 * opened from its own row (lt1, lt2, lt3). All three pickers follow the same pattern. Each is
 * created on its first tap with its list and a callback that stores the chosen index in a field.
 * Later taps reopen it at that stored index.
 */
package com.elvefen.school.acts.bindInfo

import com.blankj.utilcode.util.ClickUtils
import com.elvefen.school.databinding.ActRegisterStuXydBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseAct
import com.ky.libBase.utils.PickerUtils

class RegisterStuXydAct : BaseAct<ActRegisterStuXydBinding>() {
    override fun getViewBinding() = ActRegisterStuXydBinding.inflate(layoutInflater)


    /** 学校 **/
    private var posSch = 0
    /**
     * Stays null until the school row is first tapped.
     */
    private var pickerSch: OptionPicker? = null
    private val listSch = arrayListOf<Any>() //占位
    /** 年级 **/
    private var posGrade = 0
    private var pickerGrade: OptionPicker? = null
    private val listGrade = arrayListOf<Any>() //占位
    /** 班级 **/
    private var posClass = 0
    private var pickerClass: OptionPicker? = null
    private val listClass = arrayListOf<Any>() //占位


    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "门禁学生注册")
        binding.btnConfirm.setChangeAlphaWhenPress(true)
        binding.btnConfirm.setChangeAlphaWhenDisable(true)
        // Gives the three rows press feedback similar to what setChangeAlphaWhenPress gives the
        // confirm button.
        ClickUtils.applyPressedViewAlpha(binding.lt1, binding.lt2, binding.lt3)
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener {  }
        binding.lt1.setOnClickListener { showSchPicker() }
        binding.lt2.setOnClickListener { showGradePicker() }
        binding.lt3.setOnClickListener { showClassPicker() }
    }

    private fun showSchPicker() {
        if (null == pickerSch) {
            pickerSch = PickerUtils.createOptionPicker(this, "选择学校", listSch) { pos, _ ->
                posSch = pos
            }
        }
        // Restores the previous choice; before any pick, posSch is 0 and the picker opens at the
        // first entry.
        pickerSch?.setDefaultPosition(posSch)
        pickerSch?.show()
    }

    private fun showGradePicker() {
        if (null == pickerGrade) {
            pickerGrade = PickerUtils.createOptionPicker(this, "选择年级", listGrade) { pos, _ ->
                posGrade = pos
            }
        }
        // Reopens at the last chosen grade index.
        pickerGrade?.setDefaultPosition(posGrade)
        pickerGrade?.show()
    }

    private fun showClassPicker() {
        if (null == pickerClass) {
            pickerClass = PickerUtils.createOptionPicker(this, "选择班级", listClass) { pos, _ ->
                posClass = pos
            }
        }
        // Reopens at the last chosen class index.
        pickerClass?.setDefaultPosition(posClass)
        pickerClass?.show()
    }

}
