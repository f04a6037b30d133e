/*
 * Shows a student's two wallet balances and moves money from the first wallet to the second.
 * initView shows the loading state and calls requestWallet, whose reply fills the total and both
 * wallet fields; pull-to-refresh and a successful transfer call it again. The confirm button
 * checks the typed amount, asks for confirmation in a dialog and only then runs requestTransfer.
 * Separately, while the screen is started, a configuration flow supplies the wallet labels and tip
 * text, with built-in defaults when it has none.
 */
package com.elvefen.school.acts.wallet

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.SpanUtils
import com.elvefen.school.bean.WalletManagerBean
import com.elvefen.school.databinding.ActWalletManagerBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbStuConfigExtra
import com.ky.libBase.dialogs.CommonCenterDialog
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.utils.BigDecimalUtil
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.rxjava.rxlife.lifeOnMain
import kotlinx.coroutines.launch
import rxHttp.RxHttp

/**
 * 钱包管理
 */
class WalletManagerAct : BaseAct<ActWalletManagerBinding>() {

    /**
     * Sent with both requests; stays empty unless the injector copies a userId extra into it.
     */
    var userId = ""

    /**
     * Latest configuration from the flow; null before the first emission or when it has no extra
     * data, and then the default labels are shown.
     */
    var dbConfigExtra: DbStuConfigExtra? = null

    override fun getViewBinding() = ActWalletManagerBinding.inflate(layoutInflater)

    override fun initView() {
        binding.bar.topBarLayout.initTopBarLayout("钱包管理")

        binding.btnConfirm.setChangeAlphaWhenPress(true)

        // The fields start at 0 so the amount check has a number to parse before the reply
        // arrives; until then any amount above 0 is refused.
        binding.tvBalance.text = "0"
        binding.tvWallet1.text = "0"
        binding.tvWallet2.text = "0"

        showLoading()
        requestWallet()
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener {
            QMUIKeyboardHelper.hideKeyboard(binding.btnConfirm)

            // Refuses empty or unparsable input and any amount above the displayed first-wallet
            // value, e.g. typing 80 while it shows 50.00 opens the balance dialog. The comparison
            // uses the text on screen, so it is only as current as the last requestWallet reply.
            if (binding.et.text.toString().isEmpty() || binding.et.text.toString().toFloatOrNull() == null || binding.et.text.toString().toFloat() > binding.tvWallet1.text.toString().toFloat()) {
                //金额为空、输入金额大于主钱包余额
                XPopup.Builder(me)
                    .asCustom(
                        CommonCenterDialog(
                            me, content = "钱包余额不足，请刷新页面后再试"
                        )
                    ).show()
            } else {
                val msg = SpanUtils()
                    .append("本次转账金额为")
                    .append(binding.et.text.toString()).setForegroundColor(Color.parseColor("#ff3434"))
                    .append("元，请确认转账金额，转账后不可转回")
                    .create()

                // The transfer is sent only from the dialog's confirm callback; cancel just closes
                // the dialog.
                XPopup.Builder(me)
                    .asCustom(
                        CommonCenterDialog(
                            me, contentBuilder = msg, listener = object : InterfaceConfirmAndCancel {
                                override fun clickConfirm() {
                                    //转账
                                    requestTransfer()
                                }

                                override fun clickCancel() {

                                }

                            }
                        )
                    ).show()
            }
        }

        binding.smartLayout.setOnRefreshListener {
            requestWallet()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()

        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and
        // restarts it on the next start, so labels follow what the flow emits while visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    BaseApp.vm.flowStuConfig.collect {
                        dbConfigExtra = it?.extraData?.target
                        LogUtil.d("配置数据:$dbConfigExtra")

                        binding.tvNameWallet1.text = "${dbConfigExtra?.walletLabel1 ?: "主钱包"}（元）"
                        binding.tvNameWallet2.text = "${dbConfigExtra?.walletLabel2 ?: "副钱包"}（元）"

                        binding.tvTopTip.text = "${(dbConfigExtra?.walletLabel1 ?: "主钱包")}转账至${(dbConfigExtra?.walletLabel2 ?: "副钱包")}"

                        binding.tvTip.text = dbConfigExtra?.walletMsg ?: "注意：转账金额需小于主钱包余额，且转账金额为整数，转账成功后不可转回。主钱包余额仅用于食堂就餐消费。副钱包余额可用于超市（小卖部）、寝室热水、亲情电话等除食堂外的消费。"

                    }
                }
            }
        }
    }

    /**
     * onFinish ends both the loading state and the pull-to-refresh, so the first load and a
     * refresh share this path; a failure only shows a toast and keeps the previous values.
     */
    private fun requestWallet() {
        RxHttp.getEncrypt("informate/cost/appUserWallet")
            .setDomainToApiXueIfAbsent()
            .add("userId", userId)
            .toObservableResultByResp<WalletManagerBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<WalletManagerBean>>() {
                override fun onSuccess(data: ResponseBean<WalletManagerBean>) {
                    // Each server amount is divided by 100 to two decimals, a missing amount
                    // counting as 0, and the total is the sum of both results.
                    val wallet1 = BigDecimalUtil.div(data.result?.amount1 ?: "0", "100", 2) //主钱包

                    val wallet2 = BigDecimalUtil.div(data.result?.amount2 ?: "0", "100", 2) //副钱包

                    val wallet3 = BigDecimalUtil.add(wallet1, wallet2) //总余额

                    binding.tvBalance.text = wallet3
                    binding.tvWallet1.text = wallet1
                    binding.tvWallet2.text = wallet2
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                    binding.smartLayout.finishRefresh()
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }

            })
    }

    /**
     * Only a code of 200 counts as success, which clears the input and reloads balances; any other
     * code shows the server message as a failure. Both callbacks dismiss the loading state
     * themselves.
     */
    fun requestTransfer() {
        showLoading()
        // For example an entry of 12.5 is sent as 1250.
        val money = BigDecimalUtil.mul(binding.et.text.toString(), "100", 0)//乘以100再取整
        RxHttp.postEncryptJson("informate/cost/appWalletTransfer")
            .setDomainToApiXueIfAbsent()
            .add("userId", userId)
            .add("amount", money)
            .toObservableResultByResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    dismissLoading()
                    if (data.code == 200) {
                        //转账成功
                        ToastUtil.success(data.msg)
                        binding.et.setText("")
                        requestWallet()
                    } else {
                        ToastUtil.fail(data.msg)
                    }
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }

            })
    }
}
