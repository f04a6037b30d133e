/*
 * Shows whether a student is linked to a consumption account and lets the user link one by
 * certificate number or remove the link. initView reads stuId, stuName and schName, so they must
 * be set before it runs. It then fetches the current relation with getRelData, whose faceStatus
 * decides which of the save and cancel buttons is visible. setRel and delRel post to their
 * endpoints. Each succeeds only when code is 200 and result is "1", and on success it swaps the
 * two buttons and broadcasts "refreshAccountBind". Each request dismisses the loading indicator in
 * both onSuccess and onFail.
 */
package com.elvefen.school.acts.wallet

import android.view.View
import com.elvefen.school.bean.GetRelBean
import com.elvefen.school.databinding.ActBindConsumeAccountBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import rxHttp.RxHttp

class ConsumeAccountBindActivity : BaseAct<ActBindConsumeAccountBinding>() {
    override fun getViewBinding(): ActBindConsumeAccountBinding =
        ActBindConsumeAccountBinding.inflate(layoutInflater)
    var stuId: String? = null
    var stuName: String? = null
    var schName: String? = null
    override fun initView() {
        initTopBarLayout(binding.topBar.topBarLayout,"关联账号")
        // If schName is null, String.format prints the text "null" after the label.
        binding.tvSchName.text = String.format("学校：%s", schName)
        binding.tvName.text = stuName ?: ""

        binding.btnSave.setChangeAlphaWhenPress(true)
        binding.btnCancel.setChangeAlphaWhenPress(true)
        // The loading indicator shown here is dismissed by getRelData's callbacks.
        showLoading()
        getRelData()
    }

    override fun initListener() {
        binding.btnSave.setOnClickListener { setRel() }
        binding.btnCancel.setOnClickListener { delRel() }
    }

    private fun getRelData() {
        RxHttp.postJson("informate/cost/getRel")
            .setDomainToApiXueIfAbsent()
            .add("stuId", stuId)
            .toObservableResultByResp<GetRelBean?>(GetRelBean::class.java)
            .lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<GetRelBean>>() {
                override fun onSuccess(data: ResponseBean<GetRelBean>) {
                    dismissLoading()
                    mFaceRelBean = data.result
                    // faceStatus values "-1" to "2" are treated as already linked: the cancel
                    // button is shown and the stored certificate number is filled in. "-2", any
                    // other value and a null bean all show only the save button.
                    when (mFaceRelBean?.faceStatus) {
                        "-1", "0", "1", "2" -> {
                            binding.btnSave.visibility = View.GONE
                            binding.btnCancel.visibility = View.VISIBLE
                            binding.etIdNumber.setText(mFaceRelBean?.certNum ?: "")
                        }
                        "-2" -> {
                            binding.btnSave.visibility = View.VISIBLE
                            binding.btnCancel.visibility = View.GONE
                        }
                        else -> {
                            binding.btnSave.visibility = View.VISIBLE
                            binding.btnCancel.visibility = View.GONE
                        }
                    }
                }

                // A failed fetch leaves both buttons at their layout defaults, since only the
                // loading indicator is dismissed.
                override fun onFail(msg: String) {
                    dismissLoading()
                }
            })
    }

    private fun setRel() {
        // The value is trimmed before checking and before sending, so input made only of spaces is
        // rejected and surrounding spaces are never sent.
        if (binding.etIdNumber.text.toString().trim().isEmpty()) {
            ToastUtil.info("请填写证件号码")
            return
        }
        showLoading()
        RxHttp.postJson("informate/cost/setRel")
            .setDomainToApiXueIfAbsent()
            .add("stuId", stuId)
            .add("certNum", binding.etIdNumber.text.toString().trim())
            .toObservableResultByResp<String?>(String::class.java)
            .lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<String>>() {
                override fun onSuccess(data: ResponseBean<String>) {
                    dismissLoading()
                    // A non-200 code shows the server message and leaves the buttons as they were.
                    // A 200 with a result other than "1" keeps the save button visible so the user
                    // can retry.
                    if (data.code == 200) {
                        if (data.result == "1") {
                            ToastUtil.success("关联成功")
                            binding.btnSave.visibility = View.GONE
                            binding.btnCancel.visibility = View.VISIBLE
                            FEvent.post("refreshAccountBind")
                        } else {
                            ToastUtil.error("关联失败")
                            binding.btnSave.visibility = View.VISIBLE
                            binding.btnCancel.visibility = View.GONE
                        }
                    } else {
                        ToastUtil.error(data.msg)
                    }
                }

                // No toast is shown on a transport failure, so the buttons keep their previous
                // state.
                override fun onFail(msg: String) {
                    dismissLoading()
                }
            })
    }

    /**
     * Written only by getRelData's success callback; it holds the last fetched relation, including
     * its faceStatus and certNum.
     */
    private var mFaceRelBean: GetRelBean? = null
    /**
     * Sends only stuId, with no confirmation step, as soon as the cancel button is tapped.
     */
    private fun delRel() {
        showLoading()
        RxHttp.postJson("informate/cost/delRel")
            .setDomainToApiXueIfAbsent()
            .add("stuId", stuId)
            .toObservableResultByResp<String?>(String::class.java)
            .lifeOnMain(this).subscribe(object : MyObserver<ResponseBean<String>>() {
                override fun onSuccess(data: ResponseBean<String>) {
                    dismissLoading()
                    if (data.code == 200) {
                        if (data.result == "1") {
                            ToastUtil.success("取消成功")
                            // A successful removal restores the save button so the account can be
                            // linked again. A failed one keeps cancel visible, which mirrors
                            // setRel's handling.
                            binding.btnSave.visibility = View.VISIBLE
                            binding.btnCancel.visibility = View.GONE

                            FEvent.post("refreshAccountBind")
                        } else {
                            ToastUtil.error("取消失败")
                            binding.btnSave.visibility = View.GONE
                            binding.btnCancel.visibility = View.VISIBLE
                        }
                    } else {
                        ToastUtil.error(data.msg)
                    }
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                }
            })
    }


}
