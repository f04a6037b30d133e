/*
 * Fragment for a school home screen with two sections, Ky and Xyd, each showing modules for a
 * selected child. Global flows in BaseApp.vm supply the user and current children. Each change is
 * stored in the view model and starts that section's request. The view model's two refresh flows
 * emit true while loading and false when done. Each false result updates the loading indicator,
 * that section's visibility and its adapter, then the shared empty view. Pull-to-refresh and
 * onResume call requestData. The two child-choosing dialogs mark one child current and hand the
 * list back to BaseApp.vm or ObjectBox.
 */
package com.elvefen.school

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.target

import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.elvefen.school.adapter.NoticeAdapter
import com.elvefen.school.adapter.SchHomeModuleAdapter2
import com.elvefen.school.bean.HomeModuleChildBean
import com.elvefen.school.bean.HomeNotice
import com.elvefen.school.databinding.FgtSchoolHome2Binding
import com.elvefen.school.dialogs.DialogChooseChild
import com.elvefen.school.dialogs.DialogChooseChildKy
import com.elvefen.school.viewModel.SchoolHomeViewModel2
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseFgt
import com.ky.libBase.bean.ChildKyBean
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.sealeds.LoadingState
import com.ky.libBase.utils.BigDecimalUtil
import com.ky.libBase.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.impl.Router
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.transformer.AlphaPageTransformer

import kotlinx.coroutines.launch

import rxhttp.wrapper.utils.GsonUtil

class SchoolHomeFgt2 : BaseFgt<FgtSchoolHome2Binding>() {

    /**
     * Holds the lists the adapters and dialogs read and change by reference, so the fragment and
     * adapters work on the same list objects.
     */
    private val viewModel: SchoolHomeViewModel2 by viewModels()

    /**
     * Both adapters stay null until initAdapter runs; the collectors call them through ?. so
     * updates before then do nothing.
     */
    private var adapterModule: SchHomeModuleAdapter2? = null
    private var adapterModuleKy: SchHomeModuleAdapter2? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgtSchoolHome2Binding {
        return FgtSchoolHome2Binding.inflate(inflater, container, false)
    }

    override fun initView() {

        // The add button and both account switchers get pressed-state alpha and scale feedback.
        ClickUtils.applyPressedViewAlpha(binding.ivAdd, binding.layoutChangeAccountKy, binding.layoutChangeAccountXyd)
        ClickUtils.applyPressedViewScale(
            binding.ivAdd,
            binding.layoutChangeAccountKy,
            binding.layoutChangeAccountXyd
        )

        binding.btnRecharge.setChangeAlphaWhenPress(true)
        // Placeholder balance shown until the first Ky refresh finishes with children present.
        binding.tvBalance.text = "0.00"
    }

    override fun initListener() {

        binding.ivAdd.setOnClickListener {
            // Both bind buttons open the same route, behind the login interceptor.
            Router.with(me).hostAndPath("school/bindHome").interceptorNames("interceptorLogin")
                .forward()
        }

        binding.btnBindAccount.setOnClickListener {
            Router.with(me).hostAndPath("school/bindHome").interceptorNames("interceptorLogin")
                .forward()
        }

        // Pull-to-refresh reloads everything; the refresh animation is ended by finishRefresh in
        // the false branch of either refresh collector.
        binding.smartLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.requestData()
            }
        })

        binding.layoutChangeAccountXyd.setOnClickListener {
            showChooseChildDialogXyd()
        }

        binding.layoutChangeAccountKy.setOnClickListener {
            showChooseChildDialogKy()
        }

        binding.btnRecharge.setOnClickListener {
            // The discount list is passed to the recharge page as JSON under the key json_data.
            Router.with(me).hostAndPath("school/rechargeOnlineKy").putString(
                "json_data",
                GsonUtil.toJson(viewModel.listDiscountKy)
            ).forward()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // The click handler indexes viewModel.listModulesKy by position, so the adapter must keep
        // showing that same list; later submitList calls pass it again.
        adapterModuleKy = SchHomeModuleAdapter2(viewModel.listModulesKy)
        adapterModuleKy?.setOnDebouncedItemClick(500, BaseQuickAdapter.OnItemClickListener<HomeModuleChildBean> { _, _, position ->
            adapterModuleKy?.goPageXyd(viewModel.listModulesKy[position])
        })
        // Four columns; nested scrolling is off so the grid does not scroll on its own inside the
        // outer layout.
        binding.rvKy.layoutManager = GridLayoutManager(me, 4)
        binding.rvKy.isNestedScrollingEnabled = false
        binding.rvKy.setHasFixedSize(true)
        binding.rvKy.adapter = adapterModuleKy

        // The Xyd grid is set up the same way and also opens pages through goPageXyd.
        adapterModule = SchHomeModuleAdapter2(viewModel.listModules)
        adapterModule?.setOnDebouncedItemClick(500, BaseQuickAdapter.OnItemClickListener<HomeModuleChildBean> { _, _, position ->
            adapterModule?.goPageXyd(viewModel.listModules[position])
        })
        binding.rvXyd.layoutManager = GridLayoutManager(me, 4)
        binding.rvXyd.isNestedScrollingEnabled = false
        binding.rvXyd.setHasFixedSize(true)
        binding.rvXyd.adapter = adapterModule
    }

    override fun initLifecycle() {
        super.initLifecycle()

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors follow the view's lifecycle and write to binding, so they stop when
            // the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    BaseApp.vm.userFlow.collect {
                        // Cached so onResume can tell whether a user exists yet.
                        viewModel.dbUser = it
                    }
                }

                launch {
                    BaseApp.vm.flowCurrentChild.collect {
                        // Each emission updates the name and starts the Xyd request in the
                        // enclosing coroutine scope, so the request is cancelled with the
                        // collector. Clearing listChildren when there is no child lets the empty
                        // check hide the section.
                        viewModel.dbCurrentChild = it
                        LogUtil.d("当前孩子：${viewModel.dbCurrentChild}")
                        binding.tvNameXyd.text = viewModel.dbCurrentChild?.studentName ?: ""
                        if (viewModel.dbCurrentChild == null) {
                            viewModel.listChildren.clear()
                        }
                        viewModel.requestHomeXyd(this)
                        adapterModule?.updateChild(viewModel.dbCurrentChild)
                    }
                }

                launch {
                    BaseApp.vm.flowChildKy.collect {
                        viewModel.currentChildKy = it
                        binding.tvNameKy.text = viewModel.currentChildKy?.userName ?: ""
                        if (viewModel.currentChildKy == null) {
                            viewModel.listChildrenKy.clear()
                        }
                        // Same pattern for Ky: a null child clears listChildrenKy before the
                        // request.
                        viewModel.requestHomeKy(this)
                    }
                }

                launch {
                    BaseApp.vm.flowStuConfig.collect {
                        // Pushes the student config to the Xyd adapter whenever it changes.
                        adapterModule?.updateStuConfig(it)
                    }
                }

                launch {
                    viewModel.flowRefreshKy.collect {
                        if (it) {
                            // The blocking loader shows only when no pull-to-refresh is running,
                            // so two indicators never appear together.
                            if (binding.smartLayout.state == RefreshState.None) {
                                showLoading(LoadingState.ShowLoading)
                            }
                        } else {
                            showLoading(LoadingState.DismissLoading)
                            binding.smartLayout.finishRefresh()
                            // With no Ky children, the Ky layout and the discount banner both
                            // hide, whatever module or discount data remains.
                            if (viewModel.listChildrenKy.isEmpty()) {
                                binding.layoutKy.visibility = View.GONE
                                binding.ivBanner.visibility = View.GONE
                            } else {
                                binding.layoutKy.visibility = View.VISIBLE

                                // The recharge button appears only when the view model found a
                                // recharge module.
                                binding.btnRecharge.visibility =
                                    if (viewModel.moduleKyRecharge == null) View.GONE else View.VISIBLE

                                // The balance is shown after dividing balanceKyF by "100" at scale
                                // 2; for example 1234 becomes 12.34.
                                binding.tvBalance.text = BigDecimalUtil.div(viewModel.balanceKyF, "100", 2)

                                adapterModuleKy?.submitList(viewModel.listModulesKy)

                                binding.ltModuleKy.visibility =
                                    if (viewModel.listModulesKy.isEmpty()) View.GONE else View.VISIBLE

                                if (viewModel.listDiscountKy.isEmpty()) {
                                    binding.ivBanner.visibility = View.GONE
                                } else {
                                    binding.ivBanner.visibility = View.VISIBLE

                                    val bannerView = binding.ivBanner
                                    val imageLoader = SingletonImageLoader.get(bannerView.context)
                                    val request = ImageRequest.Builder(bannerView.context)
                                        .data("http://img.schoolhome.example/app/home_banner.png")
                                        .target(bannerView)
                                        .diskCachePolicy(CachePolicy.DISABLED)
                                        .build()
                                    imageLoader.enqueue(request)
                                }
                            }
                            // Runs after either section finishes, because either one may have just
                            // become empty.
                            showEmptyView()
                        }
                    }
                }

                launch {
                    viewModel.flowRefresh.collect {
                        if (it) {
                            if (binding.smartLayout.state == RefreshState.None) {
                                showLoading(LoadingState.ShowLoading)
                            }
                        } else {
                            showLoading(LoadingState.DismissLoading)
                            binding.smartLayout.finishRefresh()
                            // The notice banner and all adapter state are set only when children
                            // exist; the child, bind and cost data are pushed before submitList so
                            // the new items use current values.
                            if (viewModel.listChildren.isEmpty()) {
                                binding.layoutXyd.visibility = View.GONE
                            } else {
                                binding.layoutXyd.visibility = View.VISIBLE
                                initNotice()
                                adapterModule?.updateChild(viewModel.dbCurrentChild)
                                adapterModule?.updateBindKy(viewModel.isBindKy, viewModel.userIdKy)
                                adapterModule?.updateCostBean(viewModel.costBean)
                                adapterModule?.submitList(viewModel.listModules)
                            }

                            showEmptyView()
                        }
                    }
                }
            }
        }
    }

    private fun showEmptyView() {
        // Both sections empty hides the whole refresh layout, so pull-to-refresh is unavailable
        // until a section fills again through onResume or a flow emission.
        if (viewModel.listChildrenKy.isEmpty() && viewModel.listChildren.isEmpty()) {
            LogUtil.sysPrintln("布局都隐藏,显示空布局")
            binding.smartLayout.visibility = View.GONE
            binding.ltEmpty.visibility = View.VISIBLE
        } else {
            LogUtil.sysPrintln("布局有存在,空布局隐藏")
            binding.smartLayout.visibility = View.VISIBLE
            binding.ltEmpty.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e(this::class.java.simpleName + " onResume")
        //如果有用户信息了,才请求数据
        if (viewModel.dbUser != null) {
            // Before userFlow has emitted, dbUser is null and no request is sent.
            viewModel.requestData()
        }
    }

    private fun initNotice() {
        // A null adapter marks the first call, which sets up the banner once. Later calls only
        // swap in the new notice list.
        if (binding.noticeBanner.adapter == null) {
            binding.noticeBanner.addBannerLifecycleObserver(this)
                .setAdapter(NoticeAdapter(viewModel.listNotice))
                // 1 = vertical orientation
                .setOrientation(1)
                .setPageTransformer(AlphaPageTransformer())
                .setOnBannerListener(OnBannerListener<HomeNotice> { data, _ ->
                    if (!data?.content.isNullOrEmpty() && data?.content != "暂无数据") {

                        Router.with()
                            .hostAndPath("school/myNotice")
                            .forward()

                    }
                })
        } else {
            binding.noticeBanner.setDatas(viewModel.listNotice)
        }
    }

    private fun showChooseChildDialogKy() {
        val dialog = DialogChooseChildKy(me, viewModel.listChildrenKy, object : DialogChooseChildKy.ChooseListener {
            override fun choose(dbChildren: ChildKyBean) {
                // All Ky children are first unmarked, then only the first child with the chosen
                // userId is marked and stored as currentChildKy. If none match, no child is
                // current.
                viewModel.listChildrenKy.forEach {
                    it.isCurrent = false
                }
                for (i in viewModel.listChildrenKy.indices) {
                    if (viewModel.listChildrenKy[i].userId == dbChildren.userId) {
                        viewModel.listChildrenKy[i].isCurrent = true
                        viewModel.currentChildKy = viewModel.listChildrenKy[i]
                        break
                    }
                }
                // The whole list is handed to BaseApp.vm rather than just the chosen child.
                BaseApp.vm.updateChildKy(viewModel.listChildrenKy)
            }
        })
        // Touching outside does not close the dialog.
        XPopup.Builder(me)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(dialog)
            .show()
    }

    private fun showChooseChildDialogXyd() {
        // Without a user the dialog receives an empty phone string.
        val phone = viewModel.dbUser?.phone ?: ""
        val chooseListener = object : DialogChooseChild.ChooseListener {
            override fun choose(dbChildren: DbChildren) {
                // Marks by id, as in the Ky dialog, but only persists the list to ObjectBox.
                // Unlike the Ky path, it does not set dbCurrentChild here.
                viewModel.listChildren.forEach {
                    it.isCurrent = false
                }
                for (i in viewModel.listChildren.indices) {
                    if (viewModel.listChildren[i].id == dbChildren.id) {
                        viewModel.listChildren[i].isCurrent = true
                        break
                    }
                }
                ObjectBox.putChildren(viewModel.listChildren)
            }
        }
        val dialog = DialogChooseChild(me, phone, chooseListener)
        XPopup.Builder(me)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(dialog)
            .show()
    }
}
