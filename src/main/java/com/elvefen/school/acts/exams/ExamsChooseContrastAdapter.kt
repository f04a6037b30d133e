/*
 * Binds each exam row of the comparison picker to the item_all_exams layout, showing its title,
 * publication time and total score.
 */
package com.elvefen.school.acts.exams

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.AllExamsBean

class ExamsChooseContrastAdapter(list: List<AllExamsBean>) : BaseQuickAdapter<AllExamsBean, QuickViewHolder>(list){
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AllExamsBean?) {
        // A null item shows empty text in every field instead of failing.
        holder.setText(R.id.tv_title, item?.docname ?: "")
        // The time follows a fixed label, so a missing date still shows the label on its own.
        holder.setText(R.id.tv_time, "公布时间："+(item?.senddate ?: ""))
        holder.setText(R.id.tv_score, item?.sumscore ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_all_exams, parent)
    }
}
