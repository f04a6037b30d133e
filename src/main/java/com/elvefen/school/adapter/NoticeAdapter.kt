/*
 * Supplies the pages of a youth Banner of home notices. onCreateHolder inflates item_home_notice2
 * into a NoticeHolder that keeps its content and time views, and onBindView fills them with the
 * notice text and the send time shortened to month and day.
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
import org.joda.time.format.DateTimeFormat

class NoticeAdapter(data: MutableList<HomeNotice>?) :
    BannerAdapter<HomeNotice, NoticeAdapter.NoticeHolder>(data) {
    class NoticeHolder : RecyclerView.ViewHolder {
        var tvContent: AppCompatTextView? = null
        var tvTime: AppCompatTextView? = null

        /**
         * The views are looked up once here, so each bind only sets text.
         */
        constructor(view: View) : super(view) {
            tvContent = view.findViewById(R.id.tv_content)
            tvTime = view.findViewById(R.id.tv_time)
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): NoticeHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_home_notice2, parent, false)
        return NoticeHolder(view)
    }

    override fun onBindView(holder: NoticeHolder?, data: HomeNotice?, position: Int, size: Int) {
        holder?.tvContent?.text = data?.content ?: ""
        // 时间转换
        if (data?.sendTime.isNullOrEmpty()) {
            holder?.tvTime?.text = ""
        } else {
            val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            // Only reached with a non-empty sendTime; a string that does not match the pattern
            // makes parseDateTime throw IllegalArgumentException.
            val time = format.parseDateTime(data?.sendTime ?: "")
            holder?.tvTime?.text = time.toString("MM-dd")
        }

    }

}
