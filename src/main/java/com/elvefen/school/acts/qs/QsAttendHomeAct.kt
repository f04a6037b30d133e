/*
 * Shows one student's dormitory check-ins and check-outs for a single day, grouped into morning,
 * midday, afternoon and night sections. The day is held in dateTime. The previous/next buttons and
 * the calendar picker change it and then call autoRefresh on the refresh layout, whose listener
 * calls requestData2, so every load takes that one path. The child is taken once from the app-wide
 * current-child flow, and that triggers the first load. requestData2 turns the first record of the
 * response into four QsAttendShowBean sections in list, and the outer adapter binds each section
 * with its own nested child adapter for the single punches.
 */
package com.elvefen.school.acts.qs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.QsAttendBean
import com.elvefen.school.bean.QsAttendChildBean
import com.elvefen.school.bean.QsAttendShowBean
import com.elvefen.school.databinding.ActQsAttendHomeBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.PickerUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.constant.RefreshState

import java.util.Date

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rxHttp.RxHttp

/**
 * 寝室考勤
 */
class QsAttendHomeAct : BaseAct<ActQsAttendHomeBinding>() {
    /**
     * Backs the outer adapter: the same instance is passed to its constructor and is cleared and
     * refilled with exactly four sections on each successful load.
     */
    private val list = mutableListOf<QsAttendShowBean>()
    /**
     * Day to open on, as text that DateTime can parse; empty means today. initView rewrites it as
     * yyyy-MM-dd, and initPicker parses it with that pattern, so any start day must be set before
     * initView runs.
     */
    var endDate = ""
    /**
     * Child whose records are requested; its studentId and id become the stuId and childId form
     * fields, which are sent as empty strings while it is null.
     */
    var defaultChild: DbChildren? = null

    /**
     * Day currently shown and requested; only its date part is sent, as both beginTime and
     * endTime.
     */
    private var dateTime: DateTime? = null

    private var adapter: BaseQuickAdapter<QsAttendShowBean, QuickViewHolder>? = null

    /**
     * Built once in initPicker; its first selection comes from endDate.
     */
    private var picker: CalendarPicker? = null
    override fun getViewBinding() =
        ActQsAttendHomeBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "寝室考勤")

        binding.btnBeforeDay.setChangeAlphaWhenPress(true)
        binding.btnSelectTime.setChangeAlphaWhenPress(true)
        binding.btnNextDay.setChangeAlphaWhenPress(true)

        // A non-empty endDate goes through DateTime's ISO parser; an empty one falls back to the
        // current moment.
        this.dateTime = if (endDate.isEmpty()) DateTime() else DateTime(endDate)
        // Normalises endDate to yyyy-MM-dd because initPicker, called just below, parses it with
        // exactly that pattern, and a time part left in would make that parse throw.
        this.endDate = dateTime?.toString("yyyy-MM-dd") ?: ""
        // EE appends the short weekday name in the device locale after two spaces.
        binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")

        initPicker()
    }

    override fun initListener() {
        binding.btnBeforeDay.setOnClickListener {
            // Ignores taps while a refresh is running, so the shown date cannot move away from the
            // date the pending request was sent for.
            if (binding.smartLayout.state != RefreshState.None) {
                return@setOnClickListener
            }

            // Steps back one calendar day; the refresh listener then reloads for the new date.
            this.dateTime = dateTime?.minusDays(1)
            binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")
            binding.smartLayout.autoRefresh()
        }

        binding.btnSelectTime.setOnClickListener {
            if (binding.smartLayout.state != RefreshState.None) {
                return@setOnClickListener
            }

            picker?.show()
        }

        binding.btnNextDay.setOnClickListener {
            if (binding.smartLayout.state != RefreshState.None) {
                return@setOnClickListener
            }


            // Steps forward one day with no upper bound, so future days can be requested too.
            this.dateTime = dateTime?.plusDays(1)
            binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")
            binding.smartLayout.autoRefresh()
        }

        //刷新框刷新监听
        binding.smartLayout.setOnRefreshListener {
            // The only place a load starts; the day buttons, the picker and the first child
            // emission all reach it through autoRefresh.
            requestData2()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()

        // repeatOnLifecycle cancels collection when the activity stops and restarts it on each
        // start, so the flow may deliver its value again; the null check below keeps that from
        // reloading.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    BaseApp.vm.flowCurrentChild.collect {
                        // Only the first non-null child is kept, and later children are ignored. A
                        // null emission still triggers a refresh with empty ids and leaves the
                        // next emission to be taken.
                        if (defaultChild == null) {
                            defaultChild = it
                            binding.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Outer rows are the four day sections; each bind builds a fresh child adapter for that
        // section's punches.
        adapter = object : BaseQuickAdapter<QsAttendShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: QsAttendShowBean?) {
                holder.getView<ImageView>(R.id.iv).load(item?.icon)
                holder.setText(R.id.tv_title, item?.title ?: "")

                // The !! makes a null item or item.list throw here, so each section bean must come
                // with a list, even an empty one.
                val adapter = object : BaseQuickAdapter<QsAttendChildBean, QuickViewHolder>(item?.list!!) {
                    override fun onBindViewHolder(holder: QuickViewHolder,
                        position: Int,
                        item: QsAttendChildBean?
                    ) {
                        //头像
                        if (!item?.gifImg.isNullOrEmpty()) {
                            // Picks the animated image first, then the still one, then the bundled
                            // no-image picture, which also shows while loading or on error.
                            holder.getView<ImageView>(R.id.iv_icon)
                                .load(item?.gifImg) {
                                    placeholder(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    error(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                }
                        } else if (!item?.img.isNullOrEmpty()) {
                            holder.getView<ImageView>(R.id.iv_icon)
                                .load(item?.img) {
                                    placeholder(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    error(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                }
                        } else {
                            holder.getView<ImageView>(R.id.iv_icon)
                                .load(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                        }

                        //打卡时间
                        holder.setText(R.id.tv_time, if (item?.time.isNullOrEmpty()) {
                            "--:--"
                        } else {
                            // Server time is HH:mm:ss and is shown without seconds, e.g. 07:05:32
                            // becomes 07:05; any other format makes parse throw.
                            DateTime.parse(item?.time ?: "", DateTimeFormat.forPattern("HH:mm:ss"))
                                .toString("HH:mm")
                        })
                        // cr picks the time colour and the status icon. zc, wg and wc each have
                        // their own, and any other value, null included, uses the default colour
                        // with the ic_door_attend3_wd icon.
                        when (item?.cr) {
                            "zc" -> {
                                //正常
                                holder.setTextColor(R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_111111))
                                holder.getView<AppCompatImageView>(R.id.iv_state)
                                    ?.load(com.ky.libBase.R.mipmap.ic_door_attend3_zc)
                            }
                            "wg" -> {
                                //晚归
                                holder.setTextColor(R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_E97B42))
                                holder.getView<ImageView>(R.id.iv_state)
                                    .load(com.ky.libBase.R.mipmap.ic_home_wan_gui)
                            }
                            "wc" -> {
                                //晚出
                                holder.setTextColor(R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_D7443E))
                                holder.getView<ImageView>(R.id.iv_state)
                                    .load(com.ky.libBase.R.mipmap.ic_home_wan_chu)
                            }
                            else -> {
                                holder.setTextColor(R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_111111))
                                holder.getView<ImageView>(R.id.iv_state)
                                    .load(com.ky.libBase.R.mipmap.ic_door_attend3_wd)
                            }
                        }

                        //入寝 or 出寝
                        holder.setText(R.id.tv_in_or_out,
                            if (item?.inOrOut == "0") "入寝" else "出寝")

                        //规定考勤时间
                        holder.setText(R.id.tv_rule_time,
                            "规定考勤 ${if (item?.check_time.isNullOrEmpty()) {
                                "--:--"
                            } else {
                                DateTime.parse(item?.check_time,
                                    DateTimeFormat.forPattern("HH:mm:ss"))
                                    .toString("HH:mm")
                            }}")
                    }

                    override fun onCreateViewHolder(context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): QuickViewHolder {
                        return QuickViewHolder(R.layout.item_qs_attend_child, parent)
                    }
                }.apply {
                    // Tapping an avatar opens a full-screen viewer with the same gifImg-then-img
                    // preference as the binding; with neither set the tap does nothing.
                    addOnItemChildClickListener(R.id.iv_icon,
                        object :
                            BaseQuickAdapter.OnItemChildClickListener<QsAttendChildBean> {
                            override fun onItemClick(adapter: BaseQuickAdapter<QsAttendChildBean, *>,
                                view: View,
                                position: Int
                            ) {
                                // item here is the enclosing section, so position indexes that
                                // section's own list, which is the list this child adapter was
                                // built from.
                                if (!item.list[position].gifImg.isNullOrEmpty()) {
                                    val builder = XPopup.Builder(me)
                                    builder.asImageViewer(null,
                                        item.list[position].gifImg,
                                        SmartGlideImageLoader()).show()
                                } else if (!item.list[position].img.isNullOrEmpty()) {
                                    val builder = XPopup.Builder(me)
                                    builder.asImageViewer(null,
                                        item.list[position].img,
                                        SmartGlideImageLoader()).show()
                                }
                            }

                        })
                }

                // Each bind replaces the nested list's layout manager and adapter, so a recycled
                // row never keeps another section's punches.
                holder.getView<RecyclerView>(R.id.rv).apply {
                    layoutManager = LinearLayoutManager(context)
                    isNestedScrollingEnabled = false
                    this.adapter = adapter
                    // An empty section shows the item_door_attend_child_no_data layout as a state
                    // view in place of rows.
                    if (item.list.isEmpty()) {
                        adapter.submitList(null)
                        adapter.isStateViewEnable = true
                        adapter.setStateViewLayout(context, R.layout.item_door_attend_child_no_data)
                    } else {
                        adapter.isStateViewEnable = false
                        adapter.submitList(item.list)
                    }
                }
            }

            override fun onCreateViewHolder(context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_qs_attend, parent)
            }
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = this@QsAttendHomeAct.adapter
        }
    }

    private fun initPicker() {
        // The picker starts on endDate, which must already be yyyy-MM-dd. Picking a day goes
        // through the same autoRefresh path as the day buttons.
        picker = PickerUtils.createCalendarPickerSingle(me,
            date = DateTime.parse(endDate, DateTimeFormat.forPattern("yyyy-MM-dd")).millis,
            listener = object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    // DateTime(date) keeps whatever time of day the picker's Date carries; only
                    // the date part is formatted for the request.
                    this@QsAttendHomeAct.dateTime = DateTime(date)
                    binding.btnSelectTime.text = this@QsAttendHomeAct.dateTime?.toString("yyyy-MM-dd EE")
                    binding.smartLayout.autoRefresh()
                }

                override fun onMonthChanged(date: Date) {}
            })
    }

    //qs
    private fun requestData2() {
        // Asks for one day only: beginTime and endTime carry the same yyyy-MM-dd value.
        RxHttp.postForm("check-read/qsCheckStatistics/queryQsCheckDetails")
            .setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .add("childId", defaultChild?.id ?: "")
            .add("beginTime", dateTime?.toString("yyyy-MM-dd") ?: "")
            .add("endTime", dateTime?.toString("yyyy-MM-dd") ?: "")
            .toObservableResultByResp<MutableList<QsAttendBean>?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<QsAttendBean>?>>() {
                // lifeOnMain delivers this callback on the main thread, so list and the adapter
                // are only touched from there.
                override fun onSuccess(data: ResponseBean<MutableList<QsAttendBean>?>) {
                    list.clear()
                    val attendList = data.result

                    // All four sections are built with a fixed icon and title whether or not there
                    // are punches, so a successful load always shows four rows.
                    val c1 = QsAttendShowBean()
                    c1.icon = com.ky.libBase.R.mipmap.ic_door_attend3_morning
                    c1.title = "早上出寝"

                    val c2 = QsAttendShowBean()
                    c2.icon = com.ky.libBase.R.mipmap.ic_door_attend3_midday
                    c2.title = "中午出入寝"

                    val c3 = QsAttendShowBean()
                    c3.icon = com.ky.libBase.R.mipmap.ic_door_attend3_noon
                    c3.title = "下午出入寝"

                    val c4 = QsAttendShowBean()
                    c4.icon = com.ky.libBase.R.mipmap.ic_door_attend3_night
                    c4.title = "晚上入寝"

                    // A null or empty result gives four sections with empty lists, and each one is
                    // drawn with the no-data state view.
                    if (attendList.isNullOrEmpty()) {
                        list.add(c1)
                        list.add(c2)
                        list.add(c3)
                        list.add(c4)
                    } else {
                        // Only the first record is read; any further records in the result are
                        // ignored.
                        val attendBean = attendList[0]
                        // A slot counts only when its time is non-empty. inOrOut is then forced
                        // from the field name: 1 for the _c fields, shown as 出寝, and 0 for the _r
                        // fields, shown as 入寝. This overwrites any value from the server.
                        if (attendBean.am_c?.time.isNullOrEmpty().not()) {
                            attendBean.am_c?.inOrOut = "1"
                            attendBean.am_c?.let { c1.list.add(it) }
                        }

                        list.add(c1)

                        // Midday adds the return before the leave, so the child list shows noon_r
                        // above noon_c; the afternoon follows the same order.
                        if (attendBean.noon_r?.time.isNullOrEmpty().not()) {
                            attendBean.noon_r?.inOrOut = "0"
                            attendBean.noon_r?.let { c2.list.add(it) }
                        }

                        if (attendBean.noon_c?.time.isNullOrEmpty().not()) {
                            attendBean.noon_c?.inOrOut = "1"
                            attendBean.noon_c?.let { c2.list.add(it) }
                        }

                        list.add(c2)

                        if (attendBean.pm_r?.time.isNullOrEmpty().not()) {
                            attendBean.pm_r?.inOrOut = "0"
                            attendBean.pm_r?.let { c3.list.add(it) }
                        }

                        if (attendBean.pm_c?.time.isNullOrEmpty().not()) {
                            attendBean.pm_c?.inOrOut = "1"
                            attendBean.pm_c?.let { c3.list.add(it) }
                        }

                        list.add(c3)

                        // Night has only a return slot, so the last section holds at most one
                        // punch; a record with all six times set gives sections of 1, 2, 2 and 1
                        // rows.
                        if (attendBean.ng_r?.time.isNullOrEmpty().not()) {
                            attendBean.ng_r?.inOrOut = "0"
                            attendBean.ng_r?.let { c4.list.add(it) }
                        }

                        list.add(c4)
                    }

                    adapter?.submitList(list)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ending the refresh lets its state go back to None, which the click guards on
                    // the day buttons and picker wait for.
                    binding.smartLayout.finishRefresh()
                }

                override fun onFail(msg: String) {
                }
            })
    }
}
