/*
 * Lists the water equipment records stored in ObjectBox and opens a detail screen for one of them.
 * onResume reloads every stored record into the shared list and resubmits it to the adapter.
 * Tapping a row or scanning a code routes to "school/waterDetail" with the equipment number under
 * "id", which WaterDetailAct_Inject copies into equipmentNumber. The clear button deletes the
 * listed records from the box and empties the list. Scan results come back through
 * onActivityResult.
 */
package com.elvefen.school.acts.ky.water

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.databinding.ActWaterHomeBinding
import com.huawei.hms.ml.scan.HmsScan
import com.ky.libBase.base.BaseAct
import com.ky.libBase.dbBox.DbWaterEquipmentInfo
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ScanUtils
import com.xiaojinzi.component.impl.Router
import org.joda.time.DateTime

class WaterHomeAct : BaseAct<ActWaterHomeBinding>() {

    /**
     * Nullable because it is created in initAdapter, so the clear handler and getData use safe
     * calls.
     */
    private var adapter: BaseQuickAdapter<DbWaterEquipmentInfo, QuickViewHolder>? = null
    /**
     * One list instance is shared by the adapter, the clear button, the row click handler and
     * getData, so it is refilled in place and never replaced.
     */
    private val list = mutableListOf<DbWaterEquipmentInfo>()

    override fun getViewBinding(): ActWaterHomeBinding {
        return ActWaterHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "扫码用水")
        binding.bar.topBarLayout.addRightTextButton("清除记录", R.id.btn_add)
            .setOnClickListener {
                if (list.isNotEmpty()) {
                    // Deletes exactly the records last loaded into the list, then empties the list
                    // and resubmits it so the rows disappear.
                    ObjectBox.removeWaterEquipments(list)
                    list.clear()
                    adapter?.submitList(list)
                }
            }
        binding.btnScan.setChangeAlphaWhenPress(true)
    }

    override fun initListener() {
        binding.btnScan.setOnClickListener {
            ScanUtils.startScan(me)
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<DbWaterEquipmentInfo, QuickViewHolder>(list) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_water_home, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DbWaterEquipmentInfo?) {
                holder.setText(R.id.tv_name, "设备名称：${item?.equipmentName}")
                val dateTime = DateTime(item?.lastTime)
                holder.setText(R.id.tv_time, "上次用水：${dateTime.toString("yyyy-MM-dd HH:mm:ss")}")
            }
        }.apply {
            animationEnable = true
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<DbWaterEquipmentInfo> {
                override fun onClick(adapter: BaseQuickAdapter<DbWaterEquipmentInfo, *>, view: View, position: Int) {
                    Router.with(me)
                        .hostAndPath("school/waterDetail")
                        .putString("id", this@WaterHomeAct.list[position].equipmentNumber)
                        .forward()
                }
            })
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = this@WaterHomeAct.adapter
        }
    }

    /**
     * Reloads on every resume, so the list matches the box each time the screen returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        // Unfiltered query: every stored equipment record is shown.
        val child = ObjectBox.boxWaterEquipmentInfo.query().build().find()
        list.clear()
        list.addAll(child)
        adapter?.submitList(list)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            // Only results for request code 1001 are handled. Cancelled scans and other request
            // codes are ignored.
            if (requestCode == 1001) {
                // A missing SCAN_RESULT_CODE defaults to 0, which is the value treated as success.
                val errorCode = data.getIntExtra("SCAN_RESULT_CODE", 0)
                if (errorCode == 0) {
                    LogUtil.sysPrintln("扫码 回调成功")
                    val obj = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                    if (obj != null) {
                        LogUtil.sysPrintln("扫码结果:${obj.originalValue}")
                        // 扫码内容以逗号分隔，最后一段为设备编号
                        val str = obj.originalValue.split(",")
                        // Example: "a,b,123" splits into three parts and routes with "123". A
                        // value with no comma yields one part and nothing happens.
                        if (str.size > 1) {
                            val code = str[str.lastIndex]
                            LogUtil.sysPrintln("扫码结果_codeValue：$code")
                            Router.with(me)
                                .hostAndPath("school/waterDetail")
                                .putString("id", code)
                                .forward()
                        }
                    }
                }
            }
        }
    }

}
