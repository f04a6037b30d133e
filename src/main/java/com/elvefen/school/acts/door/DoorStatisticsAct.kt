/*
 * Shows a child's door attendance statistics for a chosen date range, as three rows for morning,
 * afternoon and night. beginTime and endTime are shared state: the radio group and the confirm
 * button write them, and requestData and every cell-click route read them. Each reload goes
 * through the same path: autoRefresh on smartLayout fires the refresh listener, which calls
 * requestData, whose onSuccess rebuilds the three rows and submits them to the adapter. A reload
 * starts from initView when defaultChild is already set, and otherwise from the first emission of
 * BaseApp.vm.flowCurrentChild.
 */
package com.elvefen.school.acts.door

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.DoorAttendStatisticsBean
import com.elvefen.school.bean.DoorAttendStatisticsShowBean
import com.elvefen.school.databinding.ActDoorStatisticsBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseAct
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

import org.joda.time.DateTime

import rxHttp.RxHttp

import java.util.Date

/**
 * 考勤统计
 */
class DoorStatisticsAct : BaseAct<ActDoorStatisticsBinding>() {
    @JvmField
    var defaultChild: DbChildren? = null

    /**
     * The adapter is built on this list, and onSuccess refills it with exactly three rows in the
     * fixed order morning, afternoon, night. The click handlers depend on that order, because they
     * map row positions 0, 1 and 2 to the prefixes am, pm and ng.
     */
    private val list: MutableList<DoorAttendStatisticsShowBean> = mutableListOf()
    private var adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, QuickViewHolder>? = null
    /**
     * Both pickers are built once in initPickers and open on whatever beginTime and endTime held
     * at that moment.
     */
    private var pickerStart: CalendarPicker? = null
    private var pickerEnd: CalendarPicker? = null

    /**
     * Only the date part is used: every consumer formats these with yyyy-MM-dd, so the time of day
     * never reaches the server or the detail page.
     */
    private var beginTime: DateTime? = null
    private var endTime: DateTime? = null

    override fun getViewBinding(): ActDoorStatisticsBinding {
        return ActDoorStatisticsBinding.inflate(layoutInflater)
    }

    /**
     * Both dates start as today to match the first radio option. The two labels get placeholder
     * strings that the confirm button later compares against to tell whether a date has been
     * picked. initPickers runs after the dates are set so that both pickers open on today.
     */
    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "考勤统计")
        binding.btnConfirm.setChangeAlphaWhenPress(true)
        beginTime = DateTime()
        endTime = DateTime()

        binding.tvStartTime.text = "开始时间"
        binding.tvEndTime.text = "截止时间"
        initPickers()

        // With no child known yet, no request is made here; the flowCurrentChild collector in
        // initLifecycle starts the first load instead.
        if (defaultChild != null) {
            binding.smartLayout.autoRefresh()
        }
    }

    /**
     * Each preset option sets the range, hides the custom date row and reloads. The custom option
     * only shows the row and waits for the confirm button.
     */
    override fun initListener() {
        binding.rgTime.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rg_time_rb1) {    //今日
                binding.llTimeSelect.visibility = View.GONE
                beginTime = DateTime()
                endTime = DateTime()
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb2) {    //本周
                binding.llTimeSelect.visibility = View.GONE
                // Joda numbers days of the week ISO-style, with 1 for Monday. Run on a Thursday,
                // this gives the Monday of the same week at the current time of day, which then
                // formats as that Monday's date.
                beginTime = DateTime().withDayOfWeek(1)
                endTime = DateTime()
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb3) {    //本月
                binding.llTimeSelect.visibility = View.GONE
                // This gives the first day of the current month, so the range runs from the 1st up
                // to today.
                beginTime = DateTime().withDayOfMonth(1)
                endTime = DateTime()
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb4) {    //自定义
                binding.llTimeSelect.visibility = View.VISIBLE
            }
        }

        binding.tvStartTime.setOnClickListener { pickerStart?.show() }
        binding.tvEndTime.setOnClickListener { pickerEnd?.show() }
        // The confirm button reloads only after both labels hold picked dates. It does not check
        // that the start date falls on or before the end date.
        binding.btnConfirm.setOnClickListener {
            if (binding.tvStartTime.text.toString() == "开始时间") {
                ToastUtil.info("请选择开始时间！")
                return@setOnClickListener
            }

            if (binding.tvEndTime.text.toString() == "截止时间") {
                ToastUtil.info("请选择截止时间！")
                return@setOnClickListener
            }

            // Joda's DateTime(Object) constructor parses the yyyy-MM-dd text written by the picker
            // callbacks as an ISO date, at the start of that day in the default zone.
            beginTime = DateTime(binding.tvStartTime.text.toString())
            endTime = DateTime(binding.tvEndTime.text.toString())
            binding.smartLayout.autoRefresh()
        }

        // This listener is the only caller of requestData, so every autoRefresh call in this class
        // ends up here.
        binding.smartLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData()
            }
        })
    }

    override fun initAdapter() {
        super.initAdapter()
        // Each row shows an icon, a title and two attendance blocks, each with a rule time and
        // three counts.
        adapter = object : BaseQuickAdapter<DoorAttendStatisticsShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DoorAttendStatisticsShowBean?
            ) {
                // Here icon is a mipmap resource id supplied in onSuccess. It is passed to Coil as
                // Any, and Coil loads it as an Android resource.
                val iv = holder.getView<ImageView>(R.id.iv)
                val any: Any? = item?.icon
                SingletonImageLoader.get(iv.context).enqueue(
                    ImageRequest.Builder(iv.context)
                        .data(any)
                        .target(iv)
                        .build()
                )

                // When the response lacks a section, info is null and the cells fall back to
                // "--:--" for the rule time and "0" for each count.
                holder.setText(R.id.tv_title, item?.title ?: "")
                holder.setText(R.id.tv_rule_time1, item?.info?.ruleTime1 ?: "--:--")
                holder.setText(R.id.tv_zc1, item?.info?.zc1 ?: "0")
                holder.setText(R.id.tv_cd1, item?.info?.cd1 ?: "0")
                holder.setText(R.id.tv_wd1, item?.info?.wd1 ?: "0")

                holder.setText(R.id.tv_rule_time2, item?.info?.ruleTime2 ?: "--:--")
                holder.setText(R.id.tv_zc2, item?.info?.zc2 ?: "0")
                holder.setText(R.id.tv_zt2, item?.info?.zt2 ?: "0")
                holder.setText(R.id.tv_wd2, item?.info?.wd2 ?: "0")
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_door_attend_statistics, parent)
            }
        }.apply {
            // Six cell handlers share one pattern: the type is the row prefix followed by the
            // cell's column suffix. For example, tapping ll_cd1 on row 1 gives "pmcd1". Any
            // position past 2 yields the bare suffix.
            addOnItemChildClickListener(R.id.ll_zc1, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "zc1"
                    // The detail route gets the same yyyy-MM-dd range as the statistics request,
                    // with an empty string for a null date.
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })

            // This handler follows the ll_zc1 pattern with the suffix cd1, so row 0 gives "amcd1".
            addOnItemChildClickListener(R.id.ll_cd1, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "cd1"
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })

            // This handler follows the ll_zc1 pattern with the suffix wd1, so row 2 gives "ngwd1".
            addOnItemChildClickListener(R.id.ll_wd1, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "wd1"
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })

            // This handler follows the ll_zc1 pattern with the suffix zc2, for the second
            // attendance block.
            addOnItemChildClickListener(R.id.ll_zc2, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "zc2"
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })

            // This handler follows the ll_zc1 pattern with the suffix zt2. It is the only column
            // that exists in the second block and not the first.
            addOnItemChildClickListener(R.id.ll_zt2, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "zt2"
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })

            // This handler follows the ll_zc1 pattern with the suffix wd2, for the second
            // attendance block.
            addOnItemChildClickListener(R.id.ll_wd2, object :
                BaseQuickAdapter.OnItemChildClickListener<DoorAttendStatisticsShowBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<DoorAttendStatisticsShowBean, *>,
                    view: View,
                    position: Int
                ) {
                    val type = when (position) {
                        0 -> "am"
                        1 -> "pm"
                        2 -> "ng"
                        else -> ""
                    } + "wd2"
                    Router.with()
                        .hostAndPath("school/doorAbnormalDetail")
                        .putString("type", type)
                        .putString("start_time", beginTime?.toString("yyyy-MM-dd") ?: "")
                        .putString("end_time", endTime?.toString("yyyy-MM-dd") ?: "")
                        .forward()
                }
            })
        }

        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = adapter
    }

    /**
     * repeatOnLifecycle restarts the collector each time the screen returns to STARTED and cancels
     * it when the screen stops. Only the first value is adopted while defaultChild is null, so
     * later changes to the current child do not affect this screen. If the flow emits null,
     * defaultChild stays null and each emission still triggers a reload with empty ids.
     */
    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    BaseApp.vm.flowCurrentChild.collect {
                        if (defaultChild == null) {
                            defaultChild = it
                            binding.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * The single-date pickers only write a yyyy-MM-dd string into their label. beginTime and
     * endTime change only when confirm parses those labels.
     */
    private fun initPickers() {
        pickerStart = PickerUtils.createCalendarPickerSingle(me, null,
            beginTime?.millis ?: System.currentTimeMillis(),
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    // This format must stay one that DateTime(String) can parse, because the
                    // confirm button reads it back from the label.
                    binding.tvStartTime.text = DateTime(date).toString("yyyy-MM-dd")
                }

                override fun onMonthChanged(date: Date) {}
            })
        pickerEnd = PickerUtils.createCalendarPickerSingle(me, null,
            endTime?.millis ?: System.currentTimeMillis(),
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    binding.tvEndTime.text = DateTime(date).toString("yyyy-MM-dd")
                }

                override fun onMonthChanged(date: Date) {}
            })
    }

    /**
     * Sends the child's two ids and the current range as form fields. beginTime and endTime have
     * been non-null since initView, so both dates are normally present.
     */
    private fun requestData() {
        RxHttp.postForm("check-read/xmCheckStatistics/queryXmCheckStatistics")
            .setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .add("childId", defaultChild?.id ?: "")
            .add("beginTime", beginTime?.toString("yyyy-MM-dd"))
            .add("endTime", endTime?.toString("yyyy-MM-dd"))
            .toObservableResultByResp<DoorAttendStatisticsBean?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DoorAttendStatisticsBean?>>() {
                override fun onSuccess(data: ResponseBean<DoorAttendStatisticsBean?>) {
                    // Clearing first means a response with a null result still produces three
                    // rows, each with null info, which then render the default values.
                    list.clear()
                    list.add(DoorAttendStatisticsShowBean(com.ky.libBase.R.mipmap.ic_door_attend3_morning, "上午考勤", data.result?.am))
                    list.add(DoorAttendStatisticsShowBean(com.ky.libBase.R.mipmap.ic_door_attend3_noon, "下午考勤", data.result?.pm))
                    list.add(DoorAttendStatisticsShowBean(com.ky.libBase.R.mipmap.ic_door_attend3_night, "晚上考勤", data.result?.ng))
                    adapter?.submitList(list)
                }

                override fun onFail(msg: String) {
                }

                // The refresh indicator that autoRefresh started is closed here, after the request
                // ends.
                override fun onFinish() {
                    super.onFinish()
                    binding.smartLayout.finishRefresh()
                }
            })
    }
}
