/*
 * Shows visit requests, turning each numeric status string into a status label, a badge image and
 * whether the top area rl_top is enabled. The status branch runs first, and the visitor detail
 * fields are then filled the same way for every row. Badge images come from mipmap resources in
 * libBase and are loaded through Coil's shared loader.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.VisitListBean

class VisitListAdapter(data: MutableList<VisitListBean>) : BaseQuickAdapter<VisitListBean, QuickViewHolder>(data) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VisitListBean?) {
        // Each branch sets rl_top's enabled state, the status text and the badge visibility.
        // Because holders are recycled, a row must not keep values left over from an earlier item.
        when (item?.status) {
            "0" -> {
                // rl_top is enabled only for status "0" and "2"; "1", "3" and "4" disable it.
                holder.getView<View>(R.id.rl_top).isEnabled = true
                holder.setText(R.id.tv_status, "待回复")
                holder.setVisible(R.id.iv_status, false)
            }

            "1" -> {
                holder.getView<View>(R.id.rl_top).isEnabled = false
                holder.setText(R.id.tv_status, "已拒绝")
                holder.setVisible(R.id.iv_status, true)
                // A badge image is loaded only for "1", "2" and "4", each with its own mipmap; "0"
                // and "3" hide iv_status instead.
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                SingletonImageLoader.get(ivStatus.context).enqueue(
                    ImageRequest.Builder(ivStatus.context)
                        .data(com.ky.libBase.R.mipmap.visit_disagree_bg).target(ivStatus).build()
                )
            }

            "2" -> {
                holder.getView<View>(R.id.rl_top).isEnabled = true
                holder.setText(R.id.tv_status, "已通过")
                holder.setVisible(R.id.iv_status, true)
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                SingletonImageLoader.get(ivStatus.context).enqueue(
                    ImageRequest.Builder(ivStatus.context)
                        .data(com.ky.libBase.R.mipmap.visit_agree_bg).target(ivStatus).build()
                )
            }

            "3" -> {
                holder.getView<View>(R.id.rl_top).isEnabled = false
                holder.setText(R.id.tv_status, "已离校")
                holder.setVisible(R.id.iv_status, false)
            }

            "4" -> {
                holder.getView<View>(R.id.rl_top).isEnabled = false
                holder.setText(R.id.tv_status, "已过期")
                holder.setVisible(R.id.iv_status, true)
                val ivStatus = holder.getView<ImageView>(R.id.iv_status)
                SingletonImageLoader.get(ivStatus.context).enqueue(
                    ImageRequest.Builder(ivStatus.context)
                        .data(com.ky.libBase.R.mipmap.visit_time_out_bg).target(ivStatus).build()
                )
            }
        }
        // These fields are set after the status branch and apply to every row, so a null item or
        // null field shows an empty string rather than an earlier row's text.
        holder.setText(R.id.tv_time, item?.createDate ?: "")
        holder.setText(R.id.tv_visit_person, item?.visitorName ?: "")
        holder.setText(R.id.tv_visit_id_number, item?.identify ?: "")
        holder.setText(R.id.tv_visit_phone, item?.phone ?: "")
        holder.setText(R.id.tv_visit_time, item?.visitingTime ?: "")
        holder.setText(R.id.tv_visit_reason, item?.visitType ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_visit_list, parent)
    }
}
