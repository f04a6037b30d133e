/*
 * Lists the locally stored wash-machine records and lets the user scan a machine's code to open
 * its detail screen. The `list` field is shared state: it backs the adapter, is refilled from
 * ObjectBox on every resume, and is indexed by item clicks, so all three must keep using the same
 * instance. A scan result arrives in onActivityResult, where the last comma-separated part of the
 * code becomes the device id. Tapping a record and scanning both forward to the same detail route
 * with an "id" string.
 */
package com.elvefen.school.acts.ky.wash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.databinding.ActWashHomeBinding
import com.huawei.hms.ml.scan.HmsScan
import com.ky.libBase.base.BaseAct
import com.ky.libBase.dbBox.DbWashInfo
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ScanUtils
import com.xiaojinzi.component.impl.Router
import org.joda.time.DateTime

class WashHomeAct : BaseAct<ActWashHomeBinding>() {

    override fun getViewBinding() = ActWashHomeBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "扫码洗衣")

        binding.btnScan.setChangeAlphaWhenPress(true)

        // Deletes exactly the shown records from the store before clearing memory, so store and
        // screen stay in step; with an empty list nothing happens.
        binding.bar.topBarLayout.addRightTextButton("清除记录", R.id.btn_add).setOnClickListener {
            if (list.isNotEmpty()) {
                ObjectBox.removeWashInfo(list)
                list.clear()
                adapter?.submitList(list)
            }
        }
    }

    override fun initListener() {
        binding.btnScan.setOnClickListener { ScanUtils.startScan(getMe()) }
    }

    /**
     * 洗衣记录
     */
    private val list: MutableList<DbWashInfo> = mutableListOf()
    private var adapter: BaseQuickAdapter<DbWashInfo, QuickViewHolder>? = null
    /**
     * Gives the adapter the `list` instance itself, so later in-place changes in getData and the
     * clear button are what it displays.
     */
    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<DbWashInfo, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DbWashInfo?
            ) {
                holder.setText(R.id.tv_name, "设备名称：${item?.deviceName}")
                // `lastTime` is read as an instant; Joda treats a null instant as the current
                // time, so a null item still renders a time.
                val dTime = DateTime(item?.lastTime)
                holder.setText(R.id.tv_time, "最近使用：${dTime.toString("yyyy-MM-dd HH:mm:ss")}")
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) = QuickViewHolder(R.layout.item_wash_home, parent)
        }.apply {
            animationEnable = true
            // `position` indexes `list` directly, which is valid only because the adapter was
            // built on that same list.
            setOnItemClickListener { _, _, position ->
                Router.with(getMe())
                    .hostAndPath("school/washDetailKy")
                    .putString("id", list[position].snCode)
                    .forward()
            }
        }

        binding.rv.run {
            layoutManager = LinearLayoutManager(getMe())
            setHasFixedSize(true)
            adapter = this@WashHomeAct.adapter
        }
    }

    /**
     * Reloads on every return to this screen, so records saved on other screens show up without
     * manual refresh.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    /**
     * Replaces contents in place rather than assigning a new list, keeping the instance the
     * adapter and click handler hold.
     */
    private fun getData() {
        val nList = ObjectBox.boxWashInfo.query().build().find()

        list.clear()
        list.addAll(nList)

        adapter?.submitList(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled scan or a missing intent ends handling here.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == 1001) {
            // A missing SCAN_RESULT_CODE extra defaults to 0, so it counts as success.
            if (data.getIntExtra("SCAN_RESULT_CODE", 0) == 0) {
                LogUtil.sysPrintln("扫码 回调成功")
                val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                if (obj != null) {
                    LogUtil.sysPrintln("扫码结果:${obj.originalValue}")
                    val codeValue = obj.originalValue
                    // For example "x,y,SN42" splits into three parts and "SN42" is used; a value
                    // with no comma gives one part and the scan is ignored.
                    val codeList = codeValue.split(",")
                    if (codeList.size > 1) {
                        val code = codeList[codeList.size - 1]
                        LogUtil.sysPrintln("扫码结果_codeValue：$code")

                        Router.with(getMe())
                            .hostAndPath("school/washDetailKy")
                            .putString("id", code)
                            .forward()
                    }
                }
            }
        }
    }
}
