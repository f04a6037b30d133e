/*
 * Shows a student's consumption totals grouped by day, week or month over a chosen date range. One
 * radio group sets the grouping and another sets the range; a custom range uses two calendar
 * pickers and a confirm button. Every change calls autoRefresh, whose listener runs requestData.
 * requestData fetches flat rows, tags each with a group key and a sort key, and lets recursionData
 * fold them into section beans for the outer list. Each section binds its own child list, and
 * tapping a child row forwards that row's date span to a detail route.
 */
package com.elvefen.school.acts.consume.fgt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeTJBean
import com.elvefen.school.bean.ConsumeTjShowBean
import com.elvefen.school.databinding.FgtConsumeStatisticsDateBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseFgt
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rxHttp.RxHttp
import com.xiaojinzi.component.impl.Router

class ConsumeStatisticsDateFgt : BaseFgt<FgtConsumeStatisticsDateBinding>() {

    /**
     * Filled from BaseApp.vm.dbChildren in initView; its studentId is sent with the request and
     * with the detail route, or an empty string when it is null.
     */
    var defaultChild: DbChildren? = null
    private var mAdapter: BaseQuickAdapter<ConsumeTjShowBean, QuickViewHolder>? = null
    /**
     * Range bounds as yyyy-MM-dd strings; they start empty only so the first initView shows the
     * placeholder labels.
     */
    private var beginDate = ""
    private var endDate = ""
    /**
     * One of "day", "week" or "month"; sent as the dateType parameter and used to choose the parse
     * patterns in requestData and recursionData.
     */
    var dateType = "day"

    private var pickerStart: CalendarPicker? = null
    private var pickerEnd: CalendarPicker? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FgtConsumeStatisticsDateBinding.inflate(layoutInflater, container, false)

    /**
     * Built lazily on first access and never replaced, so every preset range is measured from that
     * same moment.
     */
    private val dateTime by lazy {
        DateTime()
    }

    override fun initView() {
        binding.btnConfirm.setChangeAlphaWhenPress(true)
        defaultChild = BaseApp.vm.dbChildren
        // On the first call both dates are still empty, so the labels show placeholders while the
        // two lines below set the query range to today; the confirm check relies on these
        // placeholder texts.
        binding.tvStartTime.text = if (beginDate.isEmpty()) "开始时间" else dateTime.toString("yyyy-MM-dd")
        binding.tvEndTime.text = if (endDate.isEmpty()) "截止时间" else dateTime.toString("yyyy-MM-dd")
        beginDate = dateTime.toString("yyyy-MM-dd")
        endDate = dateTime.toString("yyyy-MM-dd")

        // Runs after the dates are set, so both pickers open on today.
        initPickers()
        binding.smartLayout.autoRefresh()
    }

    override fun initListener() {
        // Changing the grouping keeps the current range and only refetches.
        binding.rg1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rg1_rb1 -> {
                    dateType = "day"
                    binding.smartLayout.autoRefresh()
                }
                R.id.rg1_rb2 -> {
                    dateType = "week"
                    binding.smartLayout.autoRefresh()
                }
                R.id.rg1_rb3 -> {
                    dateType = "month"
                    binding.smartLayout.autoRefresh()
                }
            }
        }

        // Range presets refetch at once; the custom option only reveals the picker row and waits
        // for confirm.
        binding.rgTime.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rg_time_rb1 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    beginDate = dateTime.toString("yyyy-MM-dd")
                    endDate = dateTime.toString("yyyy-MM-dd")
                    binding.smartLayout.autoRefresh()
                }
                R.id.rg_time_rb2 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    // Joda's ISO week runs from 1 (Monday) to 7 (Sunday), so on a Wednesday this
                    // spans from two days before to four days after.
                    beginDate = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                    endDate = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
                    binding.smartLayout.autoRefresh()
                }
                R.id.rg_time_rb3 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    beginDate = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                    // withMaximumValue gives the month's last day, e.g. 30 in a 30-day month or 28
                    // in a non-leap February.
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                    binding.smartLayout.autoRefresh()
                }
                R.id.rg_time_rb4 -> {
                    binding.llTimeSelect.visibility = View.VISIBLE
                }
            }
        }

        binding.tvStartTime.setOnClickListener {
            pickerStart?.show()
        }

        binding.tvEndTime.setOnClickListener {
            pickerEnd?.show()
        }

        // Validates by comparing label text with the placeholders, then copies the labels into the
        // range before refreshing.
        binding.btnConfirm.setOnClickListener {
            if (binding.tvStartTime.text.toString() == "开始时间") {
                ToastUtil.info("请选择开始时间")
                return@setOnClickListener
            }
            if (binding.tvEndTime.text.toString() == "截止时间") {
                ToastUtil.info("请选择截止时间")
                return@setOnClickListener
            }
            beginDate = binding.tvStartTime.text.toString()
            endDate = binding.tvEndTime.text.toString()
            binding.smartLayout.autoRefresh()
        }

        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    /**
     * Section beans that back the outer adapter; cleared and rebuilt on each successful response.
     */
    private var list: MutableList<ConsumeTjShowBean> = arrayListOf()
    /**
     * Starts from dateType's initial "day" and is updated only after a successful non-empty
     * grouping, so child rows are parsed with the pattern of the data on screen even if the user
     * switched type while a request was pending.
     */
    private var listDateType = dateType
    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object : BaseQuickAdapter<ConsumeTjShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: ConsumeTjShowBean?
            ) {
                holder.setText(R.id.tv_time, item?.time)
                // A fresh child adapter is built on every bind from the section's rows; the !!
                // throws if the item or its list is null.
                val adapterChild = object : BaseQuickAdapter<ConsumeTJBean, QuickViewHolder>(item?.list!!) {
                    override fun onBindViewHolder(
                        holder: QuickViewHolder,
                        position: Int,
                        item: ConsumeTJBean?
                    ) {
                        // Day rows show MM-dd plus a weekday name; week rows show the month and
                        // the week number; month rows show the month and the year. monthOfYear is
                        // an Int, so a month "03" prints as "3月".
                        when (listDateType) {
                            "day" -> {
                                holder.setText(
                                    R.id.tv_title,
                                    DateTime.parse(item?.date, DateTimeFormat.forPattern("yyyy-MM-dd"))
                                        .toString("MM-dd")
                                )
                                holder.setText(
                                    R.id.tv_title2,
                                    getWeekStr(
                                        DateTime.parse(
                                            item?.date,
                                            DateTimeFormat.forPattern("yyyy-MM-dd")
                                        )
                                    )
                                )
                            }
                            "week" -> {
                                holder.setText(
                                    R.id.tv_title,
                                    DateTime.parse(
                                        item?.date,
                                        DateTimeFormat.forPattern("yyyy-MM")
                                    ).monthOfYear.toString() + "月"
                                )
                                holder.setText(
                                    R.id.tv_title2,
                                    "第" + item?.week + "周"
                                )
                            }
                            "month" -> {
                                holder.setText(
                                    R.id.tv_title,
                                    DateTime.parse(
                                        item?.date,
                                        DateTimeFormat.forPattern("yyyy-MM")
                                    ).monthOfYear.toString() + "月"
                                )
                                holder.setText(
                                    R.id.tv_title2,
                                    DateTime.parse(
                                        item?.date,
                                        DateTimeFormat.forPattern("yyyy-MM")
                                    ).toString("yyyy")
                                )
                            }
                        }

                        holder.setText(R.id.tv_cost, "消费：" + item?.consume)
                        holder.setText(R.id.tv_charge, "+" + item?.charge)
                    }

                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ) =
                        QuickViewHolder(R.layout.item_consume_tj_date_child, parent)

                }
                // Works out the span to open: a single day, the row's week bounds, or the whole
                // month.
                adapterChild.setOnItemClickListener { adapter, view, position ->
                    val data = item.list[position]
                    var startDate = ""
                    var endDate = ""
                    when (listDateType) {
                        "day" -> {
                            startDate = data.date.toString()
                            endDate = data.date.toString()
                        }
                        "week" -> {
                            startDate = data.weekBeginTime.toString()
                            endDate = data.weekEndTime.toString()
                        }
                        "month" -> {
                            // Appends "-01" so the yyyy-MM value parses as a full ISO date, then
                            // takes the month's first and last day.
                            val dsf = DateTime(data.date + "-01")
                            startDate = dsf.withDayOfMonth(1).toString("yyyy-MM-dd")
                            endDate = dsf.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                        }
                    }

                    Router.with()
                        .hostAndPath("school/consumeInfoList3")
                        .putString("stuId", (defaultChild?.studentId ?: ""))
                        .putString("start_time", startDate)
                        .putString("end_time", endDate)
                        .forward()

                }

                // Each bind gives the inner RecyclerView a new layout manager and the child
                // adapter just built.
                holder.getView<RecyclerView>(R.id.rv).run {
                    layoutManager = LinearLayoutManager(me)
                    adapter = adapterChild
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_consume_tj_date, parent)
            }
        }

        mAdapter?.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        binding.rv.run {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    /**
     * Maps Joda's dayOfWeek (1 = Monday … 7 = Sunday) to a Chinese weekday name; any other value
     * returns an empty string.
     */
    fun getWeekStr(time: DateTime): String {
        var str = ""
        when (time.dayOfWeek) {
            1 -> str = "星期一"
            2 -> str = "星期二"
            3 -> str = "星期三"
            4 -> str = "星期四"
            5 -> str = "星期五"
            6 -> str = "星期六"
            7 -> str = "星期日"
        }
        return str
    }


    /**
     * 初始化日历选择器
     */
    private fun initPickers() {
        // Both pickers share one colour scheme and start at the current range bound, or at now if
        // it is empty.
        this.pickerStart = PickerUtils.createCalendarPickerSingle(
            me,
            ColorScheme()
                .daySelectBackgroundColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99))
                .dayStressTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_111111)),
            if (beginDate.isEmpty()) System.currentTimeMillis() else DateTime.parse(
                beginDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")
            ).millis,
            object : OnSingleDatePickListener {
                // Sets beginDate at once, not only on confirm, so any later refresh, such as a
                // grouping change, already uses the picked date.
                override fun onSingleDatePicked(date: Date) {
                    beginDate = DateTime(date).toString("yyyy-MM-dd")
                    binding.tvStartTime.text = beginDate
                }

                override fun onMonthChanged(date: Date?) {

                }
            }
        )
        this.pickerEnd = PickerUtils.createCalendarPickerSingle(
            me,
            ColorScheme()
                .daySelectBackgroundColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99))
                .dayStressTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_111111)),
            if (endDate.isEmpty()) System.currentTimeMillis() else DateTime.parse(
                endDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")
            ).millis,
            object : OnSingleDatePickListener {
                // Same as the start picker: endDate and its label change together, before confirm.
                override fun onSingleDatePicked(date: Date) {
                    endDate = DateTime(date).toString("yyyy-MM-dd")
                    binding.tvEndTime.text = endDate
                }

                override fun onMonthChanged(date: Date?) {

                }
            }
        )
    }

    /**
     * Working copy of the flat response rows; recursionData drains it as it builds sections.
     */
    private var mList: MutableList<ConsumeTJBean> = mutableListOf()
    private fun requestData() {
        // Sends the range, the student and the grouping; lifeOnMain ties the subscription to this
        // fragment and delivers results on the main thread.
        RxHttp.get("consume/sumAllByDate")
            .setDomainToApiXueIfAbsent()
            .add("startDate", beginDate)
            .add("endDate", endDate)
            .add("studentId", defaultChild?.studentId ?: "")
            .add("dateType", dateType)
            .toObservableResultByResp<List<ConsumeTJBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<ConsumeTJBean>>>(){
                override fun onSuccess(t: ResponseBean<List<ConsumeTJBean>>) {
                    // Only code 200 counts as success; any other code shows the server message and
                    // leaves the current list untouched.
                    if (t.code == 200) {
                        // Both lists are cleared before filling so no rows from an earlier query
                        // remain.
                        mList.clear()
                        list.clear()
                        t.result?.let {
                            mList.addAll(it)
                        }
                        // An empty result submits null and shows the empty-state layout in place
                        // of sections.
                        if (mList.isEmpty()) {
                            mAdapter?.isStateViewEnable = true
                            mAdapter?.submitList(null)
                            mAdapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                        } else {
                            mAdapter?.isStateViewEnable = false
                            // timeFormat becomes the section key and timeFormat2 the sort key
                            // within a section: day rows group by year-month and sort by date,
                            // week rows group by month and sort by week, month rows group by year
                            // and sort by the two-digit month.
                            when (dateType) {
                                "day" -> {
                                    for (item in mList) {
                                        item.timeFormat = DateTime.parse(item.date, DateTimeFormat.forPattern("yyyy-MM-dd"))
                                            .toString("yyyy年MM月")
                                        item.timeFormat2 = item.date
                                    }
                                }
                                "week" -> {
                                    for (item in mList) {
                                        item.timeFormat = DateTime.parse(item.date, DateTimeFormat.forPattern("yyyy-MM"))
                                            .toString("yyyy年MM月")
                                        item.timeFormat2 = item.week
                                    }
                                }
                                "month" -> {
                                    for (item in mList) {
                                        item.timeFormat = DateTime.parse(item.date, DateTimeFormat.forPattern("yyyy-MM"))
                                            .toString("yyyy年")
                                        item.timeFormat2 = DateTime.parse(item.date, DateTimeFormat.forPattern("yyyy-MM")).toString("MM")
                                    }
                                }
                            }

                            // Needs mList to be non-empty, which the branch above ensures.
                            recursionData()
                            // Updated before submitList so the child rows bind with the type the
                            // sections were built from.
                            listDateType = dateType
                            mAdapter?.submitList(list)
                        }
                    } else {
                        ToastUtil.error(t.msg)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Stops the pull-to-refresh indicator once the request ends.
                    binding.smartLayout.finishRefresh()
                }

            })
    }

    /**
     * Takes the first remaining row's key, gathers every row with that key into one section,
     * removes them and recurses, so there is one call per distinct key. Sections get time2 as a
     * sort key: yyyy-MM-01 for day and week, the year for month. These are zero-padded and
     * fixed-width, so descending string order is newest first, e.g. a section for month 04 sorts
     * before one for month 03.
     */
    private fun recursionData() {
        val bean = ConsumeTjShowBean()
        bean.time = mList[0].timeFormat
        bean.time2 = when (dateType) {
            "day" -> {
                DateTime.parse(mList[0].date, DateTimeFormat.forPattern("yyyy-MM-dd"))
                    .toString("yyyy-MM") + "-01"
            }
            "week" -> {
                DateTime.parse(mList[0].date, DateTimeFormat.forPattern("yyyy-MM"))
                    .toString("yyyy-MM") + "-01"
            }
            "month" -> {
                (DateTime.parse(mList[0].date, DateTimeFormat.forPattern("yyyy-MM")).year).toString()
            }
            else -> ""
        }
        // The filter always matches mList[0] at least, so each call removes one or more rows and
        // the recursion ends.
        bean.list = mList.filter { it.timeFormat == bean.time }.toMutableList()

        list.add(bean)
        mList.removeAll(bean.list)
        if (mList.isEmpty()) {
            // Once every row is placed, sections are sorted newest first, and each section with
            // more than one row is sorted by timeFormat2 descending.
            if (list.size > 1) {
                list.sortByDescending { it.time2 }
            }
            list.forEach { item ->
                if (item.list.size > 1) {
                    item.list.sortByDescending {
                        it.timeFormat2
                    }
                }
            }
        } else {
            recursionData()
        }
    }

}
