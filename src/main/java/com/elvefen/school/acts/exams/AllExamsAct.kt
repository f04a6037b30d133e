/*
 * Shows a student's exam list, with the first returned exam in a highlighted top card and the rest
 * in a RecyclerView. The detail, contrast and report buttons route to other screens with the top
 * entry's ids. initView sets button visibility from haveProducts and then calls requestData, so
 * stuId and haveProducts must hold their values before initView runs. On success, requestData
 * refills the shared list and moves its first entry into topBean. It submits the remainder to the
 * adapter only when haveProducts is true.
 */
package com.elvefen.school.acts.exams

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.AllExamsBean
import com.elvefen.school.databinding.ActAllExamsBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dialogs.DialogXydCommon
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router

import rxHttp.RxHttp

class AllExamsAct: BaseAct<ActAllExamsBinding>() {
    var stuId = ""
    var haveProducts = false//是否有服务

    private var adapter: BaseQuickAdapter<AllExamsBean, QuickViewHolder>? = null

    /**
     * Backing list shared by the adapter and the item click handler; after a load it holds every
     * returned exam except the first.
     */
    private val list = mutableListOf<AllExamsBean>()
    /**
     * First returned exam, shown in the top card. It stays null until a load returns at least one
     * entry, so click handlers fall back to empty strings.
     */
    private var topBean: AllExamsBean? = null

    private var defaultChild: DbChildren? = null

    override fun getViewBinding() = ActAllExamsBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "学情报告")
        binding.btnXqbg.setChangeAlphaWhenPress(true)
        binding.btnDbfx.setChangeAlphaWhenPress(true)
        binding.btnCkcjd.setChangeAlphaWhenPress(true)
        binding.btnMore.setChangeAlphaWhenPress(true)
        // Without service, the content area stays hidden, the no-service panel is shown and the
        // contrast and report buttons are removed from layout.
        if (haveProducts) {
            binding.llContent.visibility = View.VISIBLE
        } else {
            binding.llNoService.visibility = View.VISIBLE
            binding.btnDbfx.visibility = View.GONE
            binding.btnXqbg.visibility = View.GONE
        }

        defaultChild = BaseApp.vm.dbChildren

        requestData()
    }

    override fun initListener() {
        // The top card and the view-score button open the same detail route for topBean, and both
        // pass haveProducts on.
        binding.topLayout.setOnClickListener {
            Router.with(me).hostAndPath("school/exams_detail")
                .putString("stuId", stuId)
                .putString("scoreId", topBean?.id ?: "")
                .putString("subjectType", topBean?.subjectType ?: "")
                .putBoolean("haveProducts", haveProducts)
                .forward()
        }

        binding.btnCkcjd.setOnClickListener {
            Router.with(me).hostAndPath("school/exams_detail")
                .putString("stuId", stuId)
                .putString("scoreId", topBean?.id ?: "")
                .putString("subjectType", topBean?.subjectType ?: "")
                .putBoolean("haveProducts", haveProducts)
                .forward()
        }

        binding.btnDbfx.setOnClickListener {
            // The contrast screen receives the top exam's id under the key scoreId1.
            Router.with(me).hostAndPath("school/exams_contrast")
                .putString("stuId", stuId)
                .putString("scoreId1", topBean?.id ?: "")
                .putString("subjectType", topBean?.subjectType ?: "")
                .forward()
        }

        binding.btnXqbg.setOnClickListener {
            Router.with(me).hostAndPath("school/exams_report")
                .putString("stuId", stuId)
                .putString("schId", topBean?.schId ?: "")
                .putString("classId", topBean?.classId ?: "")
                .forward()
        }

        binding.btnMore.setOnClickListener {
            // The HTML-styled message says only the latest report is free for everyone; the dialog
            // button opens the example screen.
            val dialog = DialogXydCommon(
                me,
                "",
                HtmlCompat.fromHtml("<font color=\"#333333\">亲，最近一次</font><font color=\"#00cc99\">「学情报告」</font><font color=\"#333333\">免费提供所有用户查阅哦~</font>\n" +
                        "<p></p>\n" +
                        "<p></p>\n" +
                        "<font color=\"#333333\">如需查阅历史学情报告、对比分析、升降趋势等高级模式，您可前往应用订购中心，订购任意一项服务即免费赠送高级模式</font>", HtmlCompat.FROM_HTML_MODE_LEGACY),
                "查看高级模式示例", object : DialogXydCommon.ClickButtonListener {
                    override fun go() {
                        Router.with(me).hostAndPath("school/scoreExample").forward()
                    }

                })
            val builder = XPopup.Builder(me)
            builder.asCustom(dialog).show()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // The adapter is built over list itself, and the click handler below reads list as well.
        adapter = object : BaseQuickAdapter<AllExamsBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AllExamsBean?) {
                holder.setText(R.id.tv_title, item?.docname ?: "")
                holder.setText(R.id.tv_time, "公布时间：" + (item?.senddate ?: ""))
                holder.setText(R.id.tv_score, item?.sumscore ?: "")
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_all_exams, parent)
            }
        }.apply {
            // position indexes list directly; since the top entry was removed from list, position
            // 0 is the second returned exam.
            setOnItemClickListener { adapter, view, position ->
                Router.with(me).hostAndPath("school/exams_detail")
                    .putString("stuId", stuId)
                    .putString("scoreId", list[position].id ?: "")
                    .putString("subjectType", list[position].subjectType ?: "")
                    .putBoolean("haveProducts", haveProducts)
                    .forward()
            }
        }

        binding.rv.apply {
            layoutManager = LinearLayoutManager(me)
            adapter = this@AllExamsAct.adapter
        }

    }

    /**
     * 获取所有考试列表
     */
    private fun requestData() {
        showLoading()
        // lifeOnMain ties the request to this activity's lifecycle and delivers results on the
        // main thread.
        RxHttp.postJson("examination/exam/queryExamData")
            .setDomainIfAbsent("http://api.school-exams.example/")
            .add("stuId", stuId)
            .toObservableResultByResp<MutableList<AllExamsBean>?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnSuccess -> {
                        // Clearing first makes a repeated load replace the rows rather than append
                        // to them; a null result leaves the list empty.
                        list.clear()
                        val data = it.data.result
                        if (data != null) {
                            list.addAll(data)
                        }

                        // Example: three returned exams leave the first in topBean and two rows in
                        // list, while a single exam leaves list empty.
                        if (list.size > 0) {
                            //第一条数据置顶
                            topBean = list[0]
                            list.removeAt(0)
                            binding.tvTitle.text = topBean?.docname?: ""
                            binding.tvTime.text = "公布时间：" + (topBean?.senddate ?: "")
                            binding.tvScore.text = topBean?.sumscore ?: ""
                            // Subject type "2" shows the contrast button; other types make it
                            // INVISIBLE so it keeps its space. Without service, it stays GONE from
                            // initView.
                            if (haveProducts) {
                                //有服务
                                if (topBean?.subjectType == "2") {
                                    binding.btnDbfx.visibility = View.VISIBLE
                                } else {
                                    binding.btnDbfx.visibility = View.INVISIBLE
                                }
                            }
                        }
                        // Without service, the fetched rows are never submitted. With service, an
                        // empty remainder, such as when only one exam came back, shows the shared
                        // empty view instead of rows.
                        if (haveProducts) {
                            if (list.isEmpty()) {
                                adapter?.submitList(null)
                                adapter?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                                adapter?.isStateViewEnable = true
                            } else {
                                adapter?.submitList(list)
                            }
                        }
                    }
                    is ResultForNetwork.OnFinish -> {
                        // Pairs with showLoading at the start, so the loading view closes once the
                        // request ends.
                        dismissLoading()
                    }
                    else -> {}
                }
            })
    }
}
