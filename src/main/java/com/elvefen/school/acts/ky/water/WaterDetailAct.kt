/*
 * Shows the state of one water device and lets the current child start or stop using it.
 * requestInfo runs from initView, stores the device in `dbInfo`, and sets the status text, button
 * label and enabled state. The button label then serves as the mode: one label sends the start
 * request, any other sends the stop request. A successful start writes the order number, user and
 * time into `dbInfo` and saves it to ObjectBox, and the stop request sends that stored order
 * number back. Each request shows a loading indicator that is dismissed on OnFinish.
 */
package com.elvefen.school.acts.ky.water

import com.elvefen.school.bean.WaterStartBean
import com.elvefen.school.databinding.ActWaterDetailBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbWaterEquipmentInfo
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import rxHttp.RxHttp
import rxhttp.wrapper.utils.GsonUtil

class WaterDetailAct : BaseAct<ActWaterDetailBinding>() {

    override fun getViewBinding() = ActWaterDetailBinding.inflate(layoutInflater)
    /**
     * Sent as the device identifier by all three requests; requestInfo reads it during initView,
     * so its value at that moment decides which device is loaded.
     */
    var equipmentNumber: String = ""

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "扫码用水")

        binding.btnUse.setChangeAlphaWhenPress(true)
        binding.btnUse.setChangeAlphaWhenDisable(true)

        binding.tvName.text = "设备名称："

        requestInfo()
    }

    override fun initListener() {
        binding.btnUse.setOnClickListener {
            // The mode comes from the label text, so every label set in the response handlers must
            // match this literal exactly or a press falls through to endUse.
            if (binding.btnUse.text.toString() == "开始用水") {
                startUse()
            }else{
                endUse()
            }
        }
    }

    /**
     * Null until requestInfo succeeds; startUse updates it and endUse reads its orderNo, so both
     * depend on the info response having arrived.
     */
    private var dbInfo: DbWaterEquipmentInfo? = null
    private fun requestInfo() {
        showLoading()
        // With no stored user the token header is sent as an empty string.
        RxHttp.postJson("info/costEquipment/queryEquipmentInfo")
            .setDomainIfAbsent("https://api.vendor.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.getDbUser()?.kyToken ?: "")
            .add("organId", BaseApp.vm.currentChildKy?.orgId)
            .add("equipmentNumber", equipmentNumber)
            .toObservableResultByResp<DbWaterEquipmentInfo?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnFail -> ToastUtil.error(it.msg)
                    is ResultForNetwork.OnSuccess -> {
                        // `it.data` is the response wrapper and its `data` is the device payload,
                        // which may be null.
                        dbInfo = it.data.data
                        val tStr = GsonUtil.toJson(dbInfo)
                        LogUtil.d(tStr)

                        binding.tvName.text = "设备名称：${dbInfo?.equipmentName}"

                        // Three cases. A null or empty userId means the device is free: enabled,
                        // start label. A userId equal to the current child's means it is in this
                        // user's use: enabled, stop label. Any other userId disables the button so
                        // this user cannot start or stop it.
                        if (!dbInfo?.userId.isNullOrEmpty()){
                            if (dbInfo?.userId == BaseApp.vm.currentChildKy?.userId){
                                binding.tvState.text = "正在使用中"
                                binding.btnUse.isEnabled = true
                                binding.btnUse.text = "结束用水"
                            }else{
                                binding.tvState.text = "其他人正在使用"
                                binding.btnUse.isEnabled = false
                                binding.btnUse.text = "开始用水"
                            }
                        }else{
                            binding.tvState.text = "暂无人使用"
                            binding.btnUse.isEnabled = true
                            binding.btnUse.text = "开始用水"
                        }
                    }
                    // Paired with showLoading at the top of requestInfo; failures only toast,
                    // leaving the previous texts shown.
                    ResultForNetwork.OnFinish -> dismissLoading()
                }
            })
    }

    private fun startUse() {
        showLoading()
        RxHttp.postJson("thirdparty/order/remoteStart")
            .setDomainIfAbsent("https://api.vendor.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.getDbUser()?.kyToken ?: "")
            .add("organId", BaseApp.vm.currentChildKy?.orgId)
            .add("userId", BaseApp.vm.currentChildKy?.userId)
            .add("SnCode", equipmentNumber)
            .toObservableResultByResp<WaterStartBean?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnFail -> ToastUtil.error(it.msg)
                    is ResultForNetwork.OnSuccess -> {
                        // A transport success can still carry a business failure, whose message is
                        // shown instead.
                        if (it.data.success) {
                            val kData = it.data.data
                            // The fields are filled only if the device info was loaded. The order
                            // number kept here is what endUse later sends.
                            dbInfo?.run {
                                orderNo = kData?.orderNo
                                userId = BaseApp.vm.currentChildKy?.userId
                                lastTime = System.currentTimeMillis()
                            }
                            ObjectBox.putWaterEquipment(dbInfo)

                            binding.tvState.text = "正在使用中"
                            binding.btnUse.text = "结束用水"
                        }else{
                            // On a business failure the labels stay unchanged, so the next press
                            // retries the start.
                            ToastUtil.fail(it.data.msg)
                        }
                    }
                    ResultForNetwork.OnFinish -> dismissLoading()
                }
            })
    }

    private fun endUse() {
        showLoading()
        RxHttp.postJson("thirdparty/order/remoteStop")
            .setDomainIfAbsent("https://api.vendor.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.getDbUser()?.kyToken ?: "")
            .add("organId", BaseApp.vm.currentChildKy?.orgId)
            .add("accountId", BaseApp.vm.currentChildKy?.userId)
            .add("snCode", equipmentNumber)
            .add("orderNo", dbInfo?.orderNo)
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnFail -> ToastUtil.error(it.msg)
                    is ResultForNetwork.OnSuccess -> {
                        if (it.data.success) {
                            ToastUtil.success("结束用水成功")

                            binding.tvState.text = "暂无人使用"
                            // Switching the label back makes the next press call startUse again.
                            binding.btnUse.text = "开始用水"
                        }else{
                            ToastUtil.fail(it.data.msg)
                        }
                    }
                    ResultForNetwork.OnFinish -> dismissLoading()
                }
            })
    }
}
