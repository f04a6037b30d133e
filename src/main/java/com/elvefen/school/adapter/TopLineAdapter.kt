/*
 * Feeds home notices to a banner, one holder per notice. The holder looks up its text view once
 * when created, and each bind only writes that notice's content into it.
 */
package com.elvefen.school.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.school.R
import com.elvefen.school.bean.HomeNotice
import com.youth.banner.adapter.BannerAdapter

class TopLineAdapter(datas: MutableList<HomeNotice>?) :
    BannerAdapter<HomeNotice, TopLineAdapter.TopLineHolder>(datas) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TopLineHolder {
        return TopLineHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.item_home_notice, parent, false)
        )
    }

    override fun onBindView(holder: TopLineHolder?, data: HomeNotice?, position: Int, size: Int) {
        // Every step is null-safe, so a missing holder, view or notice leaves the row unchanged or
        // blank rather than throwing.
        holder?.tvContent?.text = data?.content ?: ""
    }

    class TopLineHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The view is looked up once, when the holder is created, so binding does not repeat the
         * search.
         */
        var tvContent: AppCompatTextView? = view.findViewById(R.id.tv_content)
    }
}
