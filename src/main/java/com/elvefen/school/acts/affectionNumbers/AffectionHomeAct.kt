/*
 * Shows the family phone numbers saved for the current student and opens an add or edit screen for
 * them. requestData posts the student id, clears the shared list, refills it from a successful
 * reply and hands it to the adapter. The row rendering, the click handlers and the three-entry
 * limit all read that same list. Tapping a row opens the edit screen with that entry's id, name
 * and phone, and isAdd set to false. A string event equal to refreshAffectionNum starts a new
 * fetch.
 */
package com.elvefen.school.acts.affectionNumbers

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.AffectionNumBean
import com.elvefen.school.databinding.ActAffectionHomeBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

import rxHttp.RxHttp

class AffectionHomeAct : BaseAct<ActAffectionHomeBinding>() {
    override fun getViewBinding() = ActAffectionHomeBinding.inflate(layoutInflater)
    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "亲情号码")
        binding.btnAdd.setChangeAlphaWhenPress(true)

        // The first fetch runs here; later fetches come only from the refresh event.
        requestData()
    }

    override fun initListener() {
        binding.btnAdd.setOnClickListener {
            // The limit counts the loaded list, so while it is still empty, before the first
            // reply, the add screen opens.
            if (list.size < 3)
                Router.with(me)
                    .hostAndPath("school/affectionAdd")
                    .putBoolean("isAdd", true)
                    .forward()
            else {
                ToastUtil.info("亲情号码仅支持添加3个号码~")
            }
        }
    }

    private val list = mutableListOf<AffectionNumBean>()
    private var adapter: BaseQuickAdapter<AffectionNumBean, QuickViewHolder>? = null

    override fun initAdapter() {
        super.initAdapter()

        // Null items or null fields are shown as empty text rather than failing.
        val quickAdapter = object : BaseQuickAdapter<AffectionNumBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AffectionNumBean?) {
                holder.setText(R.id.tv_name, item?.familyName ?: "")
                holder.setText(R.id.tv_num, item?.familyPhone ?: "")
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_affection_home, parent)
            }
        }
        // The entry is read from list by position, which relies on rows being shown in list order.
        quickAdapter.setOnItemClickListener { _, _, position ->
            Router.with(me)
                .hostAndPath("school/affectionAdd")
                .putBoolean("isAdd", false)
                .putString("id", list[position].id)
                .putString("name", list[position].familyName)
                .putString("phone", list[position].familyPhone)
                .forward()
        }
        adapter = quickAdapter
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.adapter = adapter
    }

    override fun initLifecycle() {
        super.initLifecycle()

        lifecycleScope.launch {
            // Collection runs while the screen is at least CREATED and restarts when it returns to
            // that state; any other string event is ignored.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    FEvent.flowOf(String::class.java)
                        .collect {
                            if (it == "refreshAffectionNum") requestData()
                        }
                }
            }
        }
    }

    private fun requestData() {
        showLoading()
        RxHttp.postJson("informate/hrFamilyNumber/queryList")
            .setDomainIfAbsent("http://api.school.example/")
            .add("stuId", BaseApp.vm.dbChildren?.studentId ?: "")
            .toObservableResultByResp<MutableList<AffectionNumBean>?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnFail -> ToastUtil.error(it.msg)
                    // This hides the loading indicator shown at the start of requestData.
                    ResultForNetwork.OnFinish -> dismissLoading()
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnSuccess -> {
                        val response = it.data
                        // Only code 0 replaces the entries; any other code shows the message and
                        // keeps the old list. A null result with code 0 leaves the list empty.
                        if (response.code == 0) {
                            list.clear()
                            response.result?.let { result -> list.addAll(result) }
                            adapter?.submitList(list)
                        } else ToastUtil.error(response.msg)
                    }
                }
            })
    }
}
