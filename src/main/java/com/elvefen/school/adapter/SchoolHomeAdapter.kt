/*
 * Multi-type list adapter: each HomeMultipleItem type gets its own create-and-bind listener, and
 * onItemViewType hands back the item's itemType so the adapter picks the matching one. Every
 * listener reads a different bean of the item and falls back to empty text or "--:--" when that
 * bean or its fields are null. The two old-interface types flatten six numbered slots into triples
 * and show the last slot that has a time. All image views go through loadImage.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.HomeMultipleItem

/**
 * Cards of the first home version: the latest consumption, gate attendance and dormitory
 * attendance. The view type is the item's own itemType; the old and new attendance records share
 * a layout.
 */
class SchoolHomeAdapter(list: MutableList<HomeMultipleItem>) : BaseMultiItemAdapter<HomeMultipleItem>(list) {

    /**
     * addItemType returns the adapter, so the five registrations and onItemViewType form one
     * chain.
     */
    init {
        // 消费：金额、地点、时间和余额
        addItemType(HomeMultipleItem.COST, object : OnMultiItemAdapterListener<HomeMultipleItem, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_home_cost, parent)
            }

            override fun onBind(holder: QuickViewHolder, position: Int, item: HomeMultipleItem?) {
                // A null item or bean leaves amount, position and time empty and the balance
                // reading "余额：0".
                val bean = item?.homeCostBean
                holder.setText(R.id.tv_title, "消费")
                holder.setText(R.id.tv_amount, bean?.amount ?: "")
                holder.setText(R.id.tv_position, bean?.position ?: "")
                holder.setText(R.id.tv_time, bean?.time ?: "")
                holder.setText(R.id.tv_balance, "余额：${bean?.sum ?: "0"}")
            }
        }).addItemType(HomeMultipleItem.ATTEND, object : OnMultiItemAdapterListener<HomeMultipleItem, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_home_door_attend, parent)
            }

            // 门禁考勤：最近一次打卡
            override fun onBind(holder: QuickViewHolder, position: Int, item: HomeMultipleItem?) {
                val bean = item?.xmCheckLastTimeBean
                holder.setText(R.id.tv_title, "门禁考勤")
                loadImage(holder.getView(R.id.iv), bean?.checkImage)
                // trim keeps a lone field tidy: null date with time "08:01" gives " 08:01",
                // trimmed to "08:01"; both null give "".
                holder.setText(R.id.tv_time, "${bean?.checkDate ?: ""} ${bean?.checkFmTime ?: ""}".trim())
                // I进校 O出校
                holder.setText(
                    R.id.tv_in_or_out, when (bean?.inOrOut) {
                        "I" -> "进校"
                        "O" -> "出校"
                        else -> ""
                    }
                )
                holder.setText(R.id.tv_rule_time, "规定时间 ${bean?.ruleTime ?: "--:--"}")
            }
        }).addItemType(HomeMultipleItem.ATTEND_OLD, object : OnMultiItemAdapterListener<HomeMultipleItem, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_home_door_attend, parent)
            }

            // 门禁考勤（旧接口）：当天最后一个有打卡时间的时段
            override fun onBind(holder: QuickViewHolder, position: Int, item: HomeMultipleItem?) {
                val bean = item?.attendHistoryInfo
                // Each Triple is (clock time, rule time, image url) for slots 1 to 6.
                val slots = listOf(
                    Triple(bean?.begin1, bean?.ruleTime1, bean?.checkImage1),
                    Triple(bean?.begin2, bean?.ruleTime2, bean?.checkImage2),
                    Triple(bean?.begin3, bean?.ruleTime3, bean?.checkImage3),
                    Triple(bean?.begin4, bean?.ruleTime4, bean?.checkImage4),
                    Triple(bean?.begin5, bean?.ruleTime5, bean?.checkImage5),
                    Triple(bean?.begin6, bean?.ruleTime6, bean?.checkImage6)
                )
                // lastOrNull keeps the highest-numbered slot with a non-empty time: begin1 and
                // begin3 set, slots 4–6 null or "" gives slot 3. With no such slot, last is null,
                // so the image falls back to the no-image drawable and the rule time to "--:--".
                val last = slots.lastOrNull { !it.first.isNullOrEmpty() }
                holder.setText(R.id.tv_title, "门禁考勤")
                loadImage(holder.getView(R.id.iv), last?.third)
                // This gate record takes its date part from checkTime; the dormitory record below
                // uses checkDate.
                holder.setText(R.id.tv_time, "${bean?.checkTime ?: ""} ${last?.first ?: ""}".trim())
                // Old records carry no direction. The text is still set to "" so a recycled holder
                // does not keep the previous item's 进校/出校.
                holder.setText(R.id.tv_in_or_out, "")
                holder.setText(R.id.tv_rule_time, "规定时间 ${last?.second ?: "--:--"}")
            }
        }).addItemType(HomeMultipleItem.QSATTEND, object : OnMultiItemAdapterListener<HomeMultipleItem, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_home_qs_attend, parent)
            }

            // 寝室考勤：最近一次打卡
            override fun onBind(holder: QuickViewHolder, position: Int, item: HomeMultipleItem?) {
                val bean = item?.qsCheckLastTimeBean
                holder.setText(R.id.tv_title, "寝室考勤")
                loadImage(holder.getView(R.id.iv), bean?.checkImage)
                holder.setText(R.id.tv_time, "${bean?.checkDate ?: ""} ${bean?.checkFmTime ?: ""}".trim())
                // I入寝 O出寝
                holder.setText(
                    R.id.tv_in_or_out, when (bean?.inOrOut) {
                        "I" -> "入寝"
                        "O" -> "出寝"
                        else -> ""
                    }
                )
                holder.setText(R.id.tv_rule_time, "规定时间 ${bean?.ruleTime ?: "--:--"}")
            }
        }).addItemType(HomeMultipleItem.QSATTEND_OLD, object : OnMultiItemAdapterListener<HomeMultipleItem, QuickViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_home_qs_attend, parent)
            }

            // 寝室考勤（旧接口）：当天最后一个有打卡时间的时段
            override fun onBind(holder: QuickViewHolder, position: Int, item: HomeMultipleItem?) {
                val bean = item?.dormitoryAttendCheckData
                val slots = listOf(
                    Triple(bean?.checkTime1, bean?.ruleTime1, bean?.checkImage1),
                    Triple(bean?.checkTime2, bean?.ruleTime2, bean?.checkImage2),
                    Triple(bean?.checkTime3, bean?.ruleTime3, bean?.checkImage3),
                    Triple(bean?.checkTime4, bean?.ruleTime4, bean?.checkImage4),
                    Triple(bean?.checkTime5, bean?.ruleTime5, bean?.checkImage5),
                    Triple(bean?.checkTime6, bean?.ruleTime6, bean?.checkImage6)
                )
                // Same last-filled-slot rule as the gate record, over checkTime1..6.
                val last = slots.lastOrNull { !it.first.isNullOrEmpty() }
                holder.setText(R.id.tv_title, "寝室考勤")
                loadImage(holder.getView(R.id.iv), last?.third)
                holder.setText(R.id.tv_time, "${bean?.checkDate ?: ""} ${last?.first ?: ""}".trim())
                // Cleared for the same reason as in the old gate record: reused holders.
                holder.setText(R.id.tv_in_or_out, "")
                holder.setText(R.id.tv_rule_time, "规定时间 ${last?.second ?: "--:--"}")
            }
        }).onItemViewType { position, list ->
            list[position].itemType
        }
    }

    /**
     * An empty url shows the shared no-image drawable, which also covers loading and errors.
     */
    private fun loadImage(iv: ImageView, url: String?) {
        // Requests are enqueued and run asynchronously. With an empty url the data is the drawable
        // itself, so the view shows the same image whether loading, failing or empty.
        SingletonImageLoader.get(iv.context).enqueue(
            ImageRequest.Builder(iv.context)
                .data(if (url.isNullOrEmpty()) com.ky.libBase.R.mipmap.ic_door_attend3_no_img else url)
                .target(iv)
                .placeholder(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                .error(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                .build()
        )
    }
}
