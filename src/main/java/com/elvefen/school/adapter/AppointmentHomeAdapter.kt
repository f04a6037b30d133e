/*
 * Shows each appointment stage as a card whose nested RecyclerView lists that stage's segments
 * through AppointmentHomeChildAdapter. Each bind builds a fresh child adapter and picks a
 * one-column list when the stage's oftenType is "2", or a two-column grid otherwise. It also
 * attaches a click handler that marks one segment as selected by toggling the isSelected flags on
 * the stage's own segmentList. The selection lives in the bean objects, so it is still there when
 * the card is bound again from the same list.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.AppointmentHomeBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class AppointmentHomeAdapter(data: List<AppointmentHomeBean>) :
    BaseQuickAdapter<AppointmentHomeBean, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AppointmentHomeBean?) {
        holder.setText(R.id.tv_name, item?.name)
        holder.setText(R.id.tv_top_time, item?.stageTime)
        holder.setText(R.id.tv_tip, "开放预约时间：${item?.openStartTime} - ${item?.openEndTime}")
        // The child adapter is rebuilt on every bind, so a recycled card never keeps the segments
        // or listener of a previous stage.
        val rvChild = holder.getView<RecyclerView>(R.id.rv_child)
        val adapter = AppointmentHomeChildAdapter(item?.segmentList)
        if (item?.oftenType == "2") {
            rvChild.layoutManager = LinearLayoutManager(rvChild.context)
            rvChild.adapter = adapter
        } else {
            rvChild.layoutManager = GridLayoutManager(rvChild.context, 2)
            rvChild.adapter = adapter
        }
        adapter.submitList(item?.segmentList)
        // The click position indexes into item.segmentList directly. This only lines up because
        // the child adapter was given that same list.
        adapter.addOnItemChildClickListener(
            R.id.main_layout,
            object : OnItemChildClickListener<AppointmentHomeBean.SegmentListBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<AppointmentHomeBean.SegmentListBean, *>,
                    view: View,
                    position: Int
                ) {
                    // Tapping the segment that is already selected returns early, so no refresh
                    // happens.
                    if (item?.segmentList?.get(position)?.isSelected == true) {
                        return
                    }
                    // Clearing every flag before setting the tapped one leaves exactly one
                    // selected. For example, with 0 selected, tapping 2 clears 0 and sets 2.
                    item?.segmentList?.forEach {
                        it?.isSelected = false
                    }
                    item?.segmentList?.get(position)?.isSelected = true
                    // A full refresh is used because two cells change: the old selection and the
                    // new one.
                    adapter.notifyDataSetChanged()
                }
            })
        holder.getView<QMUIRoundButton>(R.id.tv_appointment).setChangeAlphaWhenPress(true)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // One layout serves every stage; viewType is not consulted.
        return QuickViewHolder(R.layout.item_appointment_home, parent)
    }
}
