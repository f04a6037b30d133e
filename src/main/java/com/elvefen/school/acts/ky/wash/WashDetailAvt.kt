/*
 * Looks up a washing device by equipmentNumber, then lets the user pick a mode and start the
 * device. initView calls requestData, which posts the number to getDevice. If the device has no
 * userId, requestData fills list with the device's config entries; otherwise it hides the mode
 * area and shows a tip. The adapter draws list with pos as the checked row, and the use button
 * calls startWash. startWash sends the selected entry together with device fields, and on success
 * shows the started tip and saves info with a new lastTime through ObjectBox.
 */
package com.elvefen.school.acts.ky.wash

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.databinding.ActWashDetailBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbWashInfo
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.utils.BigDecimalUtil
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain

import rxHttp.RxHttp

class WashDetailAvt : BaseAct<ActWashDetailBinding>() {
    var equipmentNumber = ""
    private var info: DbWashInfo? = null

    /**
     * Index of the selected config entry in list, starting at 0; the adapter click handler,
     * requestData's default check and startWash's request fields all share it.
     */
    private var pos = 0

    override fun getViewBinding(): ActWashDetailBinding = ActWashDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.bar.topBarLayout.initTopBarLayout("扫码洗衣")
        binding.btnUse.setChangeAlphaWhenPress(true)
        requestData()
    }

    override fun initListener() {
        binding.btnUse.setOnClickListener {
            // When list is empty, because the device is busy or has no config, indices is empty
            // and the click does nothing; otherwise the button stays disabled until startWash's
            // OnFinish enables it again, so repeated taps cannot send several start requests.
            if (pos !in list.indices) return@setOnClickListener
            binding.btnUse.isEnabled = false
            startWash()
        }
    }

    private val list: MutableList<DbWashInfo.Config> = mutableListOf()
    private var adapter: BaseQuickAdapter<DbWashInfo.Config, QuickViewHolder>? = null
    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<DbWashInfo.Config, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DbWashInfo.Config?) {
                val view = holder.getView<AppCompatRadioButton>(R.id.rb)
                view.isChecked = item?.isChecked ?: false
                // modeTime and modeAmt are strings and default to "0" for a null item; the label
                // shows modeAmt divided by 100 and modeTime divided by 60, so modeTime "1800"
                // shows as 30 minutes.
                val time = (item?.modeTime ?: "0")
                val price = (item?.modeAmt ?: "0")
                val priceShow = BigDecimalUtil.div(price, "100")
                val timeShow = BigDecimalUtil.div(time, "60", 0)
                holder.setText(R.id.tv_content, "${item?.modeName} - ${priceShow}元/${timeShow}分钟")
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_wash_detail, parent)
            }
        }
        // Tapping a different row clears every isChecked flag, checks only the tapped entry and
        // redraws all rows, so just one row appears checked; tapping the current row changes
        // nothing.
        adapter?.setOnItemClickListener { adapter, v, position ->
            if (pos != position) {
                pos = position

                list.forEach {
                    it.isChecked = false
                }
                list[pos].isChecked = true

                adapter.notifyDataSetChanged()
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(getMe())
        binding.rv.isNestedScrollingEnabled = false
        binding.rv.adapter = adapter
    }

    /**
     * Reads equipmentNumber, so that field has to be assigned before initView runs; the loading
     * shown here is dismissed in OnFinish whatever the outcome.
     */
    private fun requestData() {
        showLoading()
        RxHttp.postJson("info/costEquipment/getDevice")
            .setDomainIfAbsent("https://api.laundry-campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("equipmentNumber", equipmentNumber)
            .toObservableResultByResp<DbWashInfo>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnFail -> {
                        ToastUtil.error(it.msg)
                    }

                    ResultForNetwork.OnFinish -> {
                        dismissLoading()
                    }

                    ResultForNetwork.OnStart -> {

                    }

                    is ResultForNetwork.OnSuccess -> {
                        info = it.data.data
                        // A success with null data disables the use button and labels the device
                        // invalid.
                        if (info == null) {
                            binding.btnUse.isEnabled = false
                            binding.tvName.text = "无效设备"
                        } else {
                            // A null or empty userId means the device is free, so the mode list is
                            // shown and filled from config; any other userId means the device is
                            // occupied, and the tip says whether the current child user is the one
                            // using it.
                            if (info?.userId.isNullOrEmpty()) {
                                binding.ly1.isVisible = true
                                binding.tvTip.isVisible = false

                                list.clear()
                                info?.config?.let { list.addAll(it) }
                                if (list.isNotEmpty()) {
                                    // On first load pos is 0, so the first entry is checked by
                                    // default.
                                    list[pos].isChecked = true
                                }

                                adapter?.submitList(list)
                            } else {
                                binding.ly1.isVisible = false
                                binding.tvTip.isVisible = true
                                if (info?.userId == BaseApp.vm.currentChildKy?.userId) {
                                    binding.tvTip.text = "设备已启动"
                                } else {
                                    binding.tvTip.text = "当前设备他人正在使用中，请等待结束后再扫码使用"
                                }
                            }

                            binding.tvName.text = "设备名称：${info?.deviceName}"
                        }
                    }
                }
            })
    }

    /**
     * Reads list[pos], so it should only be reached through the click guard; the selected entry's
     * modeAmt is sent as withholdMoney and its modeTime as useTime.
     */
    private fun startWash() {
        showLoading()
        RxHttp.postJson("info/costEquipment/startDevice")
            .setDomainIfAbsent("https://api.laundry-campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("snCode", info?.snCode)
            .add("organId", info?.organId)
            .add("userId", BaseApp.vm.currentChildKy?.userId)
            .add("deviceType", info?.deviceType)
            .add("withholdMoney", list[pos].modeAmt)
            .add("useTime", list[pos].modeTime)
            .add("mode", list[pos].mode) //模式码
            .add("modeName", list[pos].modeName) //模式名称
            .add("washId", info?.washId)
            .toObservableResultByResp<Any>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnFail -> {
                        ToastUtil.error(it.msg)
                    }

                    ResultForNetwork.OnFinish -> {
                        dismissLoading()
                        // The button is enabled again after every request, whether it failed or
                        // succeeded.
                        binding.btnUse.isEnabled = true
                    }

                    ResultForNetwork.OnStart -> {

                    }

                    is ResultForNetwork.OnSuccess -> {
                        // A response can arrive as OnSuccess but carry success false; that case
                        // only shows the message and leaves the mode list visible for another try.
                        if (it.data.success) {
                            ToastUtil.success(it.data.msg)

                            binding.ly1.visibility = View.GONE
                            binding.tvTip.visibility = View.VISIBLE
                            binding.tvTip.text = "设备已启动"

                            // Stamps the start time on info and saves it locally through
                            // ObjectBox.putWashInfo.
                            info?.lastTime = System.currentTimeMillis()
                            ObjectBox.putWashInfo(info)
                        } else {
                            ToastUtil.error(it.data.msg)
                        }
                    }
                }
            })
    }
}
