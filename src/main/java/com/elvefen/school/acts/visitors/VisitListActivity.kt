/*
 * Shows a pull-to-refresh list of visitor appointment records for the child held in BaseApp.vm,
 * and lets the user open one record's details or start a new visit. initView triggers autoRefresh,
 * whose listener calls requestData; each successful result replaces the shared list and is
 * submitted to the adapter, or an empty-state layout is shown when nothing comes back. The
 * floating tvQuestion button shrinks and fades while the list scrolls and grows back once
 * scrolling stops. A "refreshVisitList" string event from FEvent triggers the same refresh.
 */
package com.elvefen.school.acts.visitors

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.elvefen.school.adapter.VisitListAdapter
import com.elvefen.school.bean.VisitListBean
import com.elvefen.school.databinding.ActVisitListBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.ky.libBase.sealeds.ResultForNetwork
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import rxHttp.RxHttp

class VisitListActivity : BaseAct<ActVisitListBinding>() {

    /**
     * Backing records shared by the adapter and the item click handler; requestData clears and
     * refills it, so a clicked position indexes the latest loaded records.
     */
    private val list = mutableListOf<VisitListBean>()
    private var mAdapter: VisitListAdapter? = null
    /**
     * Assigned only in initView, so requestData keeps using that child's studentId until the
     * activity is created again.
     */
    private var defaultChild: DbChildren? = null

    override fun getViewBinding(): ActVisitListBinding = ActVisitListBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout,"访客预约")
        defaultChild = BaseApp.vm.dbChildren

        binding.tvQuestion.text="发起\n拜访"
        // Starts the first load through the refresh listener set in initListener, which calls
        // requestData.
        binding.smartLayout.autoRefresh()
    }

    override fun initListener() {
        binding.tvQuestion.setOnClickListener{
            // Only navigates; this list reloads when a "refreshVisitList" event reaches the
            // collector in initLifecycle.
            Router.with(me)
                .hostAndPath("school/visitSubmit")
                .forward()
        }
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = VisitListAdapter(list).apply {
            // The tapped record is passed to the details screen as a JSON string under the "data"
            // key.
            setOnItemClickListener { _, view, position ->
                Router.with(me)
                    .hostAndPath("school/visitDetails")
                    .putString("data",GsonUtils.toJson(this@VisitListActivity.list[position]))
                    .forward()
            }
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(me)
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // SCROLL_STATE_IDLE brings the button back; dragging or settling hides it so
                    // it does not cover the list.
                    when(newState) {
                        //停止滚动
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            showAnimator()
                        }
                        //正在被外部拖拽,一般为用户正在用手指滚动
                        //自动滚动开始
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                            hideAnimator()
                        }
                    }
                }
            })

        }

    }
    override fun initLifecycle() {
        super.initLifecycle()
        //flow接收eventBus消息
        lifecycleScope.launch {
            // With CREATED, the collection starts when the activity is created and is cancelled
            // when it is destroyed.
            this@VisitListActivity.repeatOnLifecycle(Lifecycle.State.CREATED){
                launch {
                    FEvent.flowOf(String::class.java)
                        .collect {
                            // Only the exact string "refreshVisitList" reacts; any other string
                            // event is ignored.
                            when(it){
                                "refreshVisitList"->{
                                    binding.smartLayout.autoRefresh()
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Each call builds a new 600 ms animator that always starts from full size and opacity, so a
     * dragging event followed by a settling event restarts the shrink from scale 1.
     */
    private fun hideAnimator() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.tvQuestion, scaleX,scaleY,alpha)
        animator.duration=600
        animator.start()
    }

    /**
     * Mirrors hideAnimator, always starting from scale 0 and alpha 0, so the button pops to
     * invisible before growing back.
     */
    private fun showAnimator() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.tvQuestion, scaleX,scaleY,alpha)
        animator.duration=600
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        }
        )
        animator.start()
    }

    private fun requestData(){
        // Posts a JSON body whose openId is the child's studentId; the domain applies only when
        // the request has none of its own.
        RxHttp.postJson("informate/visitors/recordList")
            .setDomainIfAbsent("http://api.school.example/")
            .add("openId",defaultChild?.studentId)
            .toObservableResultByResp<MutableList<VisitListBean>?>(typeOf<MutableList<VisitListBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3{
                // Only OnSuccess and OnFinish do work; OnFail leaves the previous records and
                // adapter contents as they were.
                when(it){
                    ResultForNetwork.OnStart->{}
                    is ResultForNetwork.OnSuccess<*>->{
                        // a refresh replaces the previous records instead of appending to them
                        list.clear()
                        ((it.data as ResponseBean<*>).result as List<VisitListBean>?)?.let { it1 -> list.addAll(it1) }
                        // A null or empty result clears the adapter and switches on the view_empty
                        // state layout.
                        if (list.isNotEmpty()) {
                            mAdapter?.submitList(list)
                        }else{
                            mAdapter?.submitList(null)
                            mAdapter?.setStateViewLayout(me,R.layout.view_empty)
                            mAdapter?.isStateViewEnable = true
                        }

                    }
                    is ResultForNetwork.OnFail->{}
                    // Ends the pull-to-refresh spinner for both successful and failed requests.
                    ResultForNetwork.OnFinish->{
                        binding.smartLayout.finishRefresh()
                    }

                }
            })
    }
}
