/*
 * Binds consume records to list rows that show a name, the time, a signed amount and the balance.
 * When the actual transaction time is more than five minutes before the recorded time, a panel
 * shows that time. Tapping the panel asks the activity for a tip dialog with both times. Tapping
 * the row opens the consume detail route with the record serialized to JSON.
 */
package com.elvefen.school.acts.consume

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeInfoBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

class ConsumeChildAdapter(
    private val act: ConsumeHomeAct,
    list: MutableList<ConsumeInfoBean>
) : BaseQuickAdapter<ConsumeInfoBean, QuickViewHolder>(list) {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_consume_bottom_child, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConsumeInfoBean?) {
        // Position wins over type, and an empty string is used when both are null.
        holder.setText(R.id.tv_name, item?.position ?: (item?.type ?: ""))
        holder.setText(R.id.tv_consume_time, item?.time)
        val amt = item?.amount ?: "0"
        // A missing amount counts as "0"; any other value must parse as a decimal, or toBigDecimal
        // throws.
        val bigAmt = amt.toBigDecimal()
        // Zero and positive amounts get a plus sign, so "5.00" shows "+5.00"; negative amounts
        // keep their own minus sign.
        if (bigAmt >= BigDecimal.ZERO) {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(act.me, com.ky.libBase.R.color.color_40C1A1))
            holder.setText(R.id.tv_amount, "+$bigAmt")
        } else {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(act.me, com.ky.libBase.R.color.color_111111))
            holder.setText(R.id.tv_amount, item?.amount ?: "0")
        }

        val sum = item?.sum ?: "0"
        holder.setText(R.id.tv_balance, "余额：$sum")

        if (!item?.costTime.isNullOrEmpty()) {
            val costTime = DateTime.parse(
                item?.costTime ?: "",
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )

            // The recorded time must match the same pattern as costTime, or parse throws.
            val consumeTime = DateTime.parse(
                item?.time ?: "",
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            )

            // The duration runs from costTime to time. With costTime 10:00:00 and time 10:06:00 it
            // is 6 minutes, so the panel shows. If time is the earlier one, the value is negative
            // and the panel stays hidden.
            val duration = Duration(costTime, consumeTime)
            if (duration.standardMinutes > 5) {
                holder.setGone(R.id.layout_cost_time, false)
                holder.setText(R.id.tv_cost_time, "实际交易时间：${item?.costTime}")
                holder.getView<QMUIRoundLinearLayout>(R.id.layout_cost_time).setOnClickListener {
                    act.showTipDialog(
                        item?.time ?: "",
                        item?.costTime ?: ""
                    )
                }
            } else {
                holder.setGone(R.id.layout_cost_time, true)
            }
        } else {
            holder.setGone(R.id.layout_cost_time, true)
        }

        holder.itemView.setOnClickListener {
            Router.with()
                .hostAndPath("school/consumeDetail")
                .putString("content", GsonUtils.toJson(item))
                .forward()
        }

    }

}
