/*
 * Shows the user's appointment records as a paged list inside a pull-to-refresh layout. The
 * layout's refresh and load-more callbacks both call requestData, which posts stuId, a page number
 * and a page size of 20. On success it either replaces or appends to mList, the one list the
 * adapter displays. pageNo is shared state: it is reset on refresh and advanced only after a
 * load-more succeeds. A posted String event can trigger a reload, and tapping a row routes to the
 * detail screen with that row's id.
 */
package com.elvefen.school.acts.appointment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.elvefen.school.adapter.MyAppointmentAdapter
import com.elvefen.school.bean.MyAppointmentBean
import com.elvefen.school.databinding.ActAppointmentMyBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import rxHttp.RxHttp

class MyAppointmentAct : BaseAct<ActAppointmentMyBinding>() {

  /**
   * This is the single backing list: requestData clears or appends to it in place and then
   * resubmits it, and the click handler reads ids from it by position.
   */
  private val mList = mutableListOf<MyAppointmentBean>()
  private var adapter: MyAppointmentAdapter? = null

  /**
   * Starts at 1. It is reset to 1 on every refresh and advanced after each successful load-more
   * request.
   */
  private var pageNo = 1

  /**
   * Set from the "stuId" extra by MyAppointmentAct_Inject; if no such extra is present it stays
   * empty and is sent as is.
   */
  var stuId = ""

  override fun getViewBinding() = ActAppointmentMyBinding.inflate(layoutInflater)

  override fun initView() {
    initTopBarLayout(binding.bar.topBarLayout, "我的预约")
    // autoRefresh fires onRefresh, so the first load takes the same path as a manual
    // pull-to-refresh.
    binding.smartLayout.autoRefresh()
  }

  override fun initListener() {
    binding.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the request so that a refresh always asks for page 1.
        pageNo = 1
        requestData(true)

      }

      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNo is not changed here: requestData asks for pageNo + 1 and commits the increment
        // only on success, so a failed load-more retries the same page.
        requestData(false)
      }
    })
  }


  override fun initLifecycle() {
    super.initLifecycle()
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        launch {
          // Reload the list when the refresh event is posted
          FEvent.flowOf(String::class.java).collect {
            // Only this exact string triggers a reload; any other String event is ignored.
            if (it == "refreshMyAppointmen") {
              binding.smartLayout.autoRefresh()
            }
          }
        }
      }
    }
  }

  override fun initAdapter() {
    super.initAdapter()


    adapter = MyAppointmentAdapter(mList).apply {
      animationEnable = true
      setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
      // position indexes mList, which is the list last submitted to the adapter.
      setOnItemClickListener { _, _, position ->
        Router.with(me)
          .hostAndPath("school/appointmentDetail")
          .putString("id", mList[position].id)
          .forward()
      }
    }
    binding.rv.layoutManager = LinearLayoutManager(me)
    binding.rv.adapter = adapter
  }


  private fun requestData(isRefresh: Boolean) {
    RxHttp.postJson("informate/reserveInfo/reserveUserRecord")
      .setDomainIfAbsent("http://api.school.example/")
      .add("stuId", stuId)
      .add("pageNo", if (isRefresh) pageNo else pageNo + 1)
      .add("pageSize", 20)
      .toObservableResultByResp<MutableList<MyAppointmentBean>?>()
      .lifeOnMain(this)
      .subscribe(MyObserver3 {
        when (it) {
          is ResultForNetwork.OnFinish -> {
            // Both indicators are stopped here, whichever action started the request.
            binding.smartLayout.finishRefresh()
            binding.smartLayout.finishLoadMore()
          }

          is ResultForNetwork.OnSuccess -> {
            val result = it.data.result
            if (!isRefresh) {
              pageNo++
            }
            // Fewer than 20 rows means this is the last page; a null result counts as 0 rows.
            if ((result?.size ?: 0) < 20) {
              binding.smartLayout.setNoMoreData(true)
            }
            if (isRefresh) {
              mList.clear()
              result?.let { mList.addAll(it) }
              // An empty refresh clears the adapter and shows the empty-state layout instead of
              // the list.
              if (mList.isEmpty()) {
                adapter?.submitList(null)
                adapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty_two)
                adapter?.isStateViewEnable = true
              } else {
                adapter?.submitList(mList)
              }
            } else {
              // Load-more appends the new page to the rows already shown.
              result?.let { mList.addAll(it) }
              adapter?.submitList(mList)
            }
          }


          else -> {}
        }
      })

  }

}
