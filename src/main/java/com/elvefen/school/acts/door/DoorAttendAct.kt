/*
 * Shows one child's gate attendance for a single day, split into morning, afternoon and evening
 * sections. The chosen day lives in dateTime: the previous and next buttons and the calendar
 * picker change it, then call the refresh layout's autoRefresh, whose listener runs requestData.
 * requestData sends the child's ids with that day as both begin and end, turns the first returned
 * record into three DoorAttendShowBean sections and submits them to the outer adapter, which
 * builds a nested child adapter for each section. Loading waits for a child: if defaultChild is
 * already set when initView runs, it refreshes at once; otherwise the first child emitted by
 * BaseApp.vm.flowCurrentChild starts it.
 */
package com.elvefen.school.acts.door

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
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
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.DoorAttendBean
import com.elvefen.school.bean.DoorAttendChilBean
import com.elvefen.school.bean.DoorAttendShowBean
import com.elvefen.school.databinding.ActDoorAttendBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PickerUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.lifeOnMain
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xiaojinzi.component.impl.Router
import java.util.Date
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp

class DoorAttendAct: BaseAct<ActDoorAttendBinding>() {
    override fun getViewBinding() = ActDoorAttendBinding.inflate(layoutInflater)

    /**
     * Backing list of the outer adapter. Every success refills it with exactly three sections in
     * morning, afternoon, evening order, and every failure leaves it empty.
     */
    private val list = arrayListOf<DoorAttendShowBean>()
    private var adapter: BaseQuickAdapter<DoorAttendShowBean, QuickViewHolder>? = null
    private var picker: CalendarPicker? = null
    /**
     * The day being shown. It is set in initView, and every formatted use goes through ?. so the
     * request reads it only after that.
     */
    private var dateTime: DateTime? = null
    /** 当前选择的宝贝 */
    var defaultChild: DbChildren? = null

    /**
     * Optional starting day read by initView. An empty value means today. initView rewrites it to
     * yyyy-MM-dd, and initPicker reads it only once. The day buttons and picker change dateTime,
     * not this field.
     */
    var endDate: String = ""

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "门禁考勤")

        binding.btnBeforeDay.setChangeAlphaWhenPress(true)
        binding.btnSelectTime.setChangeAlphaWhenPress(true)
        binding.btnNextDay.setChangeAlphaWhenPress(true)
        binding.btnStatistics.setChangeAlphaWhenPress(true)
        binding.btnHistory.setChangeAlphaWhenPress(true)

        // Joda's DateTime(String) parses an ISO value, so a plain day or a full date-time string
        // are both accepted here.
        dateTime = if (endDate.isEmpty()) {
            DateTime()
        } else {
            DateTime(endDate)
        }
        // Normalising to yyyy-MM-dd cuts any time part, because initPicker parses endDate with
        // exactly that pattern and would throw on anything longer.
        endDate = dateTime?.toString("yyyy-MM-dd") ?: ""
        binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")
        // Must come after endDate is normalised, since the picker's initial day is taken from it.
        initPicker()
        // 页面首次进来，若默认选中宝贝存在，则直接刷新数据
        // 若不存在，需要等到监听宝贝变化后才刷新数据
        if (defaultChild != null) {
            binding.smartLayout.autoRefresh()
        }
        LogUtil.sysPrintln("----- initView() -----")
    }

    override fun initListener() {
        binding.btnBeforeDay.setOnClickListener {
            // The click is ignored unless the refresh layout is idle, so the day cannot change
            // while a request for another day is still filling the list.
            if (binding.smartLayout.state == RefreshState.None) {
                // Joda handles month and year boundaries, so a month's first day steps back to the
                // previous month's last day.
                dateTime = dateTime?.minusDays(1)
                binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")
                // autoRefresh fires the refresh listener set below, which calls requestData with
                // the new dateTime.
                binding.smartLayout.autoRefresh()
            }
        }

        binding.btnSelectTime.setOnClickListener {
            if (binding.smartLayout.state == RefreshState.None) {
                picker?.show()
            }
        }

        binding.btnNextDay.setOnClickListener {
            if (binding.smartLayout.state == RefreshState.None) {
                dateTime = dateTime?.plusDays(1)
                binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd  EE")
                binding.smartLayout.autoRefresh()
            }
        }

        binding.btnStatistics.setOnClickListener {
            // Navigation only; no child or date is passed to the statistics or history pages.
            Router.with().hostAndPath("school/doorStatistics").forward()
        }

        binding.btnHistory.setOnClickListener {
            Router.with().hostAndPath("school/doorHistory").forward()
        }

        // The only caller of requestData, reached both by a manual pull and by every autoRefresh
        // call in this class.
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        // repeatOnLifecycle restarts the collection each time the screen returns to STARTED.
        // Because of the null check below, only the first child ever emitted is used. Later
        // emissions and restarts never reload data.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // 只接收第一次的宝贝，之后的更改不处理
                    BaseApp.vm.flowCurrentChild.collect { childDb ->
                        LogUtil.sysPrintln("----- initLifecycle() -----")
                        if (defaultChild === null) {
                            // 若是第一次默认选择
                            defaultChild = childDb
                            binding.smartLayout.autoRefresh()
                        }
                    }
                }
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Outer adapter. Each row is one section with an icon resource, a title and its own list
        // of attendance entries.
        adapter = object : BaseQuickAdapter<DoorAttendShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DoorAttendShowBean?
            ) {
                // icon holds a drawable resource id, and Coil's singleton loader accepts it as
                // request data.
                val v = holder.getView<ImageView>(R.id.iv)
                SingletonImageLoader.get(v.context).enqueue(
                    ImageRequest.Builder(v.context).data(item?.icon).target(v).build()
                )

                holder.setText(R.id.tv_title, item?.title ?: "")
                // A new child adapter and click listener are created on every bind, so a recycled
                // row always shows the list of the section it is currently bound to.
                val childAdapter = object : BaseQuickAdapter<DoorAttendChilBean, QuickViewHolder>(item!!.list) {
                    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DoorAttendChilBean?) {
                        // Picture priority is gifImg, then img, then the no-image resource. The
                        // same no-image resource is the placeholder while loading and the fallback
                        // on error.
                        if (!item?.gifImg.isNullOrEmpty()) {
                            val imgView = holder.getView<ImageView>(R.id.iv_icon)
                            SingletonImageLoader.get(imgView.context).enqueue(
                                ImageRequest.Builder(imgView.context).data(item!!.gifImg).target(imgView)
                                    .placeholder(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    .error(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    .build()
                            )
                        } else if (!item?.img.isNullOrEmpty()) {
                            val imgView = holder.getView<ImageView>(R.id.iv_icon)
                            SingletonImageLoader.get(imgView.context).enqueue(
                                ImageRequest.Builder(imgView.context).data(item!!.img).target(imgView)
                                    .placeholder(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    .error(com.ky.libBase.R.mipmap.ic_door_attend3_no_img)
                                    .build()
                            )

                        } else {
                            // Loading the no-image resource explicitly replaces any picture a
                            // recycled holder still shows from an earlier entry.
                            val imgView = holder.getView<ImageView>(R.id.iv_icon)
                            SingletonImageLoader.get(imgView.context).enqueue(
                                ImageRequest.Builder(imgView.context)
                                    .data(com.ky.libBase.R.mipmap.ic_door_attend3_no_img).target(imgView).build()
                            )
                        }

                        // Turns an HH:mm:ss value into HH:mm, so "07:45:12" is shown as "07:45".
                        // Null or empty shows "--:--". A value in any other shape makes
                        // DateTime.parse throw.
                        val time = if (!item?.time.isNullOrEmpty()){
                            DateTime.parse(item!!.time, DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm")
                        } else {
                            "--:--"
                        }
                        holder.setText(R.id.tv_time, time)

                        // Each branch sets both the time colour and the state icon, because a
                        // recycled holder would otherwise keep the last entry's look. Any cr value
                        // not listed, including null, goes to the last branch.
                        when (item?.cr) {
                            "zt" -> {
                                // 早退
                                holder.setTextColor(
                                    R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_E97B42)
                                )
                                val imgView = holder.getView<ImageView>(R.id.iv_state)
                                SingletonImageLoader.get(imgView.context).enqueue(
                                    ImageRequest.Builder(imgView.context)
                                        .data(com.ky.libBase.R.mipmap.ic_zt_2).target(imgView).build()
                                )
                            }
                            "cd" -> {
                                // 迟到
                                holder.setTextColor(
                                    R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_D7443E)
                                )
                                val imgView = holder.getView<ImageView>(R.id.iv_state)
                                SingletonImageLoader.get(imgView.context).enqueue(
                                    ImageRequest.Builder(imgView.context)
                                        .data(com.ky.libBase.R.mipmap.ic_door_attend3_cd).target(imgView).build()
                                )
                            }
                            "zc" -> {
                                // 正常
                                holder.setTextColor(
                                    R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_111111)
                                )
                                holder.getView<AppCompatImageView>(R.id.iv_state)?.let { imgView ->
                                    SingletonImageLoader.get(imgView.context).enqueue(
                                        ImageRequest.Builder(imgView.context)
                                            .data(com.ky.libBase.R.mipmap.ic_door_attend3_zc).target(imgView).build()
                                    )
                                }
                            }
                            else -> {
                                // 未到
                                holder.setTextColor(
                                    R.id.tv_time,
                                    ContextCompat.getColor(context, com.ky.libBase.R.color.color_111111)
                                )
                                val imgView = holder.getView<ImageView>(R.id.iv_state)
                                SingletonImageLoader.get(imgView.context).enqueue(
                                    ImageRequest.Builder(imgView.context)
                                        .data(com.ky.libBase.R.mipmap.ic_door_attend3_wd).target(imgView).build()
                                )
                            }
                        }

                        // "0" shows 进校 and any other value, null included, shows 出校. requestData
                        // stores "0" on the *_r entries and "1" on the *_c entries.
                        holder.setText(R.id.tv_in_or_out, if (item?.inOrOut == "0") "进校" else "出校")

                        // Same HH:mm:ss to HH:mm conversion as the recorded time above, with the
                        // same "--:--" fallback.
                        val time2 = if (!item?.check_time.isNullOrEmpty()){
                            DateTime.parse(item!!.check_time, DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm")
                        } else {
                            "--:--"
                        }
                        holder.setText(R.id.tv_rule_time, "规定考勤 $time2")

                    }

                    // Child rows use their own layout; viewType is ignored, so all entries look
                    // alike.
                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): QuickViewHolder {
                        return QuickViewHolder(R.layout.item_door_attend_child, parent)
                    }

                }.addOnItemChildClickListener(R.id.iv_icon) { _, _, position ->
                    if (!item.list[position].gifImg.isNullOrEmpty()) {
                        // Tapping an entry's picture opens a full-screen viewer using the same
                        // gifImg-then-img priority as the list. Nothing opens when both are empty.
                        // position indexes item.list, the list this child adapter was built on.
                        XPopup.Builder(me)
                            .asImageViewer(null, item.list[position].gifImg, SmartGlideImageLoader())
                            .show()
                    } else if (!item.list[position].img.isNullOrEmpty()) {
                        XPopup.Builder(me)
                            .asImageViewer(null, item.list[position].img, SmartGlideImageLoader())
                            .show()
                    }
                }
                // A fresh LinearLayoutManager is set on each bind. Turning off nested scrolling
                // leaves scrolling to the outer list.
                holder.getView<RecyclerView>(R.id.rv).let {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.isNestedScrollingEnabled = false
                    it.adapter = childAdapter

                    // For an empty section the list is cleared and the state view shows the
                    // no-data layout. For a non-empty one the state view is turned off first, so
                    // it cannot linger on a holder recycled from an empty section.
                    if (item.list.isEmpty()) {
                        childAdapter.submitList(null)
                        childAdapter.isStateViewEnable = true
                        childAdapter.setStateViewLayout(context, R.layout.item_door_attend_child_no_data)
                    } else{
                        childAdapter.isStateViewEnable = false
                        childAdapter.submitList(item.list)
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_door_attend, parent)
            }

        }
        // Outer list is vertical and never changes its own size when items change.
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = adapter
    }

    /**
     * Builds the picker once, with endDate in milliseconds as its initial day. Picking a day
     * replaces dateTime and reloads. Its show() is only reached while the refresh layout is idle.
     */
    private fun initPicker() {
        picker = PickerUtils.createCalendarPickerSingle(
            context = me,
            date = DateTime.parse(endDate, DateTimeFormat.forPattern("yyyy-MM-dd")).millis,
            listener = object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    dateTime = DateTime(date)
                    binding.btnSelectTime.text = dateTime?.toString("yyyy-MM-dd EE")
                    binding.smartLayout.autoRefresh()
                }

                // Month changes in the picker need no action, because only a picked day triggers a
                // reload.
                override fun onMonthChanged(date: Date?) {}

            }
        )
    }

    /**
     * Loads one day: beginTime and endTime are the same formatted day. Without a child, both ids
     * go out as empty strings. lifeOnMain ties the subscription to this screen and delivers
     * callbacks on the main thread.
     */
    private fun requestData(){
        RxHttp.postForm("check-read/xmCheckStatistics/queryXmCheckDetails")
            .setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .add("childId", defaultChild?.id ?: "")
            .add("beginTime", dateTime?.toString("yyyy-MM-dd"))
            .add("endTime", dateTime?.toString("yyyy-MM-dd"))
            .toObservableResultByResp<List<DoorAttendBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<DoorAttendBean>>>() {
                // All three sections are always created, so the screen shows three rows even when
                // nothing was recorded. Only the first record of the result is read.
                override fun onSuccess(data: ResponseBean<List<DoorAttendBean>>) {
                    list.clear()
                    val result = data.result
                    val morningShow = DoorAttendShowBean().apply {
                        icon = com.ky.libBase.R.mipmap.ic_door_attend3_morning
                        title = "上午考勤"
                    }
                    val noonShow = DoorAttendShowBean().apply {
                        icon = com.ky.libBase.R.mipmap.ic_door_attend3_noon
                        title = "下午考勤"
                    }
                    val nightShow = DoorAttendShowBean().apply {
                        icon = com.ky.libBase.R.mipmap.ic_door_attend3_night
                        title = "晚上考勤"
                    }
                    if (!result.isNullOrEmpty()) {
                        // 1. “上午考勤”进校或者出校
                        // 2. “下午考勤”进校或者出校
                        // 3. “晚上考勤”进校或者出校
                        result[0].apply {
                            // An entry is kept only when its time is non-empty. The *_r entry is
                            // added before the *_c entry, so within a section the 进校 row comes
                            // first. inOrOut is written onto the response objects themselves.
                            if (!am_r?.time.isNullOrEmpty()) {
                                am_r?.inOrOut = "0"
                                am_r?.let { morningShow.list.add(it) }
                            }
                            if (!am_c?.time.isNullOrEmpty()) {
                                am_c?.inOrOut = "1"
                                am_c?.let { morningShow.list.add(it) }
                            }
                            list.add(morningShow)

                            if (!pm_r?.time.isNullOrEmpty()) {
                                pm_r?.inOrOut = "0"
                                pm_r?.let { noonShow.list.add(it) }
                            }
                            if (!pm_c?.time.isNullOrEmpty()) {
                                pm_c?.inOrOut = "1"
                                pm_c?.let { noonShow.list.add(it) }
                            }
                            list.add(noonShow)

                            if (!ng_r?.time.isNullOrEmpty()) {
                                ng_r?.inOrOut = "0"
                                ng_r?.let { nightShow.list.add(it) }
                            }
                            if (!ng_c?.time.isNullOrEmpty()) {
                                ng_c?.inOrOut = "1"
                                ng_c?.let { nightShow.list.add(it) }
                            }
                            list.add(nightShow)
                        }
                    } else {
                        // With a null or empty result, the three sections stay empty, and each
                        // shows the no-data state view when bound.
                        list.add(morningShow)
                        list.add(noonShow)
                        list.add(nightShow)
                    }

                    adapter?.submitList(list)
                }

                // finishRefresh ends the layout's refresh, which the day, date and picker handlers
                // check before acting again.
                override fun onFinish() {
                    super.onFinish()
                    binding.smartLayout.finishRefresh()
                }

                // Clearing on failure removes the previous day's sections, so they do not stay on
                // screen under the newly chosen date.
                override fun onFail(msg: String) {
                    list.clear()
                    adapter?.submitList(list)
                }

            })
    }

}
