/*
 * Shows one student's score trend per exam subject, with a horizontal subject list above a line
 * chart. On start, initView sets default texts, configures the chart and fetches the subject list
 * for schId and classId. The first subject is then marked selected and its scores are fetched for
 * stuId. Tapping another subject runs the same score request. That request fills the parallel
 * listX (labels) and listY (scores), resets the chart and rebuilds its line data from them. The
 * three id fields are read when the requests are built, so they need their values before initView
 * runs.
 */
package com.elvefen.school.acts.exams

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ExamsReportBean
import com.elvefen.school.bean.ExamsSubjectBean
import com.elvefen.school.databinding.ActExamsReportBinding
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.utils.LogUtil
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxHttp.RxHttp

class ExamsReportAct : BaseAct<ActExamsReportBinding>() {
    /**
     * Student id sent with every score request; ExamsReportAct_Inject fills it from intent extras.
     */
    var stuId = ""

    /**
     * School id, sent only with the subject list request.
     */
    var schId = ""

    /**
     * Class id, sent only with the subject list request.
     */
    var classId = ""

    private var adapter: BaseQuickAdapter<ExamsSubjectBean, QuickViewHolder>? = null
    private var beanData: ExamsReportBean? = null

    /**
     * Backing list shared by the adapter and the click handler; both the subject load and a tap
     * set isSelect on exactly one element.
     */
    private val listSubject = mutableListOf<ExamsSubjectBean>()
    /**
     * Axis labels, index-aligned with listY. The label formatters read this list live, so clearing
     * or refilling it changes what they return.
     */
    val listX = mutableListOf<String>() //X轴列表
    private val listY = mutableListOf<Float>() //Y轴列表
    /**
     * Reused entry buffer, cleared at the start of each setLineData call.
     */
    private val mListEnryMin = mutableListOf<Entry>() //分数集合

    override fun getViewBinding(): ActExamsReportBinding =
        ActExamsReportBinding.inflate(layoutInflater)

    override fun initView() {
        binding.bar.topBarLayout.initTopBarLayout("升降趋势")
        // Placeholder texts shown until the first score request succeeds.
        binding.tvScoreHigh.text = "历史最高：0分"
        binding.tvScoreLow.text = "历史最低：0分"
        binding.tvTip.text = "成绩为等级的数据不计入升降趋势"
        binding.tvTip1.text = "成绩趋势"
        // tvTip2 is visible only until the first subject tap, which hides it.
        binding.tvTip2.visibility = View.VISIBLE

        // The chart is styled before any data request, so the data load only has to supply values
        // and labels.
        initLineChart()
        requestSubjectData()
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<ExamsSubjectBean, QuickViewHolder>(listSubject) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: ExamsSubjectBean?
            ) {
                // A null item or name shows an empty label.
                holder.setText(R.id.tv_name, item?.objectName ?: "")
                // The selected subject is drawn in green with its divider shown; every other
                // subject is gray with the divider hidden.
                if (item?.isSelect == true) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, com.ky.libBase.R.color.color_00cc99))
                    holder.setVisible(R.id.v_divide, item.isSelect)
                } else {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, com.ky.libBase.R.color.color_666666))
                    holder.setVisible(R.id.v_divide, item?.isSelect == true)
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_exams_report_subject, parent)
            }
        }
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<ExamsSubjectBean> {
            override fun onClick(
                adapter: BaseQuickAdapter<ExamsSubjectBean, *>,
                view: View,
                position: Int
            ) {
                // Tapping the subject that is already selected does nothing, so no duplicate
                // request is sent.
                if (listSubject[position].isSelect)return
                binding.tvTip.text="成绩为等级的数据不计入升降趋势"
                binding.tvTip1.text="成绩趋势"
                binding.tvTip2.visibility = View.GONE
                // All selections are cleared before the tapped one is marked, and
                // notifyDataSetChanged rebinds every row because two rows change color.
                listSubject.forEach {
                    it.isSelect = false
                }
                listSubject[position].isSelect = true
                this@ExamsReportAct.adapter?.notifyDataSetChanged()
                // A null subject name is sent as an empty string.
                requestData(listSubject[position].objectName ?: "")
            }
        })
        binding.rv.layoutManager = LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false)
        binding.rv.adapter = adapter
    }

    override fun initListener() {

    }

    private fun initLineChart() {
        binding.chart.description = null
        // Animates the x axis over 1000 ms.
        binding.chart.animateX(1000)
        binding.chart.legend.isEnabled = false
        // Vertical zoom is off, so only the horizontal zoom set by setScaleMinima in requestData
        // applies.
        binding.chart.setScaleYEnabled(false)
        setAXis()
    }

    /**
     * Styles the axes. The x axis sits at the bottom with no line or grid, the left axis starts at
     * 0 with hidden labels, and the right axis is off. When called from initLineChart, listX is
     * still empty, so the formatter branch is skipped and requestData installs the formatter
     * later.
     */
    private fun setAXis() {
        binding.chart.xAxis.let {
            it.setPosition(XAxis.XAxisPosition.BOTTOM)
            it.axisLineWidth = 0f
            it.axisLineColor = Color.TRANSPARENT
            it.axisMinimum = 0f
            it.setDrawAxisLine(false)
            it.setDrawGridLines(false)
            // A step of 1 puts labels at whole x values, which are indexes into listX.
            it.granularity = 1f
            it.isEnabled = true
            if (listX.isNotEmpty()) {
                it.valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
                        // The value is truncated to an index. With 5 labels, 2.0 gives listX[2],
                        // 5.0 (one past the end) gives listX[4], and -1 or 6 give an empty label.
                        return if (listX.size > value.toInt() && value.toInt() >= 0) {
                            listX[value.toInt()]
                        } else if (listX.size == value.toInt()) {
                            listX[listX.size - 1]
                        } else {
                            ""
                        }
                    }
                }
            }
        }
        binding.chart.getAxisLeft().let {
            it.axisMinimum = 0f
            it.setDrawGridLines(false)
            it.axisLineColor = Color.TRANSPARENT
            it.setDrawAxisLine(false)
            it.axisLineWidth = 0f
            it.isEnabled = true
            it.setDrawLabels(false)
            // Left axis labels are hidden, so this step of 50 only affects where the axis places
            // its values.
            it.granularity = 50f
        }
        binding.chart.getAxisRight().isEnabled = false
    }

    /**
     * Builds one data set where point i sits at x = i, y = listY[i]. listY must hold at least as
     * many items as listX; requestData fills both in the same loop, so their sizes match.
     */
    private fun setLineData(): LineData {
        mListEnryMin.clear()
        for (i in listX.indices) {
            mListEnryMin.add(Entry(i.toFloat(), listY[i]))
        }
        val lineMin = LineDataSet(mListEnryMin, "成绩趋势")
        lineMin.setColors(Color.parseColor("#00cc99"))
        lineMin.valueTextSize = 12f

        return LineData(lineMin)
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestSubjectData() {
        // The loading indicator is dismissed in the OnFinish branch below.
        showLoading()
        // Posts schId and classId as JSON and expects a list of subjects.
        RxHttp.postJson("examination/exam/loadStudyReportSubject")
            .setDomainIfAbsent("https://api.school.example/")
            .add("schId", schId)
            .add("classId", classId)
            .toObservableResultByResp<MutableList<ExamsSubjectBean>?>(typeOf<MutableList<ExamsSubjectBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3<ResponseBean<MutableList<ExamsSubjectBean>?>> { resultNet3 ->
                when(resultNet3){
                    is ResultForNetwork.OnSuccess<ResponseBean<MutableList<ExamsSubjectBean>?>>->{
                        // The list is replaced wholesale. A null or empty result leaves it empty,
                        // so no score request follows and the chart keeps its current state.
                        listSubject.clear()
                        resultNet3.data.result?.let { listSubject.addAll(it) }
                        if (listSubject.isNotEmpty()){
                            // The first subject is preselected so its trend loads without a tap.
                            listSubject[0].isSelect = true
                        }
                        adapter?.submitList(listSubject)
                        if (listSubject.isNotEmpty()) {
                            requestData(listSubject[0].objectName ?: "")
                        }
                    }
                    ResultForNetwork.OnFinish->{
                        dismissLoading()
                    }
                    else->{}
                }
            })
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun requestData(objectName: String) {
        showLoading()
        // Posts stuId and the subject name, and expects a single report.
        RxHttp.postJson("examination/exam/querySubjectData")
            .setDomainIfAbsent("https://api.school.example/")
            .add("stuId", stuId)
            .add("objectName", objectName)
            .toObservableResultByResp<ExamsReportBean?>(typeOf<ExamsReportBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3<ResponseBean<ExamsReportBean?>> { resultNet3 ->
                when(resultNet3){
                    is ResultForNetwork.OnSuccess<ResponseBean<ExamsReportBean?>>->{
                        // A null result stores null here and leaves every view unchanged.
                        beanData = resultNet3.data.result
                        if (beanData != null) {
                            // A null or empty score is shown as "0", and the same rule applies to
                            // the highest and lowest scores.
                            binding.tvScoreNew.text = if (beanData?.scoreNewest.isNullOrEmpty()) "0" else beanData?.scoreNewest
                            binding.tvScoreHigh.text = "历史最高：${if (beanData?.highestScore.isNullOrEmpty()) "0" else beanData?.highestScore}分"
                            binding.tvScoreLow.text = "历史最低：${if (beanData?.minimumScore.isNullOrEmpty()) "0" else beanData?.minimumScore}分"

                            //复位
                            binding.chart.apply {
                                // Resets the chart before new data arrives: undo zoom, drop old
                                // values, clear the x-axis entries and formatter, and remove data
                                // sets. This keeps labels from the previous subject from being
                                // drawn against new points.
                                fitScreen()
                                lineData?.clearValues()
                                binding.chart.xAxis.mEntries = floatArrayOf()
                                binding.chart.xAxis.valueFormatter = null
                                notifyDataSetChanged()
                                removeDataSet()
                            }

                            //设置数据
                            listX.clear()
                            listY.clear()
                            // A null scoresList leaves both lists empty; a null date becomes an
                            // empty label and a null score is plotted as 0.
                            beanData?.scoresList?.forEach {
                                listX.add(it.senddateFormat ?: "")
                                listY.add(it.score?.toFloat() ?: 0f)
                            }

                            // Both lists are reversed together, so each label stays paired with
                            // its score.
                            listX.reverse()
                            listY.reverse()
                            LogUtil.d("listX.size = ${listX.size}  listY.size = ${listY.size}")

                            binding.chart.animateX(1000)
                            binding.chart.xAxis.let {
                                if (listX.isNotEmpty()) {
                                    // Same formatter as in setAXis, reinstalled because the reset
                                    // above set it to null; it is skipped when there are no
                                    // labels.
                                    it.valueFormatter = object : ValueFormatter() {
                                        override fun getAxisLabel(
                                            value: Float,
                                            axis: AxisBase?
                                        ): String? {
                                            return if (listX.size > value.toInt() && value.toInt() >= 0) {
                                                listX[value.toInt()]
                                            } else if (listX.size == value.toInt()) {
                                                listX[listX.size - 1]
                                            } else {
                                                ""
                                            }
                                        }
                                    }
                                }
                            }

                            binding.chart.apply {
                                // Clears leftover offsets and zoom and scrolls back to the left
                                // edge before the new scale is applied.
                                resetViewPortOffsets()
                                resetZoom()
                                moveViewToX(0f)
                                setDragOffsetX(0f)
                                // Minimum horizontal zoom comes from the point count: 0 to 6
                                // points give 1x, 7 to 14 give 2x, and 15 or more give 3x. For
                                // example, 10 scores start at 2x, so roughly half fit across the
                                // width and the rest are reached by dragging; the y scale stays at
                                // 1.
                                setScaleMinima(
                                    when (listX.size) {
                                        in 7..14 -> {
                                            2f
                                        }

                                        in 15..Int.MAX_VALUE -> {
                                            3f
                                        }

                                        else -> {
                                            1f
                                        }
                                    }, 1f
                                )
                                // New data replaces the reset chart, and highlighting is off so
                                // taps do not mark points.
                                data = setLineData()
                                data?.isHighlightEnabled = false
                                invalidate()
                            }
                        }
                    }
                    ResultForNetwork.OnFinish->{
                        dismissLoading()
                    }
                    else->{}
                }
            })
    }

    /**
     * 删除所有的数据
     */
    private fun removeDataSet() {
        // Removes data sets from the chart's current data by index, then redraws; when the chart
        // has no data, nothing happens.
        val data = binding.chart.data
        if (data != null) {
            for (i in 0 until data.dataSetCount) {
                val dateTest = data.getDataSetByIndex(i)
                data.removeDataSet(dateTest)
            }
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        }
    }
}
