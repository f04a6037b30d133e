/*
 * Links a consumption account to the current user. initView loads the school list from the server
 * into listSch, and the picker then chooses an index into that list. The confirm button posts the
 * chosen school id plus whichever of the account ID, ID number and card number fields are filled
 * in. On a response with code 0, the returned kyToken is written onto the cached DbUser, saved
 * through ObjectBox, and the app routes to the main screen. The confirm button stays disabled from
 * the tap until validation fails or the request reaches OnFinish, which blocks repeated
 * submissions.
 */
package com.elvefen.school.acts.bindInfo

import com.elvefen.school.bean.BindResultBean
import com.elvefen.school.bean.SchoolBean
import com.elvefen.school.databinding.ActBindKyAccountBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import rxHttp.RxHttp

/**
 * 账户信息， 包含3项（1项即可）：账号ID、身份证号、卡号
 * 学校ID
 */
class BindKyAccountAct : BaseAct<ActBindKyAccountBinding>() {
    override fun getViewBinding() = ActBindKyAccountBinding.inflate(layoutInflater)

    /** 学校 **/
    private var selectPos = 0
    /**
     * Created on the first tap of the school row and reused afterwards, so its title and callback
     * are set only once.
     */
    private var picker: OptionPicker? = null
    private val listSch = ArrayList<SchoolBean>()
    /**
     * Read from the shared app view model in initView; the safe calls on success skip setting the
     * token when it is null.
     */
    private var dbUser: DbUser? = null

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "消费账户绑定")
        binding.btnConfirm.setChangeAlphaWhenPress(true)
        binding.btnConfirm.setChangeAlphaWhenDisable(true)
        dbUser = BaseApp.vm.dbUser
        requestSch()
    }

    override fun initListener() {
        binding.ltSelectSch.setOnClickListener { showPickerView() }
        binding.btnConfirm.setOnClickListener {
            binding.btnConfirm.isEnabled = false
            requestBind()
        }
    }

    private fun showPickerView() {
        if (null == picker) {
            picker = PickerUtils.createOptionPicker(this, "选择学校", listSch){pos, _ ->
                selectPos = pos
                binding.tvSchName.text = listSch[selectPos].name
            }
        }
        // Reopening restores the last choice: for example, after picking the third school,
        // selectPos is 2 and the picker opens there.
        picker?.setDefaultPosition(selectPos)
        picker?.show()
    }

    /** 获取学校列表 **/
    private fun requestSch(){
        showLoading()
        RxHttp.get("info/app/user/org/list")
            .add("type", "4")
            .toObservableResultByResp<MutableList<SchoolBean>?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                // Loading is dismissed only in OnFinish, not in the success or fail branches.
                when (it) {
                    is ResultForNetwork.OnFail -> ToastUtil.error("获取学校列表失败，请返回重试！")
                    ResultForNetwork.OnFinish -> dismissLoading()
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnSuccess -> {
                        // The list is cleared before the code check, so a non-zero code leaves it
                        // empty and requestBind then refuses to submit.
                        listSch.clear()
                        if (it.data.code == 0) {
                            val list = it.data.data
                            if (null != list) {
                                listSch.addAll(list)
                            }
                        } else {
                            ToastUtil.error(it.data.msg)
                        }
                    }
                }
            })
    }

    /** 绑定消费账户 **/
    private fun requestBind(){
        //校验
        val isAccountId = binding.etAccountId.text.toString().isEmpty()
        val isIdCard = binding.etIdCard.text.toString().isEmpty()
        val isCardNum = binding.etCardNum.text.toString().isEmpty()
        // At least one of the three fields is required; every early return re-enables the button
        // because the click handler disabled it.
        if (isAccountId && isIdCard && isCardNum){
            binding.btnConfirm.isEnabled = true
            ToastUtil.info("请填写帐号ID或证件号或卡号任意一项")
            return
        }

        // This guards listSch[selectPos] below, because with an empty list even index 0 would
        // throw.
        if (listSch.isEmpty()) {
            binding.btnConfirm.isEnabled = true
            ToastUtil.error("获取学校列表失败，请返回重试！")
            return
        }

        showLoading()
        val param = RxHttp.postJson("info/app/user/relKyUser")
        param.add("organId", listSch[selectPos].id)
        // Only non-empty fields are added, so the body carries organId plus one to three of usrId,
        // certNum and cardNum.
        if (binding.etAccountId.text.toString().isNotEmpty()) param.add("usrId", binding.etAccountId.text.toString())
        if (binding.etIdCard.text.toString().isNotEmpty()) param.add("certNum", binding.etIdCard.text.toString())
        if (binding.etCardNum.text.toString().isNotEmpty()) param.add("cardNum", binding.etCardNum.text.toString())
        param.toObservableResultByResp<BindResultBean?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when (it) {
                    is ResultForNetwork.OnFail -> {
                        LogUtil.d(it.msg.toString())
                        ToastUtil.error(it.msg)
                    }
                    ResultForNetwork.OnFinish -> {
                        // Re-enabling here also covers the case of a success response with a
                        // non-zero code.
                        binding.btnConfirm.isEnabled = true
                        dismissLoading()
                    }
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnSuccess -> {
                        if (it.data.code == 0) {
                            // The token is stored on the user and persisted before navigation
                            // starts.
                            dbUser?.kyToken = it.data.data?.kyToken
                            ObjectBox.putUser(dbUser)

                            ToastUtil.showToast("绑定成功！")
                            // finish() is passed as the forward callback, so this screen closes
                            // through the router call rather than right away.
                            Router.with(me).hostAndPath("app/main").forward {  finish() }
                        } else {
                            ToastUtil.error(it.data.msg)
                        }
                    }
                }
            })
    }

}
