/*
 * Lets the user pick one exam to compare against and returns it to the caller. When the view is
 * initialised, the stuId, scoreId and subjectType fields, filled from intent extras by
 * ExamsChooseContrastAct_Inject, are posted as a JSON request. The response replaces the contents
 * of list, which is shared with the adapter built in initAdapter. Tapping a row sends that row's
 * id and name back as the activity result and closes the screen.
 */
package com.elvefen.school.acts.exams

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.bean.AllExamsBean
import com.elvefen.school.databinding.ActExamsChooseContrastBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxHttp.RxHttp

/**
 * 选择对比试卷
 */
class ExamsChooseContrastAct : BaseAct<ActExamsChooseContrastBinding>() {

    /**
     * Stays empty until injected, and an empty value is still sent as-is in the request.
     */
    var stuId: String = ""
    var scoreId: String = ""
    var subjectType: String = ""

    override fun getViewBinding() = ActExamsChooseContrastBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "选择对比")
        requestData()
    }

    override fun initListener() {
    }

    private var adapter: BaseQuickAdapter<AllExamsBean, QuickViewHolder>? = null
    override fun initAdapter() {
        super.initAdapter()
        adapter = ExamsChooseContrastAdapter(list)
        // position indexes list directly, because list holds the same rows that were handed to the
        // adapter.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.putExtra("id", list[position].id)
            intent.putExtra("name", list[position].docname)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = adapter
    }

    private var list = mutableListOf<AllExamsBean>()
    private fun requestData(){
        showLoading()
        RxHttp.postJson("examination/exam/queryExamData")
            .setDomainIfAbsent("http://api.exams.example/")
            .add("stuId", stuId)
            .add("scoreId", scoreId)
            .add("subjectType", subjectType)
            .toObservableResultByResp<MutableList<AllExamsBean>?>(typeOf<MutableList<AllExamsBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3{ state->
                when (state) {
                    is ResultForNetwork.OnFinish -> {
                        // Runs on the finish event to hide the indicator shown by showLoading.
                        dismissLoading()
                    }
                    is ResultForNetwork.OnSuccess -> {
                        // Clearing first makes a repeated response replace the rows rather than
                        // append to them, and a null result leaves the list empty.
                        list.clear()
                        val data = state.data
                        data.result?.let { list.addAll(it) }

                        // With no rows, the adapter is given null and switched to the shared
                        // empty-state layout.
                        if (list.isEmpty()){
                            // If adapter has not been created yet, these calls are skipped, but
                            // list is still filled.
                            adapter?.submitList(null)
                            adapter?.setStateViewLayout(me, R.layout.view_empty)
                            adapter?.isStateViewEnable = true
                        }else{
                            adapter?.submitList(list)
                        }
                    }
                    else -> {
                    }
                }
            })
    }
}
