/*
 * Shows the current child's notices from the past year in a list. initView registers the main
 * layout with LoadSir and calls requestData, which LoadSir's reload listener also calls;
 * initAdapter builds the adapter over the shared mList. On success requestData refills mList and
 * hands it to the adapter, or shows an empty-state view, while failures show LoadSir's hint
 * callback. Each row shows a source label chosen by notice type and either a tappable image or the
 * notice text.
 */
package com.elvefen.school.acts

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.NoticeInfo
import com.elvefen.school.databinding.ActMyNoticeBinding
import com.kingja.loadsir.callback.HintCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.lifeOnMain
import org.joda.time.DateTime
import rxHttp.RxHttp

class MyNoticeAct : BaseAct<ActMyNoticeBinding>() {

    /**
     * Set only at the end of initAdapter; requestData reaches it through safe calls, so a response
     * arriving while it is null updates mList without refreshing the list.
     */
    private var mAdapter: BaseQuickAdapter<NoticeInfo, QuickViewHolder>? = null
    /**
     * Backing list shared by the adapter, the image click handler and requestData, which clears
     * and refills it in place.
     */
    private val mList = mutableListOf<NoticeInfo>()

    private var loadService: LoadService<Any>? = null

    override fun getViewBinding(): ActMyNoticeBinding = ActMyNoticeBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "所有通知")
        // The lambda is LoadSir's reload listener, so retrying from a callback view re-runs the
        // same request.
        loadService = LoadSir.getDefault().register(binding.mainLayout) {
            requestData()
        }
        requestData()
    }

    override fun initListener() {

    }

    override fun initAdapter() {
        super.initAdapter()
        // The local val shadows the field so the non-null adapter can be set up before it is
        // stored in this.mAdapter.
        val mAdapter = object : BaseQuickAdapter<NoticeInfo, QuickViewHolder>(mList) {

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: NoticeInfo?
            ) {
                holder.setText(R.id.tv_time, item?.sendTime)
                // A null item, or any type other than school or grade, falls into the else branch,
                // which also appends the class name.
                when (item?.type) {
                    "school" -> {
                        holder.setImageResource(
                            R.id.notice1_image,
                            com.ky.libBase.R.mipmap.home_school_ico
                        )
                        holder.setText(R.id.notice1_text, "来自  ${item?.schName}")
                    }

                    "grade" -> {
                        holder.setImageResource(
                            R.id.notice1_image,
                            com.ky.libBase.R.mipmap.home_grade_ico
                        )
                        holder.setText(
                            R.id.notice1_text,
                            "来自  ${item?.schName}  ${item?.gradeName}"
                        )
                    }

                    else -> {
                        holder.setImageResource(
                            R.id.notice1_image,
                            com.ky.libBase.R.mipmap.home_class_ico
                        )
                        holder.setText(
                            R.id.notice1_text,
                            "来自  ${item?.schName}  ${item?.gradeName}${item?.clazzName}"
                        )
                    }
                }

                // Notices without an image show their text content instead
                if (item?.files.isNullOrEmpty()) {
                    // Both views are toggled in each branch because rows are recycled, so a row
                    // that last showed an image must hide it again.
                    holder.setGone(R.id.iv_content, true)
                    holder.setGone(R.id.content_text, false)
                    holder.setText(R.id.content_text, item?.content)
                } else {
                    holder.setGone(R.id.content_text, true)
                    holder.setGone(R.id.iv_content, false)
                    holder.getView<ImageView>(R.id.iv_content).load(item?.files) {
                        placeholder(com.ky.libBase.R.mipmap.load_icon)
                        error(com.ky.libBase.R.mipmap.load_icon)
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder = QuickViewHolder(R.layout.my_notice_list_item, parent)

        }
        // Indexes mList by adapter position, which matches only while mList is the list last
        // submitted to the adapter.
        mAdapter.addOnItemChildClickListener(R.id.iv_content) { _, v, position ->
            XPopup.Builder(getMe()).asImageViewer(
                v as ImageView,
                mList[position].files,
                SmartGlideImageLoader()
            ).show()
        }
        this.mAdapter = mAdapter
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(getMe())
        binding.rv.adapter = mAdapter
    }


    private fun requestData() {
        // The query window runs from the same day one year back up to today, both formatted as
        // yyyy-MM-dd.
        val now = DateTime()
        val beginTime = now.minusYears(1).toString("yyyy-MM-dd")
        val endTime = now.toString("yyyy-MM-dd")

        val json = mutableMapOf<String, Any?>()
        json["beginTime"] = beginTime
        json["endTime"] = endTime

        // Only the first page, of at most 30 notices, is requested for the current child's account
        // id.
        RxHttp.postJson("parentSms/queryParentNoticeByType")
            .setDomainIfAbsent("https://api.example/")
            .add("pageNo", 1)
            .add("pageSize", 30)
            .add("recipientId", BaseApp.vm.dbChildren?.accountId)
            .add("beginTime", beginTime)
            .add("endTime", endTime)
            .toObservableResultByResp<MutableList<NoticeInfo>?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    ResultForNetwork.OnStart -> {

                    }

                    is ResultForNetwork.OnSuccess -> {
                        try {
                            mList.clear()
                            // A null result counts as an empty list and leads to the empty-state
                            // branch.
                            mList.addAll(it.data.result ?: mutableListOf())
                            LogUtil.d("mList = $mList")
                            if (mList.isNotEmpty()) {
                                mAdapter?.submitList(mList)
                            } else {
                                // Submitting null clears the rows so the adapter can show its
                                // state view with the shared empty layout.
                                mAdapter?.submitList(null)
                                mAdapter?.setStateViewLayout(getMe(), com.ky.libBase.R.layout.view_empty)
                                mAdapter?.isStateViewEnable = true
                            }
                            // Runs in both the filled and the empty case, because emptiness is
                            // shown by the adapter rather than by LoadSir.
                            loadService?.showSuccess()
                        } catch (e: Exception) {
                            // An exception while filling the list is shown the same way as a
                            // network failure.
                            loadService?.showCallback(HintCallback::class.java)
                        }
                    }

                    is ResultForNetwork.OnFail -> {
                        loadService?.showCallback(HintCallback::class.java)
                    }

                    ResultForNetwork.OnFinish -> {

                    }
                }
            })
    }
}
