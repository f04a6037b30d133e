/*
 * Lists the individual scoring records of one dormitory card as numbered rows. Each row shows the
 * record's content, its signed score between a label and a unit, and its creation time. Null
 * fields are shown as empty text or, for the score, as "+0".
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.DormitoryScoreStatTypeDetails

class DormitoryScoreTypeDetailsAdapter(dataBeanList: List<DormitoryScoreStatTypeDetails>?) :
    BaseQuickAdapter<DormitoryScoreStatTypeDetails, QuickViewHolder>(dataBeanList ?: emptyList()) {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: DormitoryScoreStatTypeDetails?,
    ) {
        // The row number is the 1-based adapter position, so the third record shows "3".
        holder.setText(R.id.tv_position, "${holder.absoluteAdapterPosition + 1}")

        // Null content becomes empty text rather than the word "null".
        val spannableString = SpanUtils()
            .append("${item?.content ?: ""}")
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
            .setBold()
            .create()
        holder.setText(R.id.tv_name, spannableString)

        // The sign rule matches the detail adapter: non-negative scores get "+", so 5 shows "+5",
        // -1 shows "-1", and null shows "+0".
        val spannableString1 = SpanUtils()
            .append("评分分数:   ")
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
            .setBold()
            .append(if ((item?.score?.toDouble()?:0.0) < 0) "${item?.score ?: 0}" else "+" + "${item?.score ?: 0}")
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_ff9b42))
            .setBold()
            .append("  分")
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
            .setBold()
            .create()
        holder.setText(R.id.tv_score, spannableString1)
        // The creation time is shown exactly as received, with no formatting applied.
        holder.setText(R.id.tv_time, "${item?.createTime ?: ""}")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.rv_item_dormitory_score_stat_type_details, parent)
    }
}
