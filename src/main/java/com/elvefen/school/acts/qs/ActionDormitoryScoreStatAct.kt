/*
 * Shows a student's dormitory score statistics for a chosen date range. beginTime and endTime hold
 * the range as yyyy-MM-dd strings. The week, month and custom-date controls each set them and call
 * autoRefresh, whose listener runs requestData. requestData posts the student id and range and
 * puts the single returned stat, if any, into mList. It shows an empty state view when there is no
 * stat, and finishes the refresh whichever way the request ends.
 */
package com.elvefen.school.acts.qs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elvefen.school.adapter.DormitoryScoreHomeAdapter
import com.elvefen.school.bean.DormitoryScoreStat
import com.elvefen.school.databinding.ActActionDormitoryScoreStatBinding
import com.elvefen.school.dialogs.DialogCustomChooseDate
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.joda.time.DateTime
import rxHttp.RxHttp

class ActionDormitoryScoreStatAct : BaseAct<ActActionDormitoryScoreStatBinding>() {

    private var endTime = ""
    private var beginTime: String = ""
    private var mList = mutableListOf<DormitoryScoreStat>()
    private var mAdapter: DormitoryScoreHomeAdapter? = null
    private var dbChild: DbChildren? = null
    /**
     * Captured once when the activity is created, so the week and month buttons compute from that
     * moment, not from the click time.
     */
    private val dateTime = DateTime()
    private var picker: BasePopupView? = null
    private var commonChoseDateDialog: DialogCustomChooseDate? = null

    override fun getViewBinding(): ActActionDormitoryScoreStatBinding {
        return ActActionDormitoryScoreStatBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The range control's "today" option is hidden on this screen.
        binding.dataChooseLayout.rbToday.visibility = View.GONE
        initTopBarLayout(binding.bar.topBarLayout, "寝室评分")
        endTime = DateTime().toString("yyyy-MM-dd")
        // The initial range runs from Monday of the current week (Joda's day 1) to today; on a
        // Wednesday it covers Monday through Wednesday.
        beginTime = DateTime().withDayOfWeek(1).toString("yyyy-MM-dd")
        initPicker()
        dbChild = BaseApp.vm.dbChildren
        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {
        binding.dataChooseLayout.rbCustom.setOnClickListener {
            picker?.show()
        }
        binding.dataChooseLayout.rbMonth.setOnClickListener {
            beginTime = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
            // withMaximumValue moves to the month's last day, so a 30-day month ends on the 30th.
            endTime = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
            binding.refreshLayout.autoRefresh()
        }
        binding.dataChooseLayout.rbWeek.setOnClickListener {
            beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
            // Unlike the initial range, the week button covers Monday through Sunday, including
            // days after today.
            endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
            binding.refreshLayout.autoRefresh()
        }
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = DormitoryScoreHomeAdapter(mList)
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = mAdapter
    }

    private fun initPicker() {
        // The guard builds the dialog and its popup only once, so repeated calls reuse the same
        // picker.
        if (commonChoseDateDialog == null) {
            commonChoseDateDialog = DialogCustomChooseDate(me, object : DialogCustomChooseDate.OnChooseDateListener {
                override fun onChooseDate(startTimeStr: String, endTimeStr: String) {
                    beginTime = startTimeStr
                    endTime = endTimeStr
                    binding.refreshLayout.autoRefresh()
                }
            })
            // picker stays null until this runs, which is why the custom button calls show through
            // a safe call.
            picker = XPopup.Builder(me)
                .atView(binding.viewLine)
                .asCustom(commonChoseDateDialog)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {
        RxHttp.postJson("room/queryStuScoreStatisDetailsByTwoDate")
            .setDomainIfAbsent("http://app.school.example/")
            .add("stuId", dbChild?.studentId)
            .add("beginDate", beginTime)
            .add("endDate", endTime)
            .toObservableResultByResp<DormitoryScoreStat?>(typeOf<DormitoryScoreStat?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DormitoryScoreStat?>>() {
                override fun onSuccess(data: ResponseBean<DormitoryScoreStat?>) {
                    // Clearing first makes each response replace the previous one, so the list
                    // holds at most one item.
                    mList.clear()
                    if (data.result != null) {
                        mList.add(data.result!!)
                    }
                    if (mList.isNullOrEmpty()) {
                        // Clears the rows before enabling the empty-state layout, so the list is
                        // empty whenever the result is null.
                        mAdapter?.submitList(null)
                        mAdapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                        mAdapter?.isStateViewEnable = true
                    } else {
                        mAdapter?.submitList(mList)
                    }
                }

                // On failure the list keeps whatever the previous successful request showed.
                override fun onFail(msg: String) {
                }

                override fun onFinish() {
                    super.onFinish()
                    // Running in onFinish stops the refresh indicator after both success and
                    // failure.
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

}
