/*
 * Shows a student's consumption records for a date range, grouped into one card per day.
 * requestData sends stuId, beginDate, endDate and, when set, cType to consume/selectCostList. The
 * returned rows go into mList, and each row gets a day key in timeFormat. setData then moves the
 * rows out of mList into per-day ConsumeInfoListShowBean groups held in list. list backs the outer
 * adapter, and each of its rows builds a nested adapter over that day's entries; tapping an entry
 * routes to school/consumeDetail with the entry as JSON.
 */
package com.elvefen.school.acts.consume

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeInfoListBean
import com.elvefen.school.bean.ConsumeInfoListShowBean
import com.elvefen.school.databinding.ActConsumeInfoListBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp
import java.math.BigDecimal
import java.util.HashMap

class ConsumeInfoListAct : BaseAct<ActConsumeInfoListBinding>() {

    /**
     * Outer adapter; every later call on it uses ?. so it does nothing while this is still null.
     */
    private var mAdapter: BaseQuickAdapter<ConsumeInfoListShowBean, QuickViewHolder>? = null
    /**
     * Raw rows from the latest response; setData empties it while grouping, so it is empty again
     * once a successful load has been shown.
     */
    private var mList: MutableList<ConsumeInfoListBean> = arrayListOf()
    /**
     * Day groups shown by the outer adapter; cleared and rebuilt on every successful response.
     */
    private val list: MutableList<ConsumeInfoListShowBean> = arrayListOf()

    /**
     * Set from the route extras by ConsumeInfoListAct_Inject and sent to the server as studentId.
     */
    var stuId = ""

    var beginDate = ""

    var endDate = ""

    /**
     * Optional filter, sent as the type parameter only when non-empty.
     */
    var cType = ""


    override fun getViewBinding() = ActConsumeInfoListBinding.inflate(layoutInflater)


    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "消费统计")
        // The loading view shown here is dismissed in the request's onFinish.
        showLoading()
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()
        mAdapter = object :
            BaseQuickAdapter<ConsumeInfoListShowBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: ConsumeInfoListShowBean?
            ) {
                holder.setText(R.id.tv_time, item?.time ?: "")

                // A new child adapter is built on every bind, over the day's entries in their list
                // order, which setData has already sorted newest first.
                val mAdapter = object : BaseQuickAdapter<ConsumeInfoListBean,
                        QuickViewHolder>(item?.list as List<ConsumeInfoListBean>) {
                    override fun onBindViewHolder(
                        holder: QuickViewHolder,
                        position: Int,
                        item: ConsumeInfoListBean?
                    ) {
                        holder.setText(R.id.tv_name, item?.position ?: "")
                        holder.setText(R.id.tv_consume_time, item?.time ?: "")
                        // A missing amount counts as zero, so it shows as "+0" in the first
                        // colour.
                        val am = BigDecimal(item?.amount ?: "0")
                        // Zero and positive amounts get a leading plus and colour 40C1A1, so
                        // "12.50" shows as "+12.50"; negative amounts such as "-3.00" keep their
                        // own sign and use colour 111111.
                        if (am >= BigDecimal.ZERO) {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(me,
                                    com.ky.libBase.R.color.color_40C1A1)
                            )
                            holder.setText(
                                R.id.tv_amount,
                                "+" + (item?.amount ?: "0")
                            )
                        } else {
                            holder.setTextColor(
                                R.id.tv_amount,
                                ContextCompat.getColor(me,
                                    com.ky.libBase.R.color.color_111111)
                            )
                            holder.setText(
                                R.id.tv_amount,
                                item?.amount ?: "0"
                            )
                        }
                        holder.setText(R.id.tv_balance, "余额：" + (item?.sum ?: "0"))
                        // Passes the whole entry, serialized by Gson, under the "content" key to
                        // the detail route.
                        holder.itemView.setOnClickListener {
                            Router.with()
                                .hostAndPath("school/consumeDetail")
                                .putString("content",
                                    GsonUtils.toJson(item))
                                .forward()
                        }
                    }

                    override fun onCreateViewHolder(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): QuickViewHolder {
                        return QuickViewHolder(R.layout.item_consume_info_list_child,
                            parent)
                    }

                }
                holder.getView<RecyclerView>(R.id.rv).apply {
                    layoutManager = LinearLayoutManager(me)
                    setHasFixedSize(true)
                    adapter = mAdapter
                }
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup,
                                            viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_consume_info_list, parent)
            }

        }.apply {
            setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        }
        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(me)
            adapter = mAdapter
        }
    }


    private fun requestData() {
        // Clears what is on screen before the new response arrives.
        mAdapter?.submitList(null)
        val params = HashMap<String, String>()
        params["startDate"] = beginDate
        params["endDate"] = endDate
        params["studentId"] = stuId
        if (cType.isNotEmpty()) {
            params["type"] = cType
        }
        RxHttp.get("consume/selectCostList")
            .setDomainToApiXueIfAbsent()
            .addAll(params)
            .toObservableResultByResp<List<ConsumeInfoListBean>>()
            .lifeOnMain(this)
            .subscribe(object :
                MyObserver<ResponseBean<List<ConsumeInfoListBean>>>() {
                override fun onSuccess(data: ResponseBean<List<ConsumeInfoListBean>>) {
                    if (data.code == 200) {
                        // Turns off the empty state view that an earlier empty response may have
                        // enabled.
                        mAdapter?.isStateViewEnable = false
                        mList.clear()
                        list.clear()
                        data.result?.apply {
                            mList.addAll(this)
                        }

                        if (mList.isNotEmpty()) {
                            for (bean in mList) {

                                // Falls back to costTime when time is null or empty.
                                val str = if (bean.time.isNullOrEmpty()) {
                                    bean.costTime
                                } else {
                                    bean.time
                                }
                                // The chosen string must be in yyyy-MM-dd HH:mm:ss form;
                                // timeFormat keeps only its yyyy-MM-dd part, which setData uses as
                                // the grouping key.
                                val date = DateTime.parse(
                                    str,
                                    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))

                                bean.timeFormat = date.toString("yyyy-MM-dd")
                            }

                            // setData reads mList[0], so it needs mList to be non-empty, which the
                            // check above ensures.
                            setData()
                            mAdapter?.submitList(list)
                        } else {
                            // With no rows, the adapter shows the shared empty layout instead of a
                            // list.
                            mAdapter?.isStateViewEnable = true
                            mAdapter?.submitList(null)
                            mAdapter?.setStateViewLayout(me,
                                com.ky.libBase.R.layout.view_empty)
                        }

                    } else {
                        // Any non-200 code shows the server message, and the list stays cleared
                        // from the start of the request.
                        ToastUtil.error(data.msg)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Runs when the request finishes, so the loading view from initView goes away
                    // whatever the outcome.
                    dismissLoading()
                }

                override fun onFail(msg: String) {

                }
            })
    }

    // Groups mList by day into list, one day per call, then sorts days and entries newest first
    private fun setData() {
        val listBean = ConsumeInfoListShowBean()
        // The first remaining row picks the day, and every row with the same day key joins its
        // group, so each call adds exactly one day. For example, rows with days A, B, A give a
        // group A of two rows on the first call, a group B on the second, and then the sort.
        listBean.time = mList[0].timeFormat
        val mL = mList.filter {
            it.timeFormat == listBean.time
        }
        listBean.list = mL.toMutableList()
        list.add(listBean)
        // Removing the grouped rows shrinks mList, which is what ends the recursion; the recursion
        // depth equals the number of distinct days.
        mList.removeAll(listBean.list)

        if (mList.isEmpty()) {
            if (list.size > 1) {
                // Day keys are yyyy-MM-dd strings, so descending string order puts the newest day
                // first.
                list.sortByDescending { it.time }
            }

            for (bean in list) {
                val arr = bean.list
                if (arr.size > 1) {
                    // Entries are ordered by their raw time string; the costTime fallback used for
                    // the day key plays no part in this sort.
                    arr.sortByDescending { it.time }
                }
            }
        } else {
            this.setData()
        }
    }

    override fun initListener() {

    }
}
