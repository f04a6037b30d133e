/*
 * Shows a list of bookable appointment items for the selected child, lets the user switch to
 * another child and book one chosen segment. initView reads the child list and the default child
 * from BaseApp.vm and builds the menu labels. Pull-to-refresh, and any FEvent string equal to
 * "refreshAppointmenHome", run requestData, which refills the shared list and submits it to the
 * adapter. Tapping an item's appointment button finds its selected segment and posts it through
 * commitAppointment, which opens the detail route when the reply code is 0.
 */
package com.elvefen.school.acts.appointment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.elvefen.school.R
import com.elvefen.school.adapter.AppointmentHomeAdapter
import com.elvefen.school.bean.AppointmentHomeBean
import com.elvefen.school.databinding.ActAppointmentHomeBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.ky.libBase.utils.ToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import rxHttp.RxHttp

/**
 * 预约大厅
 */
class AppointmentHomeAct : BaseAct<ActAppointmentHomeBinding>() {


    /**
     * Backing list shared by requestData, which clears and refills it, and the click handler,
     * which indexes it by adapter position, so both must see the same contents.
     */
    private val list: MutableList<AppointmentHomeBean> = mutableListOf()

    private var adapter: AppointmentHomeAdapter? = null

    //默认选择的孩子信息
    private var defaultChildren: DbChildren? = null

    //孩子列表信息
    private var childInfos: List<DbChildren>? = null

    //孩子姓名班级数组 用于切换孩子
    private var nameArray: Array<String>? = null


    override fun getViewBinding(): ActAppointmentHomeBinding = ActAppointmentHomeBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "预约大厅")
        binding.bar.topBarLayout.addRightTextButton("我的预约", com.qmuiteam.qmui.R.id.right)
            .setOnClickListener {
                Router.with(me)
                    .hostAndPath("school/appointmentMy")
                    .putString("stuId", defaultChildren?.studentId)
                    .forward()
            }

        // nameArray is built in the same order as childInfos, so a menu index picked in
        // showChooseChild maps straight back to the matching child.
        childInfos = BaseApp.vm.dbChildrenList
        defaultChildren = BaseApp.vm.dbChildren
        childInfos?.let {
            nameArray = Array(it.size) { "" }
            for (i in 0 until it.size) {
                // Each label is the student name, grade name and class name joined by single
                // spaces.
                nameArray!![i] = "${it[i].studentName} ${it[i].gradeName} ${it[i].className}"
            }
        }
        // With no default child, the string template renders the literal text "null(null null)".
        binding.tvNameClazz.text = "${defaultChildren?.studentName}(${defaultChildren?.gradeName} ${defaultChildren?.className})"
        // autoRefresh starts a refresh on the layout, and the refresh listener set in initListener
        // then calls requestData for the first load.
        binding.smartLayout.autoRefresh()
    }

    override fun initListener() {
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
        binding.rlChooseChildren.setOnClickListener {
            showChooseChild()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        // 收到刷新事件时重新请求列表
        lifecycleScope.launch {
            // repeatOnLifecycle(CREATED) restarts the collector each time the screen reaches
            // CREATED and cancels it when it drops below, and strings other than the refresh key
            // are ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    FEvent.flowOf(String::class.java).collect {
                        if (it == "refreshAppointmenHome")
                            requestData()
                    }
                }
            }
        }

    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = AppointmentHomeAdapter(list)
        adapter?.apply {
            animationEnable = true
            setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
            addOnItemChildClickListener(R.id.tv_appointment) { _, _, position ->
                var selectedPosition = -1
                for (i in 0 until  list[position].segmentList!!.size) {
                    if (list[position].segmentList!![i].isSelected)
                        selectedPosition = i
                }
                if (selectedPosition < 0) {
                    ToastUtil.info("请勾选要预约的项目！")
                    return@addOnItemChildClickListener
                }
                val segmentList = list[position].segmentList?.get(selectedPosition)
                commitAppointment(segmentList)
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = adapter

    }

    /**
     * 选孩子
     */
    private fun showChooseChild() {
        val biaoqian = nameArray
        // A null or empty name array shows a toast instead of opening an empty menu.
        if (biaoqian == null || biaoqian.isEmpty()) {
            ToastUtil.info("没有孩子可供选择")
            return
        }
        QMUIDialog.MenuDialogBuilder(me)
            .addItems(biaoqian) { dialog, which ->
                defaultChildren = childInfos?.get(which)
                binding.run {
                    tvNameClazz.text = "${defaultChildren?.studentName}(${defaultChildren?.gradeName} ${defaultChildren?.className})"
                    smartLayout.autoRefresh()
                }
                //切换孩子之后的操作
                dialog.dismiss()
            }
            .create()
            .show()


    }


    /**
     * 请求网络获取数据
     */
    private fun requestData() {
        // The request sends the current child's studentId, which is null when no child is
        // selected.
        RxHttp.postJson("informate/reserveInfo/list")
            .setDomainIfAbsent("http://api.school.example/")
            .add("stuId", defaultChildren?.studentId)
            .toObservableResultByResp<MutableList<AppointmentHomeBean>>()
            .lifeOnMain(this)
            .subscribe(MyObserver3{
                // OnFinish stops the refresh animation, and result types not matched here are
                // ignored.
                when (it) {
                    is ResultForNetwork.OnFinish -> binding.smartLayout.finishRefresh()
                    is ResultForNetwork.OnSuccess -> {
                        list.clear()
                        it.data.result?.let { it1 ->
                            list.addAll(it1)
                        }
                        // An empty result clears the adapter and turns on the empty-state layout
                        // instead of showing an empty list.
                        if (list.isEmpty()) {
                            adapter?.submitList(null)
                            adapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty_two)
                            adapter?.isStateViewEnable = true
                        } else {
                            // Each segment receives its parent bean's oftenType, converted with
                            // toInt, and its openStartTime, so the values are on the segment
                            // itself. A null segmentList throws at the !! operator.
                            list.forEach { bean ->
                                bean.segmentList!!.forEach { info ->
                                    info.oftenType = bean.oftenType.toInt()
                                    info.openStartTime = bean.openStartTime
                                }
                            }
                            adapter?.submitList(list)
                        }
                    }
                    else -> {}
                }
            })

    }


    /**
     * 提交预约
     *
     */
    private fun commitAppointment(info: AppointmentHomeBean.SegmentListBean?) {
        // The loading dialog opened here is closed by the OnFinish branch below.
        showLoading()
        RxHttp.postJson("informate/reserveInfo/addReserve")
            .setDomainIfAbsent("http://api.school.example/")
            .add("stuId", defaultChildren?.studentId)
            .add("id", info?.id)
            .add("reserveId", info?.reserveId)
            .toObservableResultByResp<Any>()
            .lifeOnMain(this)
            .subscribe(MyObserver3{
                when (it) {
                    is ResultForNetwork.OnFinish -> dismissLoading()
                    is ResultForNetwork.OnSuccess -> {
                        // Only code 0 counts as success. The "id" entry of attr is passed through
                        // toString, so a missing entry or a null attr map becomes the text "null".
                        if (it.data.code == 0) {
                            ToastUtil.success(it.data.msg)
                            Router.with(me).hostAndPath("school/appointmentDetail")
                                .putString("id", it.data.attr?.get("id").toString())
                                .forward()
                        } else {
                            ToastUtil.error(it.data.msg)
                        }
                    }
                    else -> {}
                }
            })


    }
}
