/*
 * Shows one child's door attendance records for a chosen period, grouped by month into a two-level
 * list. A preset radio option, or the custom start and end pickers plus the confirm button, sets
 * beginTime and endTime and then calls autoRefresh. The refresh listener is the only caller of
 * requestData. A successful response is buffered in listData, each record is tagged with a month
 * key, and combinationData moves the records into month groups in list, which backs the outer
 * adapter. Each group row builds its own nested adapter that renders six time slots through
 * showItemTime. The first load waits until initLifecycle receives a child from flowCurrentChild.
 */
package com.elvefen.school.acts.door

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.getColor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.DoorAttendBean
import com.elvefen.school.bean.DoorHistoryShowBean
import com.elvefen.school.databinding.ActDoorHistoryBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp
import java.util.Date
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DoorHistoryAct : BaseAct<ActDoorHistoryBinding>() {

    /**
     * Query range for requestData. Only the yyyy-MM-dd part is sent, so the time of day carried by
     * DateTime() is ignored.
     */
    private var beginTime: DateTime? = null
    private var endTime: DateTime? = null

    /**
     * Child whose records are requested. It is set only once, from the first value
     * flowCurrentChild emits while it is still null.
     */
    var defaultChild: DbChildren? = null

    private var pickerStart: CalendarPicker? = null
    private var pickerEnd: CalendarPicker? = null

    /**
     * Working buffer that holds the raw response. combinationData empties it as records move into
     * month groups.
     */
    private val listData = mutableListOf<DoorAttendBean>()
    /**
     * Backing list of the outer adapter, with one entry per month. It is cleared before each
     * response is processed.
     */
    private var list = mutableListOf<DoorHistoryShowBean>()
    private var adapter: BaseQuickAdapter<DoorHistoryShowBean, QuickViewHolder>? = null

    override fun getViewBinding() = ActDoorHistoryBinding.inflate(layoutInflater)

    override fun initView() {

        initTopBarLayout(binding.bar.topBarLayout, "考勤历史")

        binding.btnConfirm.setChangeAlphaWhenPress(true)

        // Both dates must be set before initPickers runs, because the pickers take their millis as
        // the initially selected date.
        beginTime = DateTime()
        endTime = DateTime()

        // Placeholder texts. btnConfirm compares against these exact strings to detect an unpicked
        // date, so changing one here means changing that check too.
        binding.tvStartTime.text = "开始时间"
        binding.tvEndTime.text = "截止时间"

        initPickers()
    }

    @SuppressLint("SimpleDateFormat")
    override fun initListener() {
        // Each preset option hides the custom range row, sets the range and reloads. The custom
        // option only shows the row, and nothing is requested until btnConfirm is pressed.
        binding.rgTime.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rg_time_rb1) {
                binding.llTimeSelect.visibility = View.GONE

                beginTime = DateTime()
                endTime = DateTime()
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb2) {
                binding.llTimeSelect.visibility = View.GONE

                // Joda weeks run Monday to Sunday. On a Wednesday, for example, begin moves back
                // two days to Monday and end moves ahead four days to Sunday.
                beginTime = DateTime().withDayOfWeek(DateTimeConstants.MONDAY)
                endTime = DateTime().withDayOfWeek(DateTimeConstants.SUNDAY)
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb3) {
                binding.llTimeSelect.visibility = View.GONE

                beginTime = DateTime().withDayOfMonth(1)
                // withMaximumValue gives the last day of the current month, for example 30 for a
                // 30-day month.
                endTime = DateTime().dayOfMonth().withMaximumValue()
                binding.smartLayout.autoRefresh()
            } else if (checkedId == R.id.rg_time_rb4) {
                binding.llTimeSelect.visibility = View.VISIBLE
            }
        }

        binding.tvStartTime.setOnClickListener {
            pickerStart?.show()
        }

        binding.tvEndTime.setOnClickListener {
            pickerEnd?.show()
        }

        binding.btnConfirm.setOnClickListener {
            if (binding.tvStartTime.text.toString() == "开始时间") {
                ToastUtil.info("请选择开始时间！")
                return@setOnClickListener
            }

            if (binding.tvEndTime.text.toString() == "截止时间") {
                ToastUtil.info("请选择截止时间！")
                return@setOnClickListener
            }

            // These strings parse because the picker callbacks write them in yyyy-MM-dd form,
            // which the DateTime(Object) constructor accepts as an ISO date.
            beginTime = DateTime(binding.tvStartTime.text.toString())
            endTime = DateTime(binding.tvEndTime.text.toString())

            binding.smartLayout.autoRefresh()
        }

        // Every reload passes through here: autoRefresh shows the refresh animation and fires this
        // listener.
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter wraps the same list instance that requestData and combinationData fill.
        adapter = object : BaseQuickAdapter<DoorHistoryShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DoorHistoryShowBean?
            ) {
                holder.setText(R.id.tv_title, item?.time ?: "")

                // A fresh child adapter is created on every bind, over that month's records.
                val childAdapter = object : BaseQuickAdapter<DoorAttendBean, QuickViewHolder>(item?.list!!) {
                    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DoorAttendBean?) {
                        if (item?.checkDate.isNullOrEmpty()) {
                            holder.setText(R.id.tv_time1, "")
                            holder.setText(R.id.tv_time2, "")
                        } else {
                            // Shows the weekday name in Chinese and the MM-dd day taken from the
                            // record's checkDate.
                            holder.setText(R.id.tv_time1, DateTime(item.checkDate).dayOfWeek().getAsText(Locale.CHINESE))
                            holder.setText(R.id.tv_time2, DateTime(item.checkDate ?: "").toString("MM-dd"))
                        }

                        // Each of the six slots passes its status code and time pair to
                        // showItemTime, which picks the colour, text and icon.
                        showItemTime(holder.getView(R.id.tv_amr), holder.getView(R.id.iv_amr), item?.am_r?.cr, item?.am_r?.time)
                        showItemTime(holder.getView(R.id.tv_amc), holder.getView(R.id.iv_amc), item?.am_c?.cr, item?.am_c?.time)
                        showItemTime(holder.getView(R.id.tv_pmr), holder.getView(R.id.iv_pmr), item?.pm_r?.cr, item?.pm_r?.time)
                        showItemTime(holder.getView(R.id.tv_pmc), holder.getView(R.id.iv_pmc), item?.pm_c?.cr, item?.pm_c?.time)
                        showItemTime(holder.getView(R.id.tv_ngr), holder.getView(R.id.iv_ngr), item?.ng_r?.cr, item?.ng_r?.time)
                        showItemTime(holder.getView(R.id.tv_ngc), holder.getView(R.id.iv_ngc), item?.ng_c?.cr, item?.ng_c?.time)
                    }

                    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                        return QuickViewHolder(R.layout.item_door_history_child, parent)
                    }
                }

                // With nested scrolling off, the inner list scrolls along with the outer one
                // instead of on its own.
                holder.getView<RecyclerView>(R.id.rv_child).apply {
                    layoutManager = LinearLayoutManager(me)
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                    adapter = childAdapter
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_door_history, parent)
            }
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = this@DoorHistoryAct.adapter
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // Collection restarts each time the activity re-enters STARTED. The null check on
            // defaultChild keeps later emissions from changing the child or triggering another
            // refresh.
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

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData() {
        // Form POST of the child ids and the date range. Empty strings are sent when no child has
        // been received yet.
        RxHttp
            .postForm("check-read/xmCheckStatistics/queryXmCheckDetails")
            .setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .add("childId", defaultChild?.id ?: "")
            .add("beginTime", beginTime?.toString("yyyy-MM-dd"))
            .add("endTime", endTime?.toString("yyyy-MM-dd"))
            .toObservableResultByResp<MutableList<DoorAttendBean>>(typeOf<MutableList<DoorAttendBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableList<DoorAttendBean>>>() {
                @SuppressLint("NewApi")
                override fun onSuccess(data: ResponseBean<MutableList<DoorAttendBean>>) {

                    // Both buffers are cleared so groups from an earlier range never mix with the
                    // new result.
                    listData.clear()
                    list.clear()

                    data.result?.let {
                        listData.addAll(it)
                    }

                    if (listData.isNotEmpty()) {
                        listData.forEach {
                          // The month key is built from checkDate, so records from the same year
                          // and month get equal keys.
                          it.formatDate = DateTime(it.checkDate).toString("yyyy年MM月")
                        }
                        combinationData()
                    } else {
                        // With no records, the list is emptied and the shared empty layout is
                        // shown as the adapter's state view.
                        adapter?.submitList(null)
                        adapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                        adapter?.isStateViewEnable = true
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Ends the refresh animation that autoRefresh started.
                    binding.smartLayout.finishRefresh()
                }

                override fun onFail(msg: String) {
                }

            })
    }

    // Groups the records by month, one group per call, until none are left
    private fun combinationData() {
        // The first remaining record decides the month key, so groups appear in order of first
        // appearance. For example, keys [A, A, B, A] give group A with three records on the first
        // call, leaving [B]. The second call makes group B and submits both groups.
        val bean = DoorHistoryShowBean().apply {
            time = listData[0].formatDate
        }
        bean.list.addAll(listData.filter {
            it.formatDate == bean.time
        })
        list.add(bean)
        // removeAll drops every element equal to one just grouped, which shrinks the buffer on
        // each pass toward the isEmpty stop.
        listData.removeAll(bean.list)

        if (listData.isEmpty()) {
            adapter?.submitList(list)
        } else
            combinationData()
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun showItemTime(tv: AppCompatTextView?, iv: AppCompatImageView?, cr: String?, time: String?) {
        // The status code picks the text colour, the time shown and the icon. Any code other than
        // the four listed is shown like "wd", with dashes and the same icon.
        when (cr) {
            "zt" -> {
                tv?.setTextColor(getColor(me, com.ky.libBase.R.color.color_E97B42))
                // The time must be in HH:mm:ss form and is shortened to HH:mm, for example
                // 07:45:12 becomes 07:45. A null or empty time shows --:--.
                tv?.text = if (time.isNullOrEmpty()) "--:--" else DateTime.parse(time, DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm")
                // Coil loads the drawable into the image view asynchronously through the app-wide
                // singleton loader.
                iv?.let { SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context).data(com.ky.libBase.R.mipmap.ic_zt_2).target(it).build()) }
            }
            "zc" -> {
                tv?.setTextColor(getColor(me, com.ky.libBase.R.color.color_111111))
                tv?.text = if (time.isNullOrEmpty()) "--:--" else DateTime.parse(time, DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm")
                iv?.let { SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context).data(com.ky.libBase.R.mipmap.ic_door_attend3_zc).target(it).build()) }
            }
            "wd" -> {
                tv?.setTextColor(getColor(me, com.ky.libBase.R.color.color_111111))
                tv?.text = "--:--"
                iv?.let { SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context).data(com.ky.libBase.R.mipmap.ic_door_attend3_wd).target(it).build()) }
            }
            "cd" -> {
                tv?.setTextColor(getColor(me, com.ky.libBase.R.color.color_D7443E))
                tv?.text = if (time.isNullOrEmpty()) "--:--" else DateTime.parse(time, DateTimeFormat.forPattern("HH:mm:ss")).toString("HH:mm")
                iv?.let { SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context).data(com.ky.libBase.R.mipmap.ic_door_attend3_cd).target(it).build()) }
            }
            else -> {
                tv?.setTextColor(getColor(me, com.ky.libBase.R.color.color_111111))
                tv?.text = "--:--"
                iv?.let { SingletonImageLoader.get(it.context).enqueue(ImageRequest.Builder(it.context).data(com.ky.libBase.R.mipmap.ic_door_attend3_wd).target(it).build()) }
            }
        }
    }

    private fun initPickers() {
        val scheme1 = ColorScheme()
            .daySelectBackgroundColor(getColor(me, com.ky.libBase.R.color.color_00cc99))
            .dayStressTextColor(getColor(me, com.ky.libBase.R.color.color_111111))
        // The picker opens on beginTime, or on the current time if that is null. A pick only
        // writes yyyy-MM-dd into the text view, and beginTime is not updated until btnConfirm
        // parses that text.
        pickerStart = PickerUtils.createCalendarPickerSingle(
            me, scheme1, beginTime?.millis ?: System.currentTimeMillis(),
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    binding.tvStartTime.text = DateTime(date).toString("yyyy-MM-dd")
                }

                override fun onMonthChanged(date: Date) {
                }
            }
        )

        val scheme2 = ColorScheme()
            .daySelectBackgroundColor(getColor(me, com.ky.libBase.R.color.color_00cc99))
            .dayStressTextColor(getColor(me, com.ky.libBase.R.color.color_111111))
        // Mirrors the start picker: it opens on endTime and writes its pick into tvEndTime for
        // btnConfirm to parse.
        pickerEnd = PickerUtils.createCalendarPickerSingle(
            me, scheme2, endTime?.millis ?: System.currentTimeMillis(),
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    binding.tvEndTime.text = DateTime(date).toString("yyyy-MM-dd")
                }

                override fun onMonthChanged(date: Date) {
                }
            }
        )
    }

}
