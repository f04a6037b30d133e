/*
 * Binds consume-type items to rows that show a circular progress bar, a percentage label and a
 * type name, using item_consume_center for every row.
 */
package com.elvefen.school.acts.consume

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeTypeBean
import com.qmuiteam.qmui.widget.QMUIProgressBar

class ConsumeCenterAdapter(list: MutableList<ConsumeTypeBean>) :
    BaseQuickAdapter<ConsumeTypeBean, QuickViewHolder>(list) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_consume_center, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConsumeTypeBean?) {
        val pb = holder.getView<QMUIProgressBar>(R.id.cir_progress)
        // Amounts are parsed as floats and then truncated to Int, so "12.7" becomes 12, and a null
        // item or amount gives 0.
        pb.maxValue = item?.totalAmount?.toFloat()?.toInt() ?: 0
        pb.progress = item?.amount?.toFloat()?.toInt() ?: 0

        holder.setText(R.id.tv_cir_progress, item?.pct.toString())
        holder.setText(R.id.tv_type_name, item?.type.toString())
    }

}
