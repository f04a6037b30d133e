/*
 * Lists the per-item score details of one dormitory card. Each row shows the item name, a signed
 * score and a progress bar. The bar's scale comes from max, which the parent adapter passes as the
 * absolute total score.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.DormitoryScoreStatDetails
import com.qmuiteam.qmui.widget.QMUIProgressBar

/**
 * max arrives already made absolute by the caller.
 */
class DormitoryScoreInfoAdapter(
    dataBeanList: List<DormitoryScoreStatDetails>?,
    var max: Double,
) :
    BaseQuickAdapter<DormitoryScoreStatDetails, QuickViewHolder>(dataBeanList ?: emptyList()) {

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: DormitoryScoreStatDetails?,
    ) {

        holder.setText(R.id.tv_name,item?.name?:"")
        // Non-negative scores get a "+" prefix: "3" becomes "+3", "-2" stays "-2", and null
        // becomes "+0" because it counts as 0.0.
        val spannableString = SpanUtils()
            .append(if ((item?.sumScore?.toDouble()?:0.0) < 0)"${item?.sumScore?:0}" else "+"+(item?.sumScore?:0))
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_ff9b42))
            .setBold()
            .append(" 分")
            .setForegroundColor(ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
            .create()
        holder.setText(R.id.tv_score, spannableString)

        holder.getView<QMUIProgressBar>(R.id.pb).apply {
            // The maximum is truncated to Int, so a total of 12.5 gives a bar maximum of 12.
            maxValue = max.toInt()
            // Progress uses the absolute value truncated to Int, so a deduction of -3 fills the
            // bar as much as +3 does. A null or empty score gives 0.
            setProgress(if (item?.sumScore.isNullOrEmpty()) 0 else (item?.sumScore?.toBigDecimal()?.abs()?.toInt() ?: 0))
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.rv_item_dormitory_score_stat_details, parent)
    }
}
