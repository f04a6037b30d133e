/*
 * Lists child modules as icon-and-name cells built from item_sch_home_module_child. Binding starts
 * an asynchronous Coil load into iv_icon and sets tv_name, with an empty name when the item is
 * null.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.HomeModuleChildBean

class SchHomeModuleChildAdapter(list: List<HomeModuleChildBean>) :
    BaseQuickAdapter<HomeModuleChildBean, QuickViewHolder>(list) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeModuleChildBean?) {
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // The request targets the view itself, so the image is set on iv_icon whenever Coil
        // finishes loading.
        SingletonImageLoader.get(ivIcon.context)
            .enqueue(ImageRequest.Builder(ivIcon.context).data(item?.icon).target(ivIcon).build())
        holder.setText(R.id.tv_name, item?.name ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_sch_home_module_child, parent)
    }

}
