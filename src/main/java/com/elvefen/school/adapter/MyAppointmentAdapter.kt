/*
 * Turns each appointment record into an item_appointment_my row. The status code picks a label and
 * which timestamp fills tv_time2, and for records that are not cancelled the sign code picks the
 * check-in text. BaseQuickAdapter calls onCreateViewHolder to inflate a row and onBindViewHolder
 * for every position shown. Because holders are reused, each branch of a bind sets every text and
 * color the row touches.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.MyAppointmentBean

class MyAppointmentAdapter(data: List<MyAppointmentBean>) : BaseQuickAdapter<MyAppointmentBean, QuickViewHolder>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_appointment_my, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyAppointmentBean?) {
        // Status codes 1 to 5 and 9 set tv_status and tv_time2. Any other code, or a null
        // item, clears the status and shows the apply time, so no previous row's text stays.
        when (item?.status) {
            "1" -> {
                holder.setText(R.id.tv_status, "预约成功")
                holder.setText(R.id.tv_time2, item.applyTime)
            }

            "2" -> {
                holder.setText(R.id.tv_status, "待回复")
                holder.setText(R.id.tv_time2, item.applyTime)
            }
            "3" -> {
                holder.setText(R.id.tv_status, "已同意")
                holder.setText(R.id.tv_time2, item.applyTime)
            }
            "4" -> {
                holder.setText(R.id.tv_status, "已拒绝")
                holder.setText(R.id.tv_time2, item.applyTime)
            }
            "5" -> {
                holder.setText(R.id.tv_status, "已撤销")
                // Revoked records (5) show revokeTime and cancelled records (9) show cancelTime;
                // every other code shows applyTime in this slot.
                holder.setText(R.id.tv_time2, item.revokeTime)
            }
            "9" -> {
                holder.setText(R.id.tv_status, "已取消")
                holder.setText(R.id.tv_time2, item.cancelTime)
            }
            else -> {
                holder.setText(R.id.tv_status, "")
                holder.setText(R.id.tv_time2, item?.applyTime)
            }
        }
        holder.setText(R.id.tv_time1, item?.segmentName)
        holder.setText(R.id.tv_person, item?.stuName)
        holder.setText(R.id.tv_reason, item?.reserveName)
        // tv_appointment_time always gets applyTime, so for codes 1 to 4 and unknown codes both
        // time views show the same value.
        holder.setText(R.id.tv_appointment_time, item?.applyTime)

        // A cancelled record turns the sign row into a cancellation row: the label changes,
        // cancelTime replaces the sign text, and the sign code is not read.
        if (item?.status == "9") {
            // 0：无需签到 1：已签到 2：待签到 3：未签到,已爽约,
            holder.setText(R.id.tv_last, "取消时间")
            holder.setText(R.id.tv_sign, item.cancelTime)
            holder.setTextColor(R.id.tv_sign, ContextCompat.getColor(context, com.ky.libBase.R.color.color_E35955))
        } else {
            holder.setText(R.id.tv_last, "到校签到")
            // Both branches set the sign color, so a recycled holder that last showed a cancelled
            // record does not keep the E35955 color.
            holder.setTextColor(R.id.tv_sign, ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
            // Sign codes other than 0 to 3 clear tv_sign so it does not keep the holder's previous text.
            when (item?.sign) {
                "0" -> holder.setText(R.id.tv_sign, "无需签到")
                "1" -> holder.setText(R.id.tv_sign, "已签到")
                "2" -> holder.setText(R.id.tv_sign, "待签到")
                "3" -> holder.setText(R.id.tv_sign, "未签到，已爽约")
                else -> holder.setText(R.id.tv_sign, "")
            }
        }


    }


}
