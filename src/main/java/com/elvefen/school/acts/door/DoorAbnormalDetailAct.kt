/*
 * Shows one attendance category's detail for a student over a date range. initView parses
 * beginDate and endDate into DateTime values, picks the header icon from the start of type, and
 * picks labels and colours from tags contained in type. initLifecycle waits for a current child
 * from the shared flow, stores it and starts an auto refresh. The refresh listener calls
 * requestData, which posts the student, type and range. onSuccess then fills the ratio header, the
 * progress bar and the row list, and onFinish ends the refresh.
 */
package com.elvefen.school.acts.door

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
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
import com.elvefen.school.bean.DoorAbnormalDetailBean
import com.elvefen.school.bean.DoorAbnormalDetailListBean
import com.elvefen.school.databinding.ActDoorAbnormalDetailBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain

import kotlinx.coroutines.launch

import org.joda.time.DateTime

import rxHttp.RxHttp

import java.text.MessageFormat

class DoorAbnormalDetailAct : BaseAct<ActDoorAbnormalDetailBinding>() {

    /**
     * Child whose studentId is sent with each request; once set to a non-null value, later flow
     * emissions no longer replace it.
     */
    var defaultChild: DbChildren? = null
    private var adapter: BaseQuickAdapter<DoorAbnormalDetailListBean, QuickViewHolder>? = null
    private var beginTime: DateTime? = null//开始时间
    private var endTime: DateTime? = null//结束时间
    /**
     * Backing list shared with the adapter; onSuccess clears and refills it rather than replacing
     * the instance.
     */
    private val list = arrayListOf<DoorAbnormalDetailListBean>()

    /**
     * beginDate, endDate and type are read in initView, so they must hold their values before it
     * runs; the date strings must be in a form the Joda DateTime constructor accepts.
     */
    var beginDate = ""
    var endDate = ""
    /**
     * The start of type chooses the icon and a tag contained in type chooses the labels; if
     * nothing matches, the layout's own icon and text stay.
     */
    var type = ""

    override fun getViewBinding() = ActDoorAbnormalDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.bar.apply {
            initTopBarLayout(topBarLayout, "考勤统计")
        }

        beginTime = DateTime(beginDate)
        endTime = DateTime(endDate)

        // Prefix checks only; a type that starts with none of the three prefixes loads no image.
        when {
            type.startsWith("am") -> {
                SingletonImageLoader.get(binding.ivTime.context).enqueue(
                    ImageRequest.Builder(binding.ivTime.context)
                        .data(com.ky.libBase.R.mipmap.ic_door_attend3_morning)
                        .target(binding.ivTime)
                        .build()
                )
            }

            type.startsWith("pm") -> {
                SingletonImageLoader.get(binding.ivTime.context).enqueue(
                    ImageRequest.Builder(binding.ivTime.context)
                        .data(com.ky.libBase.R.mipmap.ic_door_attend3_noon)
                        .target(binding.ivTime)
                        .build()
                )
            }

            type.startsWith("ng") -> {
                SingletonImageLoader.get(binding.ivTime.context).enqueue(
                    ImageRequest.Builder(binding.ivTime.context)
                        .data(com.ky.libBase.R.mipmap.ic_door_attend3_night)
                        .target(binding.ivTime)
                        .build()
                )
            }

        }


        when {
            // Checked in this order and only the first match applies, so a type containing two
            // tags takes the earlier branch.
            type.contains("zc") -> {
                binding.tvTitle1.text = "正常占比："
                binding.tvTitle2.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_00cc99))
                binding.tvTitle3.text = "正常考勤"
                binding.tvProTitle.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_00cc99))
                // Every branch passes the same first colour; the second colour matches the title
                // and count text of that branch.
                binding.progress.setBarColor(
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_D2EEED),
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99)
                )
            }

            type.contains("cd") -> {
                binding.tvTitle1.text = "迟到占比："
                binding.tvTitle2.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_D7443E))
                binding.tvTitle3.text = "迟到考勤"
                binding.tvProTitle.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_D7443E))
                binding.progress.setBarColor(
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_D2EEED),
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_D7443E)
                )
            }

            type.contains("zt") -> {
                binding.tvTitle1.text = "早退占比："
                binding.tvTitle2.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_E97B42))
                binding.tvTitle3.text = "早退考勤"
                binding.tvProTitle.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_E97B42))
                binding.progress.setBarColor(
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_D2EEED),
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_E97B42)
                )
            }

            type.contains("wd") -> {
                binding.tvTitle1.text = "未打占比："
                binding.tvTitle2.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_3172F4))
                binding.tvTitle3.text = "未打考勤"
                binding.tvProTitle.setTextColor(ContextCompat.getColor(this, com.ky.libBase.R.color.color_3172F4))
                binding.progress.setBarColor(
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_D2EEED),
                    ContextCompat.getColor(me, com.ky.libBase.R.color.color_3172F4)
                )
            }
        }

        // Dates are shown with dots here but sent with dashes in requestData.
        binding.tvBeginTime.text = beginTime?.toString("yyyy.MM.dd")
        binding.tvEndTime.text = endTime?.toString("yyyy.MM.dd")
    }

    override fun initListener() {
        // requestData runs only from this listener, whether from a pull or from autoRefresh in
        // initLifecycle.
        binding.smartLayout.setOnRefreshListener {
            requestData()
        }
    }

    override fun initAdapter() {
        super.initAdapter()

        // The adapter is built on the same list instance that onSuccess refills.
        adapter = object : BaseQuickAdapter<DoorAbnormalDetailListBean, QuickViewHolder>(list) {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_door_abnormal_detail, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: DoorAbnormalDetailListBean?
            ) {
                // Kotlin string templates print a null field as the text "null".
                holder.setText(R.id.tv_time, "${item?.checkDate} ${item?.weekday}")
                holder.setText(R.id.tv_time2, item?.checkFmTime ?: "--:--")
            }

        }

        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = adapter
    }

    override fun initLifecycle() {
        super.initLifecycle()

        lifecycleScope.launch {
            // Collection restarts each time the screen reaches STARTED, and the defaultChild check
            // stops repeat refreshes once a child is stored. A null emission leaves defaultChild
            // null but still triggers a refresh.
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

    private fun requestData() {
        // With no child stored, stuId is sent as an empty string.
        RxHttp.postForm("check-read/xmCheckStatistics/queryXmCheckStudentList")
            .setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .add("type", type)
            .add("beginTime", beginTime?.toString("yyyy-MM-dd"))
            .add("endTime", endTime?.toString("yyyy-MM-dd"))
            .toObservableResultByResp<DoorAbnormalDetailBean>()
            .lifeOnMain(this)
            .subscribe(object :
                MyObserver<ResponseBean<DoorAbnormalDetailBean>>() {
                override fun onSuccess(data: ResponseBean<DoorAbnormalDetailBean>) {

                    // scale is shown as a percentage and falls back to "0" when the result or
                    // ratio is missing.
                    binding.tvTitle2.text = "${data.result?.ratio?.scale ?: "0"}%"
                    binding.tvRuleTime.text = "规定时间 ${data.result?.ratio?.ruleTime ?: "--:--"}"

                    // For example, count "3" and day "20" show "3/20", and the lines below set the
                    // bar's maximum to 20 and its progress to 3.
                    binding.tvProTitle.text =
                        MessageFormat.format(
                            "{0}/{1}", data.result?.ratio?.count ?: "0",
                            data.result?.ratio?.day ?: "0"
                        )
                    binding.tvProType.text = data.result?.ratio?.name ?: ""
                    // day and count must be integer strings for parseInt; a missing value is
                    // parsed as "0".
                    binding.progress.maxValue = Integer.parseInt(data.result?.ratio?.day ?: "0")
                    binding.progress.progress = Integer.parseInt(data.result?.ratio?.count ?: "0")


                    // Clearing first makes each refresh replace the rows instead of appending to
                    // them.
                    list.clear()
                    data.result?.list?.let { list.addAll(it) }

                    // With no rows, the adapter is given null and the bottom block is hidden;
                    // otherwise the block is shown and the refilled list is submitted.
                    if (list.isEmpty()) {
                        adapter?.submitList(null)
                        binding.rlBottom.visibility = View.GONE
                    } else {
                        binding.rlBottom.visibility = View.VISIBLE
                        adapter?.submitList(list)
                    }

                }

                // Ends the refresh indicator that was started by a pull or by autoRefresh.
                override fun onFinish() {
                    super.onFinish()
                    binding.smartLayout.finishRefresh()
                }

                // A failure only shows the message, so the header and list keep their previous
                // contents.
                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }
            })
    }

}
