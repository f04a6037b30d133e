/*
 * Shows a student's exam report: it posts stuId and scoreId to the score query endpoint, then
 * fills the title, the publish time and a per-subject score list from the result. The compare
 * button appears only when the returned subjectType is "2". stuId, scoreId and subjectType are
 * public vars filled from the launch extras by ExamsDetailsAct_Inject, and requestData reads them,
 * so they must be set before initView runs. The list field is shared by the adapter and the
 * network callback, which appends to it and resubmits it.
 */
package com.elvefen.school.acts.exams

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ExamsDetailsBean
import com.elvefen.school.databinding.ActExamsDetailsBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import rxHttp.RxHttp

/**
 * 报告单
 */

class ExamsDetailsAct : BaseAct<ActExamsDetailsBinding>() {


    /**
     * Null until initAdapter builds it; the success branch uses a safe call, so a response
     * arriving before that fills list but submits nothing.
     */
    private var adapter: BaseQuickAdapter<ExamsDetailsBean.ScoresListBean, QuickViewHolder>? = null
    private var defaultChild: DbChildren? = null

    var stuId: String = ""

    var scoreId: String = ""

    var subjectType: String = ""

    var haveProducts: Boolean = false

    /**
     * Handed to the adapter's constructor and passed again to submitList; the success branch only
     * appends and never clears it.
     */
    private var list: MutableList<ExamsDetailsBean.ScoresListBean> = mutableListOf()


    override fun getViewBinding(): ActExamsDetailsBinding {
        return ActExamsDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "报告单")
        binding.btnContrast.setChangeAlphaWhenPress(true)
        binding.llZgzd.visibility = View.GONE
        binding.llTip.visibility = View.GONE

        defaultChild = BaseApp.vm.dbChildren

        requestData()
    }

    override fun initListener() {
        binding.btnContrast.setOnClickListener {

            // Sends the screen's own scoreId under the key scoreId1, and the subjectType received
            // at launch rather than the one in the response.
            Router.with(me)
                .hostAndPath("school/exams_contrast")
                .putString("stuId", stuId)
                .putString("scoreId1", scoreId)
                .putString("subjectType", subjectType)
                .forward()

        }
    }

    override fun initAdapter() {
        super.initAdapter()

        adapter = object : BaseQuickAdapter<ExamsDetailsBean.ScoresListBean, QuickViewHolder>(list) {

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: ExamsDetailsBean.ScoresListBean?
            ) {
                holder.setText(R.id.tv_subject, item?.subjectname ?: "")
                holder.setText(R.id.tv_score, item?.score ?: "")
                // Every row hides rl_zgzd, in line with llZgzd being set to GONE in initView.
                holder.setGone(R.id.rl_zgzd, true)
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_exams_details, parent)
            }

        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            // With nested scrolling off, the RecyclerView does not run its own nested scroll
            // inside its parent.
            isNestedScrollingEnabled = false
            adapter = this@ExamsDetailsAct.adapter
        }

    }


    private fun requestData() {
        showLoading()

        // Posts a JSON body with stuId and scoreId; the base URL is applied only if the request
        // has no domain of its own.
        RxHttp.postJson("examination/exam/queryStuScoreByScoreId")
            .setDomainIfAbsent("https://api.school.example/")
            .add("stuId", stuId)
            .add("scoreId", scoreId)
            .toObservableResultByResp<ExamsDetailsBean?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                // OnFail and OnStart are left empty; the loading indicator shown by requestData is
                // removed only in the OnFinish branch.
                when (it) {
                    is ResultForNetwork.OnFail -> {

                    }
                    is ResultForNetwork.OnStart -> {

                    }
                    ResultForNetwork.OnFinish -> {
                        dismissLoading()
                    }
                    is ResultForNetwork.OnSuccess -> {
                        val bean: ResponseBean<ExamsDetailsBean?> = it.data


                        val result: ExamsDetailsBean? = bean.result

                        // A null result leaves the button, title, time and list as they were.
                        result?.let { it1 ->
                            //subjectType 为 "2" 时显示对比按钮
                            binding.btnContrast.visibility =
                                if (it1.subjectType == "2") View.VISIBLE else View.GONE

                            binding.tvTitle.text = it1.docname ?: ""
                            binding.tvTime.text = "公布时间：" + (it1.senddate ?: "")
                            // INVISIBLE keeps the total score row's space in the layout, unlike
                            // GONE.
                            binding.llTotalScore.visibility = View.INVISIBLE

                            // A null scoresList adds no rows, but the unchanged list is still
                            // submitted.
                            it1.scoresList?.let { data ->
                                list.addAll(data)
                            }

                            adapter?.submitList(list)
                        }

                    }
                }
            })

    }


    override fun onDestroy() {
        super.onDestroy()


    }

}
