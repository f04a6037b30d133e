/*
 * Collects a visitor's name, ID number, phone, visit time and visit type, checks them when the
 * submit button is tapped, then posts them as JSON to the visitor-appointment endpoint. The
 * date-time picker is built in initView, and its callback stores the chosen time in visitTime.
 * submitData reads visitTime again rather than parsing the displayed text. A response code of 1
 * counts as success: it broadcasts "refreshVisitList" so other screens can reload, then closes
 * this screen.
 */
package com.elvefen.school.acts.visitors

import com.elvefen.school.databinding.ActVisitSubmitBinding
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import org.joda.time.DateTime
import rxHttp.RxHttp

class VisitSubmitAct : BaseAct<ActVisitSubmitBinding>() {
    private var timePicker: DatimePicker? = null
    override fun getViewBinding(): ActVisitSubmitBinding =
        ActVisitSubmitBinding.inflate(layoutInflater)
    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "预约提交")
        // The picker must exist before rlTimeSelect is tapped, because the tap handler calls
        // show() through a null-safe call and does nothing while timePicker is null.
        initPicker()
    }

    override fun initListener() {
        binding.tvSubmit.setOnClickListener {
            if (binding.etPerson.text.toString().isEmpty()) {
                ToastUtil.info("请输入姓名")
                return@setOnClickListener
            }
            // Only a length under 18 is rejected, so a 17-character value fails while 18 or more
            // characters pass; the content itself is not checked.
            if (binding.etIdNumber.text.toString().isEmpty() || binding.etIdNumber.text.toString().length < 18) {
                ToastUtil.info("请输入正确的身份证号码")
                return@setOnClickListener
            }
            // The phone must be exactly 11 characters, so both 10 and 12 characters are rejected.
            if (binding.etPhone.text.toString().isEmpty() || binding.etPhone.text.toString().length != 11) {
                ToastUtil.info("请输入您的电话")
                return@setOnClickListener
            }
            if (binding.tvVisitTime.text.toString().isEmpty()) {
                ToastUtil.info("请选择拜访时间")
                return@setOnClickListener
            }
            submitData()
        }

        binding.rlTimeSelect.setOnClickListener {
            timePicker?.show()
        }
    }
    /**
     * Set only by the picker callback; until a time is picked, submitData sends an empty
     * visitingTime.
     */
    private var visitTime: DateTime? = null
    private fun initPicker() {
        timePicker = PickerUtils.createDatimePicker(
            me,
            "选择时间",
            listener = object : OnDatimePickedListener {
                override fun onDatimePicked(
                    year: Int,
                    month: Int,
                    day: Int,
                    hour: Int,
                    minute: Int,
                    second: Int
                ) {
                    // The picked seconds are dropped, because the five-argument Joda constructor
                    // sets seconds to zero, so the displayed and submitted text always ends in
                    // ":00".
                    visitTime = DateTime(year, month, day, hour, minute)
                    binding.tvVisitTime.text = visitTime?.toString("yyyy-MM-dd HH:mm:ss")
                }
            }
        )
    }
    private fun submitData(){
        showLoading()
        // If no child record is loaded, openId and schId are sent as empty strings rather than
        // being left out.
        val courseBean = BaseApp.vm.dbChildren

        hashMapOf(
            "openId" to (courseBean?.studentId?:""),
            "schId" to (courseBean?.schoolId?:""),
            "visitorName" to binding.etPerson.text.toString(),
            "identify" to binding.etIdNumber.text.toString(),
            "phone" to binding.etPhone.text.toString(),
            "visitingTime" to (visitTime?.toString("yyyy-MM-dd HH:mm:ss")?:""),
        ).apply {
            // If neither radio button is checked, visitType is not sent at all; the teacher check
            // runs second, so it would win if both were checked.
            if (binding.rbVisitStudent.isChecked){
                this["visitType"] = "探访学生"
            }
            if (binding.rbVisitTeacher.isChecked){
                this["visitType"] = "拜访老师"
            }
        }.let {
            RxHttp.postJson("informate/visitors/saveVisitApp")
                .setDomainIfAbsent("https://api.school.example/")
                .addAll(it)
                .toObservableResultByResp<Any?>(Any::class.java)
                .lifeOnMain(this)
                .subscribe(MyObserver3 {state->
                    when(state){
                        is ResultForNetwork.OnFinish -> dismissLoading()
                        is ResultForNetwork.OnSuccess -> {
                            // Loading is dismissed here and in OnFinish, so it is hidden whichever
                            // state arrives.
                            dismissLoading()
                            state.data.apply {
                                if (code==1){
                                    ToastUtil.success("预约成功！")
                                    FEvent.post("refreshVisitList")
                                    finish()
                                }else{
                                    ToastUtil.error("预约失败，$msg")
                                }
                            }
                        }
                        else -> {}
                    }
                })
        }
    }
}
