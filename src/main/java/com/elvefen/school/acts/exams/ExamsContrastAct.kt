/*
 * Shows how a student's scores changed between one exam and a second exam the user picks, as a
 * header with both exam names, totals and the change, plus a per-subject list. initView sets
 * placeholder text for the second exam and calls requestData. requestData posts stuId, scoreId1
 * and, once one is chosen, scoreId2. It then fills the header and refills the shared list behind
 * the adapter. Tapping rlDb opens the chooser route with request code 666. onActivityResult stores
 * the returned id in scoreId2 and requests the data again. ExamsContrastAct_Inject sets stuId,
 * scoreId1 and subjectType from the launch extras.
 */
package com.elvefen.school.acts.exams

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ExamsContrastBean
import com.elvefen.school.bean.ExamsContrastBean.ScoresListBean
import com.elvefen.school.databinding.ActExamsContrastBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxHttp.RxHttp
import com.ky.libBase.R as BaseR

class ExamsContrastAct : BaseAct<ActExamsContrastBinding>() {

    //学生id
    var stuId = ""

    //成绩id
    var scoreId1 = ""

    /**
     * Only forwarded to the chooser screen in initListener; it is not part of the analysis
     * request.
     */
    var subjectType = ""

    //成绩id
    private var scoreId2 = ""

    /**
     * Stays null until initAdapter runs; requestData calls it through ?. so a response arriving
     * earlier only fills list.
     */
    private var adapter: BaseQuickAdapter<ScoresListBean, QuickViewHolder>? = null

    /**
     * One instance is shared by the adapter and requestData, and each response clears and refills
     * it in place.
     */
    private var list = ArrayList<ScoresListBean>()

    override fun getViewBinding(): ActExamsContrastBinding {
        return ActExamsContrastBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "对比分析")
        binding.tvTitle2.setTextColor(ContextCompat.getColor(me, BaseR.color.color_999999))
        binding.tvTitle2.text = "请选择"
        // On this first call scoreId2 is still empty, so only stuId and scoreId1 are posted.
        requestData()
    }

    override fun initListener() {
        // The chooser gets the current exam and subjectType, and its pick comes back through
        // onActivityResult under request code 666.
        binding.rlDb.setOnClickListener {
            Router.with(me)
                .hostAndPath("school/exams_choose_contrast")
                .putString("stuId", stuId)
                .putString("scoreId", scoreId1)
                .putString("subjectType", subjectType)
                .requestCode(666)
                .forward()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<ScoresListBean, QuickViewHolder>(list) {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_exams_contrast, parent)
            }

            // Rows take their colour from the sign of scoreGrew. For example, "-5" gives red text
            // and the down icon, "3" gives green "+3" and the up icon, and null, "" or "0" gives
            // grey text with the icon hidden. score1 follows the same colour, but score2 is not
            // recoloured.
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: ScoresListBean?
            ) {
                holder.setText(R.id.tv_title, item?.subjectname ?: "")
                if (item?.scoreGrew.isNullOrEmpty() || item?.scoreGrew == "0") {
                    holder.setTextColor(R.id.tv_score_grew, ContextCompat.getColor(me, BaseR.color.color_999999))
                    holder.setText(R.id.tv_score_grew, item?.scoreGrew ?: "0")
                    holder.setTextColor(R.id.tv_score1, ContextCompat.getColor(me, BaseR.color.color_999999))
                    holder.setText(R.id.tv_score1, item?.score1 ?: "0")
                    holder.setGone(R.id.iv_ic, true)
                } else {
                    // The sign comes from looking for "-" anywhere in the string, not from parsing
                    // a number.
                    if (item?.scoreGrew?.contains("-") == true) {
                        holder.setTextColor(R.id.tv_score_grew, ContextCompat.getColor(me, BaseR.color.color_e85212))
                        holder.setText(R.id.tv_score_grew, item.scoreGrew ?: "0")
                        holder.setTextColor(R.id.tv_score1, ContextCompat.getColor(me, BaseR.color.color_e85212))
                        holder.setText(R.id.tv_score1, item.score1 ?: "0")
                        holder.setGone(R.id.iv_ic, false)
                        holder.setImageResource(R.id.iv_ic, BaseR.mipmap.ic_score_down)
                    } else {
                        holder.setTextColor(R.id.tv_score_grew, ContextCompat.getColor(me, BaseR.color.color_00cc99))
                        holder.setText(R.id.tv_score_grew, if (item?.scoreGrew.isNullOrEmpty()) "0" else "+"+item?.scoreGrew)
                        holder.setTextColor(R.id.tv_score1, ContextCompat.getColor(me, BaseR.color.color_00cc99))
                        holder.setText(R.id.tv_score1, item?.score1 ?: "0")
                        holder.setGone(R.id.iv_ic, false)
                        holder.setImageResource(R.id.iv_ic, BaseR.mipmap.ic_score_up)
                    }
                }
                holder.setText(R.id.tv_score2, item?.score2 ?: "0")
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = adapter
    }

    /**
     * Both the first load and each re-selection go through here, and the request map leaves out
     * scoreId2 while it is empty.
     */
    private fun requestData() {
        showLoading()
        val map = mutableMapOf<String, String>()
        map["stuId"] = stuId
        map["scoreId1"] = scoreId1
        if (scoreId2.isNotEmpty()) {
            map["scoreId2"] = scoreId2
        }
        // lifeOnMain delivers results on the main thread and ends the subscription with this
        // activity's lifecycle, so the binding writes below run on the UI thread.
        RxHttp.postJson("examination/exam/queryStuScoreAnalysis")
            .setDomainIfAbsent("http://api.school.example/")
            .addAll(map)
            .toObservableResultByResp<ExamsContrastBean?>(typeOf<ExamsContrastBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3<ResponseBean<ExamsContrastBean?>> {
                // OnFinish hides the loader, and every other state except OnSuccess is ignored, so
                // a failure leaves the previous content on screen.
                when (it) {
                    is ResultForNetwork.OnFinish -> {
                        dismissLoading()
                    }

                    is ResultForNetwork.OnSuccess -> {
                        val data = (it.data as ResponseBean<ExamsContrastBean?>).result
                        // A null result skips every update, keeping the header and list as they
                        // were.
                        data?.let {
                            binding.tvTitle.text = it.docname1
                            // With no docname2 from the server, the grey placeholder comes back
                            // even if onActivityResult already showed a chosen name.
                            if (it.docname2.isNullOrEmpty()) {
                                binding.tvTitle2.setTextColor(ContextCompat.getColor(me, BaseR.color.color_999999))
                                binding.tvTitle2.text = "请选择"
                            } else {
                                binding.tvTitle2.setTextColor(ContextCompat.getColor(me, BaseR.color.color_111111))
                                binding.tvTitle2.text = it.docname2
                            }
                            // The header total applies the same sign rule as the rows. Here the
                            // icon is loaded through the Coil singleton loader instead of being
                            // set directly.
                            if (it.scoreGrew.isNullOrEmpty() || it.scoreGrew == "0") {
                                binding.tvScoreGrew.setTextColor(ContextCompat.getColor(me, BaseR.color.color_999999))
                                binding.tvScoreGrew.text = it.scoreGrew ?: "0"
                                binding.tvTotalScore.setTextColor(ContextCompat.getColor(me, BaseR.color.color_999999))
                                binding.tvTotalScore.text = it.sumscore1 ?: "0"
                                binding.ivIc.visibility= View.GONE
                            } else {
                                if (it.scoreGrew?.contains("-") == true) {
                                    binding.tvScoreGrew.setTextColor(ContextCompat.getColor(me, BaseR.color.color_e85212))
                                    binding.tvScoreGrew.text = it.scoreGrew ?: "0"
                                    binding.tvTotalScore.setTextColor(ContextCompat.getColor(me, BaseR.color.color_e85212))
                                    binding.tvTotalScore.text = it.sumscore1 ?: "0"
                                    binding.ivIc.visibility= View.VISIBLE
                                    SingletonImageLoader.get(binding.ivIc.context).enqueue(
                                        ImageRequest.Builder(binding.ivIc.context)
                                            .data(BaseR.mipmap.ic_score_down)
                                            .target(binding.ivIc)
                                            .build()
                                    )

                                } else {
                                    binding.tvScoreGrew.setTextColor(ContextCompat.getColor(me, BaseR.color.color_00cc99))
                                    binding.tvScoreGrew.text = if (it.scoreGrew.isNullOrEmpty()) "0" else "+"+it.scoreGrew
                                    binding.tvTotalScore.setTextColor(ContextCompat.getColor(me, BaseR.color.color_00cc99))
                                    binding.tvTotalScore.text = it.sumscore1 ?: "0"
                                    binding.ivIc.visibility= View.VISIBLE
                                    SingletonImageLoader.get(binding.ivIc.context).enqueue(
                                        ImageRequest.Builder(binding.ivIc.context)
                                            .data(BaseR.mipmap.ic_score_up)
                                            .target(binding.ivIc)
                                            .build()
                                    )
                                }
                            }
                            binding.tvTotalScore2.text = it.sumscore2 ?: "0"
                            // The list is cleared before refilling, so a null scoresList leaves an
                            // empty list instead of stale rows.
                            list.clear()
                            it.scoresList?.let {
                                list.addAll(it)
                            }
                            // The same list instance is submitted again after being changed in
                            // place.
                            adapter?.submitList(list)
                        }
                    }

                    else -> {
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return for request code 666 counts; a cancelled chooser keeps the
        // earlier selection and data.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            binding.tvTitle2.setTextColor(ContextCompat.getColor(me, BaseR.color.color_111111))
            // The chosen name is shown at once, and the next response may replace it with docname2
            // or with the placeholder.
            binding.tvTitle2.text = data?.extras?.getString("name") ?: ""
            scoreId2 = data?.extras?.getString("id") ?: ""
            requestData()
        }
    }
}
