/*
 * Adds, edits or deletes one family contact number for the current child. The mode flag and the
 * record's id, name and phone are set from outside; AffectionAddAct_Inject copies them from intent
 * extras. initView uses them to show or hide delete, prefill the fields and cache the child from
 * BaseApp.vm. Save sends insert or update by isAdd, delete sends deleteById, and all three share
 * one handling: code 0 toasts, posts "refreshAffectionNum" and finishes, otherwise a message
 * toast.
 */
package com.elvefen.school.acts.affectionNumbers

import androidx.core.view.isGone
import com.elvefen.school.databinding.ActAffectionAddBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxHttp.RxHttp

/**
 * 添加、修改或删除亲情号码
 */
@OptIn(ExperimentalStdlibApi::class)
class AffectionAddAct : BaseAct<ActAffectionAddBinding>() {

    /**
     * True selects the insert request and hides delete; false selects update and prefills the
     * fields from name and phone.
     */
    var isAdd: Boolean = true

    /**
     * Record key used by update and deleteById; a null id is sent as an empty string.
     */
    var id: String? = null

    var name: String? = null

    var phone: String? = null

    /**
     * Copy of BaseApp.vm.dbChildren taken in initView; its studentId becomes stuId, or an empty
     * string when this is null.
     */
    private var defaultChild: DbChildren? = null

    override fun getViewBinding(): ActAffectionAddBinding =
        ActAffectionAddBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "亲情号码")

        binding.apply {
            btnSave.setChangeAlphaWhenPress(true)
            btnSave.setChangeAlphaWhenDisable(true)
            btnDelete.setChangeAlphaWhenPress(true)
            btnDelete.setChangeAlphaWhenDisable(true)

            // The mode must already be set when this runs, since button visibility and prefill are
            // decided only here.
            if (isAdd) {
                btnDelete.isGone = true
            } else {
                btnDelete.isGone = false
                et1.setText(name ?: "")
                et2.setText(phone ?: "")
            }
        }

        defaultChild = BaseApp.vm.dbChildren
    }

    override fun initListener() {
        binding.apply {
            btnSave.setOnClickListener {
                // isAdd is read at click time, so the same save button serves both modes.
                if (isAdd) {
                    addData()
                } else {
                    modifyData()
                }
            }

            btnDelete.setOnClickListener {
                deleteData()
            }
        }
    }

    /**
     * 添加
     */
    private fun addData() {
        RxHttp.postJson("informate/hrFamilyNumber/insert")
            .setDomainIfAbsent("https://api.school.example/")
            .add("stuId", defaultChild?.studentId ?: "")
            .add("familyName", binding.et1.text.toString())
            .add("familyPhone", binding.et2.text.toString())
            .toObservableResultByResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnSuccess -> {
                        // Only code 0 counts as success, e.g. code 0 toasts, signals a refresh and
                        // closes; code 1 toasts msg and keeps the screen open with the typed
                        // values.
                        if (it.data.code == 0) {
                            ToastUtil.success("添加成功")
                            FEvent.post("refreshAffectionNum")
                            finish()
                        } else {
                            ToastUtil.fail(it.data.msg)
                        }
                    }

                    is ResultForNetwork.OnFail -> {
                        // Any other ResultForNetwork state falls through to the empty branch below
                        // and is ignored.
                        ToastUtil.error(it.msg)
                    }

                    else -> {}
                }
            })
    }

    /**
     * 修改
     */
    private fun modifyData() {
        RxHttp.postJson("informate/hrFamilyNumber/update")
            .setDomainIfAbsent("https://api.school.example/")
            .add("id", id ?: "")
            .add("stuId", defaultChild?.studentId ?: "")
            .add("familyName", binding.et1.text.toString())
            .add("familyPhone", binding.et2.text.toString())
            .toObservableResultByResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnSuccess -> {
                        if (it.data.code == 0) {
                            ToastUtil.success("修改成功")
                            FEvent.post("refreshAffectionNum")
                            finish()
                        } else {
                            ToastUtil.fail(it.data.msg)
                        }
                    }

                    is ResultForNetwork.OnFail -> {
                        ToastUtil.error(it.msg)
                    }

                    else -> {}
                }
            })
    }

    /**
     * 删除
     */
    private fun deleteData() {
        RxHttp.postJson("informate/hrFamilyNumber/deleteById")
            .setDomainIfAbsent("https://api.school.example/")
            .add("id", id ?: "")
            .toObservableResultByResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnSuccess -> {
                        if (it.data.code == 0) {
                            ToastUtil.success("删除成功")
                            FEvent.post("refreshAffectionNum")
                            finish()
                        } else {
                            ToastUtil.fail(it.data.msg)
                        }
                    }

                    is ResultForNetwork.OnFail -> {
                        ToastUtil.error(it.msg)
                    }

                    else -> {}
                }
            })
    }

}
