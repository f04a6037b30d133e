/*
 * Shows a student's leave records as a paged list inside a pull-to-refresh layout, fetching ten
 * records from the server at a time. The refresh and load-more callbacks set mPageIndex and call
 * requestDate. Its result handler replaces the list for page one or appends to it for later pages,
 * then closes whichever refresh or load-more is pending. initView starts the first refresh only
 * when a current child record exists, and a matching String event from FEvent starts one again
 * later. Tapping a row opens a detail screen with that record's ids.
 */
package com.elvefen.school.acts.vacate

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.VacateHistory
import com.elvefen.school.databinding.ActActionVacateBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import org.joda.time.DateTime

import rxHttp.RxHttp

class ActionVacateActivity : BaseAct<ActActionVacateBinding>() {

    /**
     * Created in initAdapter and read by the result handler and the click listener, so it stays
     * null until initAdapter has run.
     */
    private var mAdapter: BaseQuickAdapter<VacateHistory, QuickViewHolder>? = null
    /**
     * Set only in initView from BaseApp.vm.dbChildren; if that is null this stays null, yet a
     * manual pull or an event still sends the request with a null stuId.
     */
    private var stuId: String? = null
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore raises it before requesting, and
     * a failed load-more lowers it again so the same page is retried.
     */
    private var mPageIndex = 1
    /**
     * Page length sent to the server; a first page shorter than this makes the handler call
     * autoLoadMore.
     */
    private val mPageSize = 10

    override fun getViewBinding(): ActActionVacateBinding = ActActionVacateBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "请假历史")
        binding.bar.topBarLayout.addRightTextButton("去请假", R.id.tv_btn).setOnClickListener {
            Router.with(me).hostAndPath("school/vacateApply").forward()
        }
        // Without a child record no automatic first load is started.
        BaseApp.vm.dbChildren?.let {
            stuId = it.studentId
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Collects every String posted through FEvent while the lifecycle is at least
                // CREATED; only the exact text "refreshActionVacateActivity" triggers a refresh
                // and all other strings are ignored.
                FEvent.flowOf(String::class.java).collect {
                    when (it) {
                        "refreshActionVacateActivity" -> binding.refreshLayout.autoRefresh()
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page one makes the result handler replace the list instead of appending to it.
                mPageIndex = 1
                requestDate()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request goes out; the failure branch of requestDate undoes it.
                mPageIndex++
                requestDate()
            }

        })
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object : BaseQuickAdapter<VacateHistory, QuickViewHolder>() {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VacateHistory?) {
                // The server separates date and time with a space; swapping it for "T" turns
                // "yyyy-MM-dd HH:mm" into ISO text that Joda can parse, and a null string makes
                // Joda use the current time.
                val beginTime = DateTime(item?.beginTime?.replace(" ", "T"))
                val endTime = DateTime(item?.endTime?.replace(" ", "T"))
                holder.setText(R.id.tv_name, item?.stuName ?: "")
                holder.setText(R.id.tv_type, item?.qtype ?: "")
                // Null fields appear as "null" in the template; days=1, hours=2, mins=30 gives
                // "1天2小时30分钟".
                holder.setText(R.id.tv_day_num, "${item?.days}天${item?.hours}小时${item?.mins}分钟")
                holder.setText(R.id.tv_time, "${beginTime.toString("yyyy.MM.dd HH:mm")}~${endTime.toString("yyyy.MM.dd HH:mm")}")
                holder.setText(R.id.tv_reason, item?.content ?: "")
                // Picks the state icon by state code. Each code has a plain icon once the leave
                // has begun and a bright variant while the start is still in the future. Codes
                // outside "0" to "4" leave the ImageView as it was.
                when (item?.state ?: "") {
                    "0" -> holder.getView<ImageView>(R.id.iv_state).load(
                        if (beginTime.isBeforeNow()) com.ky.libBase.R.mipmap.vacate_wait_icon
                        else com.ky.libBase.R.mipmap.vacate_wait_bright_icon
                    )

                    "1" -> holder.getView<ImageView>(R.id.iv_state).load(
                        if (beginTime.isBeforeNow()) com.ky.libBase.R.mipmap.vacate_approve_icon
                        else com.ky.libBase.R.mipmap.vacate_approve_bright_icon
                    )

                    "2" -> holder.getView<ImageView>(R.id.iv_state).load(
                        if (beginTime.isBeforeNow()) com.ky.libBase.R.mipmap.vacate_wait_icon
                        else com.ky.libBase.R.mipmap.vacate_wait_bright_icon
                    )

                    "3" -> holder.getView<ImageView>(R.id.iv_state).load(
                        if (beginTime.isBeforeNow()) com.ky.libBase.R.mipmap.vacate_non_approve_icon
                        else com.ky.libBase.R.mipmap.vacate_non_approve_bright_icon
                    )

                    "4" -> holder.getView<ImageView>(R.id.iv_state).load(
                        if (beginTime.isBeforeNow()) com.ky.libBase.R.mipmap.vacate_voil_icon
                        else com.ky.libBase.R.mipmap.vacate_voil_bright_icon
                    )
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.rv_item_action_vacate_history, parent)
            }

        }.apply {
            animationEnable = true
            // BRVAH shows the empty-state layout set below only when the state view is enabled.
            isStateViewEnable = true
            // Passes the row's id and stuId under "vacate_id" and "stuId", the keys
            // VacateInfoActivity_Inject reads; null values are sent as empty strings.
            setOnItemClickListener { _, _, position ->
                Router.with(me).hostAndPath("school/vacateInfo")
                    .putString("vacate_id", mAdapter?.getItem(position)?.id ?: "")
                    .putString("stuId", mAdapter?.getItem(position)?.stuId ?: "")
                    .forward()
            }
        }
        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(me)
            adapter = mAdapter
        }
    }

    /**
     * Posts pageNo, pageSize and stuId to the leave-history endpoint; lifeOnMain delivers the
     * result on the main thread, tied to this activity's lifecycle.
     */
    private fun requestDate() {
        val jsonBody = HashMap<String, Any?>().apply {
            put("pageNo", mPageIndex)
            put("pageSize", mPageSize)
            put("stuId", stuId)
        }
        RxHttp.postJson("stuleave/queryStuLeaveByStuId")
            .setDomainIfAbsent("http://app.example/")
            .add("pageNo", mPageIndex)
            .add("pageSize", mPageSize)
            .add("stuId", stuId)
            .toObservableResultByResp<MutableList<VacateHistory>?>(typeOf<MutableList<VacateHistory>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                if (it is ResultForNetwork.OnSuccess) {
                    // The non-null assertion expects every success to carry data and throws if it
                    // is null.
                    val result = it.data!!.result
                    if (mPageIndex == 1) {
                        if (!result.isNullOrEmpty()) {
                            mAdapter?.submitList(result)
                            // A short first page is followed by a request for page two. For
                            // example, 7 rows (fewer than 10) trigger autoLoadMore, page two comes
                            // back empty, and setNoMoreData(true) ends paging.
                            if (result.size < mPageSize) {
                                binding.refreshLayout.autoLoadMore()
                            }
                        } else {
                            // Clears the rows and shows the shared empty layout, which appears
                            // because the state view was enabled in initAdapter.
                            mAdapter?.submitList(null)
                            mAdapter?.setStateViewLayout(
                                me, com.ky.libBase.R.layout.view_empty
                            )
                        }
                        binding.refreshLayout.finishRefresh()
                    } else {
                        // Closed before the data is checked, so the load-more spinner stops
                        // whether or not rows arrived.
                        binding.refreshLayout.finishLoadMore()
                        if (!result.isNullOrEmpty()) {
                            mAdapter?.addAll(result)
                        } else {
                            binding.refreshLayout.setNoMoreData(true)
                        }
                    }
                } else if (it is ResultForNetwork.OnFail) {
                    // A failed first page only marks the refresh as failed; a failed later page
                    // lowers mPageIndex, so the next load-more asks for the same page number.
                    if (mPageIndex == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        mPageIndex--
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            })
    }
}
