/*
 * Shows a school home screen for the current child: a horizontal row of recent records, a vertical
 * module list and a vertical notice banner. Input arrives through flows on BaseApp.vm (user,
 * current child, student config) and through model.flowRefresh, all collected only while the
 * fragment is started. A new current child triggers model.requestHomeData. When flowRefresh turns
 * false, the records are deduplicated and sorted, the banner is rebuilt and the module adapter is
 * refreshed. The isRefreshing flag is shared by the child collector, the refresh collector and
 * onResume, which all skip new requests while a refresh is running.
 */
package com.elvefen.school

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.elvefen.school.adapter.SchHomeModuleAdapter
import com.elvefen.school.adapter.SchoolHomeAdapter
import com.elvefen.school.adapter.TopLineAdapter
import com.elvefen.school.bean.HomeNotice
import com.elvefen.school.databinding.FgtSchoolHomeBinding
import com.elvefen.school.dialogs.DialogChooseChild
import com.elvefen.school.viewModel.SchoolHomeViewModel
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseFgt
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.sealeds.LoadingState
import com.ky.libBase.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xiaojinzi.component.impl.Router
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer
import kotlinx.coroutines.launch

class SchoolHomeFgt : BaseFgt<FgtSchoolHomeBinding>() {

    /**
     * Scoped to this fragment; its mList, listModules and listChildren are the same list objects
     * the adapters and dialogs read.
     */
    private val model: SchoolHomeViewModel by viewModels()

    /**
     * Both adapters stay null until initAdapter, so any update that runs earlier is skipped by the
     * safe calls.
     */
    private var adapter: SchoolHomeAdapter? = null
    private var adapterModule: SchHomeModuleAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgtSchoolHomeBinding =
        FgtSchoolHomeBinding.inflate(inflater, container, false)

    override fun initView() {
    }

    override fun initListener() {
        with(binding) {
            //切换孩子
            btnSwitch.setOnClickListener {
                // The dialog opens only after listChildren has entries.
                if (model.listChildren.isNotEmpty()) {
                    showChooseChildDialog()
                }
            }
            btnSetup.setOnClickListener {

            }
            // The pull gesture's spinner is stopped later, when flowRefresh emits false.
            smartLayout.setOnRefreshListener {
                model.requestHomeData()
            }
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // The collectors are cancelled when the fragment stops and launched again when it
            // starts.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    BaseApp.vm.userFlow.collect {
                        // Read by onResume to decide between loading children and clearing
                        // everything, and by the dialog for the phone number.
                        model.dbUser = it
                    }
                }
                launch {
                    BaseApp.vm.flowCurrentChild.collect { currentChild ->
                        with(model) {
                            dbCurrentChild = currentChild
                            LogUtil.d("当前孩子：$dbCurrentChild")
                        }
                        with(binding) {
                            // With no current child, the school name is blanked rather than left
                            // from the previous child.
                            tvSchName.text = model.dbCurrentChild?.schoolName ?: ""
                            val loader = SingletonImageLoader.get(ivChildHead.context)
                            // The image loads asynchronously into ivChildHead. The default head
                            // image shows while loading and when the load fails.
                            val request = ImageRequest.Builder(ivChildHead.context)
                                .data(model.dbCurrentChild?.faceUrl)
                                .target(ivChildHead)
                                .apply {
                                    error(com.ky.libBase.R.mipmap.ic_default_head)
                                    placeholder(com.ky.libBase.R.mipmap.ic_default_head)
                                }
                                .build()
                            loader.enqueue(request)
                            tvChildName.text = model.dbCurrentChild?.studentName
                        }
                        if (model.dbCurrentChild != null) {
                            // A request already in flight is not duplicated.
                            if (!isRefreshing) {
                                LogUtil.d("请求首页数据")
                                model.requestHomeData()
                            }
                        } else {
                            // With no current child, the children and records are emptied and the
                            // empty record list is pushed to the row.
                            model.listChildren.clear()
                            model.mList.clear()
                            adapter?.submitList(model.mList)
                        }
                        adapterModule?.updateChild(model.dbCurrentChild)
                    }
                }
                launch {
                    model.flowRefresh.collect {
                        // This value becomes the shared gate checked before requests in onResume
                        // and in the child collector.
                        isRefreshing = it
                        LogUtil.d("isRefreshing = $isRefreshing")
                        if (isRefreshing) {
                            // The loading dialog is shown only when the layout is idle; a
                            // pull-to-refresh already shows its own header spinner.
                            if (binding.smartLayout.state == RefreshState.None) {
                                showLoading(LoadingState.ShowLoading)
                            }
                        } else {
                            showLoading(LoadingState.DismissLoading)
                            binding.smartLayout.finishRefresh()
                            // Records are tidied only once a refresh has finished.
                            sortData()
                        }
                        //用户公告
                        with(binding) {
                            // A fresh TopLineAdapter is set on every emission, so the banner
                            // always reflects the current listNotice.
                            noticeBanner.setAdapter(TopLineAdapter(model.listNotice))
                                .setOrientation(Banner.VERTICAL)
                                .setPageTransformer(AlphaPageTransformer())
                                .setOnBannerListener(object : OnBannerListener<HomeNotice> {
                                    override fun OnBannerClick(data: HomeNotice?, position: Int) {
                                        // Navigation is skipped for null or empty content and for
                                        // the fixed text compared here.
                                        if (!data?.content.isNullOrEmpty() && data?.content != "暂无数据") {
                                            Router.with()
                                                .hostAndPath("school/myNotice")
                                                .forward()
                                        }
                                    }
                                })
                        }
                        // The module adapter receives the child, the records and the binding
                        // values before its module list is resubmitted.
                        adapterModule?.updateChild(model.dbCurrentChild)
                        adapterModule?.updateList(model.mList)
                        adapterModule?.updateBindKy(model.isBindKy, model.userIdKy)
                        adapterModule?.submitList(model.listModules)
                    }
                }
                launch {
                    BaseApp.vm.flowStuConfig.collect {
                        // Student config updates reach the module adapter directly, independent of
                        // refreshes.
                        adapterModule?.updateStuConfig(it)
                    }
                }
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter starts on the original mList. Later, sortData hands it a replacement list
        // through submitList.
        adapter = SchoolHomeAdapter(model.mList)
        // Clicks within 500 ms are ignored. itemType picks the destination, and types without a
        // branch do nothing.
        adapter?.setOnDebouncedItemClick(500L) { adapter, v, position ->
            when (model.mList[position].itemType) {
                33 -> {
                    //门禁考勤
                    Router.with()
                        .hostAndPath("school/doorAttend")
                        .putString(
                            "date",
                            model.mList[position].xmCheckLastTimeBean?.checkDate
                        )
                        .forward()
                }

                35 -> {
                    //寝室考勤
                    Router.with()
                        .hostAndPath("school/qsAttend")
                        .putString(
                            "date",
                            model.mList[position].qsCheckLastTimeBean?.checkDate
                        )
                        .forward()
                }

                31 -> {
                    //消费
                    Router.with()
                        .hostAndPath("school/consumeHome")
                        .putString("end_time", model.mList[position].homeCostBean?.time)
                        .putString(
                            "balance",
                            model.mList[position].homeCostBean?.sum.toString()
                        )
                        .forward()
                }
            }
        }
        binding.rv1.apply {
            // The record row scrolls sideways.
            layoutManager = LinearLayoutManager(me, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = this@SchoolHomeFgt.adapter
        }

        // Built over model.listModules, the same list that onResume clears.
        adapterModule = SchHomeModuleAdapter(model.listModules)
        binding.rvModule.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = adapterModule
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("${javaClass.simpleName} onResume")
        // With a known user, children are reloaded on each resume unless a refresh is running.
        // Without a user, every list and both adapters are emptied.
        if (model.dbUser != null) {
            if (!isRefreshing) {
                model.requestChildrenData()
            }
        } else {
            model.listChildren.clear()
            model.mList.clear()
            adapter?.submitList(model.mList)
            model.listModules.clear()
            adapterModule?.submitList(model.listModules)
        }

    }

    override fun onStart() {
        super.onStart()
        LogUtil.e("${javaClass.simpleName} onStart")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.e("${javaClass.simpleName} onPause")
    }

    //展示选择孩子的弹框
    private fun showChooseChildDialog() {
        // The chooser cannot be dismissed by tapping outside it.
        XPopup.Builder(me)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(
                DialogChooseChild(me, model.dbUser?.phone ?: "",
                    object : DialogChooseChild.ChooseListener {
                        override fun choose(dbChildren: DbChildren) {
                            // All flags are cleared first, so at most one child ends up current.
                            // If no id matches, none is current.
                            model.listChildren.forEach {
                                it.isCurrent = false
                            }
                            for (child in model.listChildren) {
                                if (child.id == dbChildren.id) {
                                    child.isCurrent = true
                                    break
                                }

                            }
                            // Only the flags are saved here; the fragment neither changes its UI
                            // nor makes a request at this point.
                            ObjectBox.putChildren(model.listChildren)
                        }
                    })
            )
            .show()
    }

    private fun sortData() {
        LogUtil.sysPrintln("数据条数: ${model.mList.size}")
        // distinct relies on the items' equals and yields a new list, so model.mList is reassigned
        // rather than changed in place.
        model.mList = model.mList.distinct().toMutableList()
        if (model.mList.size > 1) {
            // Newest first: times 5, 9, 7 become 9, 7, 5.
            model.mList.sortByDescending { it.time }
        }
        // The row receives the new list object built above.
        adapter?.submitList(model.mList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.e("onDestroyView()")
    }
}
