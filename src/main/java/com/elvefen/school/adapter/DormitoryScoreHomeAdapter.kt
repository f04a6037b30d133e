/*
 * Binds each dormitory score summary into a card showing the total score above two nested lists:
 * per-item details with progress bars, and dated scoring records. Each bind creates both child
 * adapters anew from the item's details and typeDetails. The two fields are overwritten on every
 * bind, so after a scroll they refer only to the last bound card. The detail adapter receives the
 * absolute total as the maximum for its progress bars.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.bean.DormitoryScoreStat
import com.ky.libBase.R

class DormitoryScoreHomeAdapter(dataBeanList: List<DormitoryScoreStat>) :
    BaseQuickAdapter<DormitoryScoreStat, QuickViewHolder>(dataBeanList) {

    /**
     * This field holds the adapter of the most recently bound card, not of any particular
     * position.
     */
    private var dormitoryScoreInfoAdapter: DormitoryScoreInfoAdapter? = null
    private var dormitoryScoreTypeDetailsAdapter: DormitoryScoreTypeDetailsAdapter? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DormitoryScoreStat?) {


        // The progress maximum is the absolute value of the total, with null or empty treated as
        // "0". For example, "-12.5" becomes 12.5. The value passes through BigDecimal, back to
        // text, and then to Double.
        dormitoryScoreInfoAdapter =
            DormitoryScoreInfoAdapter(
                item?.details,
                (if (item?.sumScoreNum.isNullOrEmpty()) "0" else item?.sumScoreNum)?.toBigDecimal()
                    ?.abs().toString().toDouble()
            )
        holder.getView<RecyclerView>(com.elvefen.school.R.id.rv_details).apply {
            layoutManager = LinearLayoutManager(holder.itemView.context)
            // Each nested list fills its own row, so fixed size is declared for it.
            setHasFixedSize(true)
            adapter = dormitoryScoreInfoAdapter
        }

        dormitoryScoreTypeDetailsAdapter = DormitoryScoreTypeDetailsAdapter(item?.typeDetails)
        holder.getView<RecyclerView>(com.elvefen.school.R.id.rv_type_details).apply {
            layoutManager = LinearLayoutManager(holder.itemView.context)
            setHasFixedSize(true)
            adapter = dormitoryScoreTypeDetailsAdapter
        }

        // The total is drawn bold orange and followed by a bold grey " 分". A null total shows only
        // the unit.
        val spannableString = SpanUtils()
            .append("${item?.sumScoreNum ?: ""}")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_ff9b42))
            .setBold()
            .append(" 分")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_666666))
            .setBold()
            .create()
        holder.setText(com.elvefen.school.R.id.tv_total_score, spannableString)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(com.elvefen.school.R.layout.rv_item_dormitory_score, parent)
    }
}
