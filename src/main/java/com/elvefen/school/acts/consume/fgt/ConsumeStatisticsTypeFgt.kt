/*
 * Shows a student's consumption totals grouped by type for a chosen date range. The range can be
 * one of three presets (today, this week, this month) or a custom range picked from two calendars.
 * Every range change writes beginDate and endDate, updates the range label and triggers the
 * refresh layout, whose listener calls requestData. The response fills mList, which the adapter
 * shares and displays. beginDate and endDate are sent as request parameters and are passed on
 * again when an item is tapped to open the detail list for that type.
 */
package com.elvefen.school.acts.consume.fgt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeTJTypeBean
import com.elvefen.school.databinding.FgtConsumeStatisticsTypeBinding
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
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp
import rxHttp.toObservableResultByResp

class ConsumeStatisticsTypeFgt : BaseFgt<FgtConsumeStatisticsTypeBinding>() {

    /**
     * Built in initAdapter over mList itself, so the list that requestData refills is the one the
     * adapter was created with.
     */
    private var mAdapter: BaseQuickAdapter<ConsumeTJTypeBean, QuickViewHolder>? = null
    private val mList: MutableList<ConsumeTJTypeBean> = mutableListOf()

    /**
     * Read once in initView. Its studentId, or an empty string when it is null, goes to both the
     * request and the detail route.
     */
    private var defaultChild: DbChildren? = null

    private var pickerStart: CalendarPicker? = null
    private var pickerEnd: CalendarPicker? = null
    /**
     * Both dates hold yyyy-MM-dd text. They start empty, which initView and initPickers read as
     * not chosen yet.
     */
    private var beginDate: String = ""
    private var endDate: String = ""

    /**
     * Created on first access and then kept, so every preset is measured from that one instant,
     * not from the time a button is checked.
     */
    private val dateTime: DateTime by lazy {
        DateTime()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgtConsumeStatisticsTypeBinding {
        return FgtConsumeStatisticsTypeBinding.inflate(layoutInflater, container, false)
    }

    override fun initView() {
        defaultChild = BaseApp.vm.dbChildren
        binding.run {
            btnConfirm.setChangeAlphaWhenPress(true)
        }
        // These checks run before beginDate and endDate are assigned below, so while both are
        // still empty the fields show their placeholder labels, which btnConfirm later treats as
        // nothing picked.
        binding.tvStartTime.text =
            if (beginDate.isEmpty()) "开始时间" else dateTime.toString("yyyy-MM-dd")
        binding.tvEndTime.text =
            if (endDate.isEmpty()) "截止时间" else dateTime.toString("yyyy-MM-dd")
        // The default range is today to today, matching the first preset.
        beginDate = dateTime.toString("yyyy-MM-dd")
        endDate = dateTime.toString("yyyy-MM-dd")
        binding.tvTime.text =
            dateTime.toString("yyyy年MM月dd日") + "-" + dateTime.toString("yyyy年MM月dd日")
        // Must run after the dates are set, because each picker starts on the day parsed from its
        // date, here today.
        initPickers()

        // Starts the refresh animation; the refresh listener set in initListener is what calls
        // requestData.
        binding.smartLayout.autoRefresh()
    }

    override fun initListener() {
        binding.rgTime.setOnCheckedChangeListener { _, checkedId ->
            when {
                checkedId == R.id.rg_time_rb1 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    beginDate = dateTime.toString("yyyy-MM-dd")
                    endDate = dateTime.toString("yyyy-MM-dd")
                    binding.tvTime.text =
                        dateTime.toString("yyyy年MM月dd日") + "-" + dateTime.toString("yyyy年MM月dd日")
                    binding.smartLayout.autoRefresh()
                }

                checkedId == R.id.rg_time_rb2 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    // Joda days of the week run from 1 for Monday to 7 for Sunday within the same
                    // week, so on a Wednesday this gives the Monday two days earlier and the
                    // Sunday four days later.
                    beginDate = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
                    endDate = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
                    // Reparsing the yyyy-MM-dd strings keeps the label in step with exactly the
                    // dates that are sent.
                    binding.tvTime.text =
                        DateTime.parse(beginDate)
                            .toString("yyyy年MM月dd日") + "-" + DateTime.parse(
                            endDate
                        ).toString("yyyy年MM月dd日")
                    binding.smartLayout.autoRefresh()
                }

                checkedId == R.id.rg_time_rb3 -> {
                    binding.llTimeSelect.visibility = View.GONE
                    beginDate = dateTime.withDayOfMonth(1).toString("yyyy-MM-dd")
                    // withMaximumValue picks the month's last day, for example the 30th in a
                    // 30-day month or the 29th of a leap-year February.
                    endDate = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")
                    binding.tvTime.text =
                        DateTime.parse(beginDate)
                            .toString("yyyy年MM月dd日") + "-" + DateTime.parse(
                            endDate
                        ).toString("yyyy年MM月dd日")
                    binding.smartLayout.autoRefresh()
                }

                checkedId == R.id.rg_time_rb4 -> {
                    // The custom range only reveals the pickers; nothing is requested until
                    // btnConfirm is pressed.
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
        binding.btnConfirm.setOnClickListener {
            // Compares the visible text with the placeholders; a field's text changes only when
            // its picker reports a date.
            if (binding.tvStartTime.text.toString() == "开始时间") {
                ToastUtil.info("请选择开始时间")
                return@setOnClickListener
            }
            if (binding.tvEndTime.text.toString() == "截止时间") {
                ToastUtil.info("请选择截止时间")
                return@setOnClickListener
            }
            // The range follows the picked labels, which a preset may have replaced in the fields.
            beginDate = binding.tvStartTime.text.toString()
            endDate = binding.tvEndTime.text.toString()
            // DateTime.parse accepts the yyyy-MM-dd text that the picker callbacks wrote into the
            // fields.
            binding.tvTime.text =
                DateTime.parse(beginDate).toString("yyyy年MM月dd日") + "-" + DateTime.parse(endDate)
                    .toString("yyyy年MM月dd日")
            binding.smartLayout.autoRefresh()
        }
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter =
            object :
                BaseQuickAdapter<ConsumeTJTypeBean, QuickViewHolder>(mList) {
                override fun onBindViewHolder(
                    holder: QuickViewHolder,
                    position: Int,
                    item: ConsumeTJTypeBean?
                ) {
                    // A null item shows an empty title.
                    holder.setText(R.id.tv_title, item?.type ?: "")

                    // A missing amount counts as zero.
                    val amount = item?.amount?.let { BigDecimal(it) } ?: BigDecimal("0")
                    // Zero and positive amounts are shown with the 充值 label in color_00cc99 and an
                    // added plus sign, so 12.50 becomes +12.50 and 0 becomes +0. Negative amounts
                    // already carry their minus sign, so -3.2 prints as -3.2.
                    if (amount.compareTo(BigDecimal.ZERO) >= 0) {
                        holder.setText(R.id.tv_type, "充值：")
                        holder.setTextColor(
                            R.id.tv_amount,
                            ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99)
                        )
                        holder.setText(R.id.tv_amount, "+$amount")
                    } else {
                        // Negative amounts get the 消费 label and color_111111.
                        holder.setText(R.id.tv_type, "消费：")
                        holder.setTextColor(
                            R.id.tv_amount,
                            ContextCompat.getColor(me, com.ky.libBase.R.color.color_111111)
                        )
                        holder.setText(R.id.tv_amount, amount.toString())
                    }
                }

                override fun onCreateViewHolder(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    return QuickViewHolder(R.layout.item_consume_tj_type, parent)
                }
            }
        mAdapter?.run {
            setOnItemClickListener(
                object : BaseQuickAdapter.OnItemClickListener<ConsumeTJTypeBean> {
                    override fun onClick(
                        adapter: BaseQuickAdapter<ConsumeTJTypeBean, *>,
                        view: View,
                        position: Int
                    ) {
                        // Opens the per-type detail list with the range in effect at tap time.
                        // mList[position] is the element the adapter bound, since both share one
                        // list.
                        Router.with()
                            .hostAndPath("school/consumeInfoList3")
                            .putString("stuId", defaultChild?.studentId ?: "")
                            .putString("start_time", beginDate)
                            .putString("end_time", endDate)
                            .putString("type", mList[position].type)
                            .forward()
                    }
                }
            )
            setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        }
        binding.rv.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(me)
            adapter = mAdapter
        }
    }

    private fun initPickers() {
        // Both pickers are built once, so their initial day comes from the dates at that moment;
        // later preset changes do not move them.
        pickerStart = PickerUtils.createCalendarPickerSingle(
            me,
            ColorScheme()
                .daySelectBackgroundColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99))
                .dayStressTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_111111)),
            if (beginDate.isEmpty()) System.currentTimeMillis() else DateTime.parse(
                beginDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")
            ).millis,
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    // Picking writes beginDate at once, before btnConfirm, and the start field
                    // shows that same yyyy-MM-dd string.
                    beginDate = DateTime(date).toString("yyyy-MM-dd")
                    binding.tvStartTime.text = beginDate
                }

                override fun onMonthChanged(date: Date?) {
                }
            }
        )
        pickerEnd = PickerUtils.createCalendarPickerSingle(
            me,
            ColorScheme()
                .daySelectBackgroundColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99))
                .dayStressTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_111111)),
            if (endDate.isEmpty()) System.currentTimeMillis() else DateTime.parse(
                endDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")
            ).millis,
            object : OnSingleDatePickListener {
                override fun onSingleDatePicked(date: Date) {
                    // As with the start picker, endDate changes as soon as a day is picked, and
                    // the end field mirrors it.
                    endDate = DateTime(date).toString("yyyy-MM-dd")
                    binding.tvEndTime.text = endDate
                }

                override fun onMonthChanged(date: Date?) {
                }
            }
        )
    }

    private fun requestData() {
        // studentId falls back to an empty string when no child is stored; both dates go as
        // yyyy-MM-dd.
        val map = hashMapOf(
            "startDate" to beginDate,
            "endDate" to endDate,
            "studentId" to (defaultChild?.studentId ?: "")
        )
        RxHttp.get("consume/sumAllByType")
            .setDomainToApiXueIfAbsent()
            .addAll(map)
            .toObservableResultByResp<List<ConsumeTJTypeBean>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<ConsumeTJTypeBean>>>() {
                override fun onSuccess(data: ResponseBean<List<ConsumeTJTypeBean>>) {
                    // Only code 200 replaces the data. Any other code shows data.msg and leaves
                    // the previous list on screen.
                    if (data.code == 200) {
                        // Clearing first means a null result ends as an empty list, which shows
                        // the empty layout.
                        mList.clear()
                        data.result?.let {
                            mList.addAll(it)
                        }
                        if (mList.isEmpty()) {
                            // Passing null empties the adapter while the content layout is hidden.
                            mAdapter?.submitList(null)
                            binding.layoutContent.visibility = View.GONE
                            binding.layoutEmpty.root.visibility = View.VISIBLE
                        } else {
                            binding.layoutContent.visibility = View.VISIBLE
                            binding.layoutEmpty.root.visibility = View.GONE
                            mAdapter?.submitList(mList)
                        }
                    } else {
                        ToastUtil.error(data.msg)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    // Stops the refresh indicator that autoRefresh or a pull started.
                    binding.smartLayout.finishRefresh()
                }
            })
    }
}
