/*
 * Drives a news home screen with three parts: a horizontal row of type tabs, a featured top card,
 * and a vertical list of the other entries for the selected tab. initView registers a LoadSir
 * wrapper and asks the view model for the tab list. initAdapter binds both RecyclerViews to the
 * view model's listType and listData. initLifecycle collects the view model's flows, and each time
 * a load ends it splits listData so that item 0 fills the top card and the rest go to the lower
 * list. typePos is the selected-tab index shared by tab clicks, pull-to-refresh and load-more.
 */
package com.elvefen.information

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.load

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.information.bean.InformationHomeListBean
import com.elvefen.information.bean.TypeListBean
import com.elvefen.information.databinding.FgtInformationHomeBinding
import com.elvefen.information.viewModel.InformationHomeViewModel
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseFgt
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.loadWidget.HintRetryCallback
import com.ky.libBase.utils.LogUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

/**
 * Des：资讯首页
 * */
class InformationHomeFgt : BaseFgt<FgtInformationHomeBinding>() {

    /**
     * Fragment-scoped view model that holds listType, listData, haveMoreData and the flows
     * collected in initLifecycle.
     */
    private val model by viewModels<InformationHomeViewModel>()

    /**
     * Holds the latest user emitted by BaseApp.vm.userFlow; this is the only place it is written.
     */
    private var dbUser: DbUser? = null
    /**
     * Tab adapter; it is null until initAdapter runs.
     */
    private var adapter1: BaseQuickAdapter<TypeListBean, QuickViewHolder>? = null
    /**
     * Entry adapter; it receives listData without its first element, which the top card shows
     * instead.
     */
    private var adapter2: BaseQuickAdapter<InformationHomeListBean, QuickViewHolder>? = null
    /**
     * Wraps layContainer so the container can switch between the loading, success and
     * HintRetryCallback states.
     */
    private var loadService: LoadService<Any>? = null

    /**
     * Index passed to refreshData and loadMoreData; tab clicks move it together with the isChecked
     * flags in listType.
     */
    private var typePos = 0    // 用于记录顶部类型 当前选中位置

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgtInformationHomeBinding {
        return FgtInformationHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The reload lambda runs when the user taps a LoadSir callback view, so a retry starts
        // again from the tab list.
        loadService = LoadSir.getDefault().register(binding.layContainer) { model.requestTypeList() }
        // The loading state shown here is cleared in the flowRefresh collector once refreshing
        // turns false.
        showLoading()
        model.requestTypeList()
    }

    override fun initListener() {

        binding.ivSearch.setOnClickListener {
        }
        binding.ivScan.setOnClickListener {
        }
        binding.layTopInfo.setOnClickListener {
            // Opens the detail page for the featured entry listData[0], with the interceptorLogin
            // interceptor named on the route.
            Router.with(getMe()).hostAndPath("information/detail")
                .putString("id", model.listData[0].id ?: "")
                .interceptorNames("interceptorLogin")
                .forward()
        }

        binding.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // With no tabs there is no type to refresh, so the tab list is fetched again
                // instead.
                if (adapter1?.items.isNullOrEmpty()) {
                    /**
                     * 没有标签
                     * */
                    LogUtil.e("没有标签")
                    model.requestTypeList()
                } else {
                    model.refreshData(typePos)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Requests the next page for the selected tab; its outcome arrives through
                // flowRefresh like a refresh.
                model.loadMoreData(typePos)
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        // Built on model.listType itself, so isChecked changes on its items appear after a notify.
        adapter1 = object : BaseQuickAdapter<TypeListBean, QuickViewHolder>(model.listType) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TypeListBean?) {
                holder.setText(R.id.tv_title, item?.name ?: "")
                holder.setVisible(R.id.iv_indicator, item?.isChecked == true)

                // The checked tab is drawn at 18f in color_518BFF with its indicator; every other
                // tab is 16f in color_111111.
                if (item?.isChecked == true) {
                    holder.getView<AppCompatTextView>(R.id.tv_title).apply {
                        setTextSize(18f)
                        setTextColor(ContextCompat.getColor(getMe(), com.ky.libBase.R.color.color_518BFF))
                    }

                } else {
                    holder.getView<AppCompatTextView>(R.id.tv_title).apply {
                        setTextSize(16f)
                        setTextColor(ContextCompat.getColor(getMe(), com.ky.libBase.R.color.color_111111))
                    }
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_info_home_type, parent)
            }
        }

        // Clicks within 500 ms of each other are dropped, and tapping the current tab does
        // nothing. For example, with typePos 0, a tap on position 2 unchecks listType[0], checks
        // listType[2], sets typePos to 2, redraws the whole row because two items changed, and
        // reloads tab 2 behind the loading view.
        adapter1!!.setOnDebouncedItemClick(500, object : BaseQuickAdapter.OnItemClickListener<TypeListBean> {
            override fun onClick(adapter: BaseQuickAdapter<TypeListBean, *>, view: View, position: Int) {
                if (typePos != position) {
                    model.listType[typePos].isChecked = false
                    model.listType[position].isChecked = true
                    typePos = position
                    adapter1?.notifyDataSetChanged()

                    binding.rvTop.smoothScrollToPosition(typePos)

                    showLoading()
                    model.refreshData(typePos)
                }
            }
        })

        binding.rvTop.apply {
            layoutManager = LinearLayoutManager(getMe(), RecyclerView.HORIZONTAL, false)
            adapter = adapter1
        }

        adapter2 = object : BaseQuickAdapter<InformationHomeListBean, QuickViewHolder>(model.listData) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InformationHomeListBean?) {

                // A null or empty coverUrl collapses the image with setGone so the text takes its
                // space.
                if (item?.coverUrl.isNullOrEmpty()) {
                    holder.setGone(R.id.iv_img, true)
                } else {
                    holder.setGone(R.id.iv_img, false)
                    holder.getView<ImageView>(R.id.iv_img).load(item?.coverUrl)
                }

                holder.setText(R.id.tv_title, item?.title ?: "")

                // 部门
                holder.getView<ImageView>(R.id.iv_dept).load(com.ky.libBase.R.mipmap.ic_jiaoyubu)
                holder.setText(R.id.tv_dept, item?.author ?: "")

                // The divider shows only when isShowDivider is exactly true; null hides it.
                holder.setVisible(R.id.v_divider, item?.isShowDivider == true)
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_info_home_data, parent)
            }
        }

        adapter2!!.setOnDebouncedItemClick(500, object : BaseQuickAdapter.OnItemClickListener<InformationHomeListBean> {
            override fun onClick(adapter: BaseQuickAdapter<InformationHomeListBean, *>, view: View, position: Int) {
                // The lower list starts at listData[1], so list position p maps to listData[p +
                // 1]; with five entries, tapping position 2 opens listData[3].
                Router.with(getMe()).hostAndPath("information/detail")
                    .putString("id", model.listData[position + 1].id ?: "")
                    .interceptorNames("interceptorLogin")
                    .forward()
            }
        })

        binding.rv.apply {
            layoutManager = LinearLayoutManager(getMe())
            // Declares that item changes do not alter the RecyclerView's own size.
            setHasFixedSize(true)
            adapter = adapter2
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors start when the view reaches CREATED, are cancelled when it falls
            // below that state, and start again if it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {

                launch {
                    BaseApp.vm.userFlow.collect {
                        dbUser = it
                    }
                }

                launch {
                    // flowType carries a flag, and only true pushes listType into the tab adapter.
                    model.flowType.collect { initAdapter1 ->
                        LogUtil.d("model.flowType 触发")
                        if (initAdapter1) {
                            adapter1?.submitList(model.listType)
                        }
                    }
                }

                launch {
                    // Each emission reports whether a load is running; everything below runs only
                    // on a false emission.
                    model.flowRefresh.collect { refreshing ->
                        isRefreshing = refreshing
                        LogUtil.d("资讯：isRefreshing = $isRefreshing")
                        if (!isRefreshing) {
                            dismissLoading()
                            binding.smartLayout.finishRefresh()

                            // Fills the tab row from listType if it is still empty after a load.
                            if (adapter1?.itemCount == 0) {
                                adapter1?.submitList(model.listType)
                            }

                            // haveMoreData picks between a normal load-more footer and the
                            // no-more-data footer.
                            if (model.haveMoreData) {
                                binding.smartLayout.finishLoadMore()
                            } else {
                                binding.smartLayout.finishLoadMoreWithNoMoreData()
                            }

                            if (!model.listData.isNullOrEmpty()) {
                                // Skips showSuccess when the success state is already showing.
                                if (loadService?.currentCallback != SuccessCallback::class.java) {
                                    loadService?.showSuccess()
                                }

                                binding.layTopInfo.visibility = View.VISIBLE
                                // The top card always reflects entry 0 of the current listData.
                                binding.ivTopBg.load(model.listData[0].coverUrl)
                                binding.tvTopTitle.text = model.listData[0].title ?: ""
                                binding.ivPingTai.load(com.ky.libBase.R.mipmap.ic_pingtai)
                                binding.tvTopContent.text = model.listData[0].author ?: ""

                                if (model.listData.size > 1) {
                                    // slice(1..<size) passes every entry except the first; for
                                    // example, size 4 gives indices 1, 2 and 3. With a single
                                    // entry the lower list is cleared.
                                    adapter2?.submitList(model.listData.slice(1..<model.listData.size))
                                } else {
                                    adapter2?.submitList(null)
                                }
                            } else {
                                // An empty result hides the top card, clears the list and shows
                                // the retry hint, which runs requestTypeList through the
                                // loadService lambda when tapped.
                                binding.layTopInfo.visibility = View.GONE
                                adapter2?.submitList(null)

                                loadService?.showCallback(HintRetryCallback::class.java)
                            }
                        }
                    }
                }
            }
        }
    }
}
