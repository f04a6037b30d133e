/*
 * Shows the current student's card-reissue status and lets the parent pay the reissue fee or ask
 * for a refund of it. initView registers the WeChat API and loads wallet info through requestData,
 * whose result sets the fee, the paid count, and whether the pay button or the refund link is
 * active. Pressing pay opens a pay-type sheet, and the chosen type drives requestData2, which
 * creates a signed order and passes its signParams to WeChat or Alipay. The refund link asks for
 * confirmation and then calls refundCard, which reloads wallet info on success. Later resumes
 * reload the status too, so it is current when the user comes back from a payment app.
 */
package com.elvefen.school.acts.consume

import android.app.ComponentCaller
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.elvefen.school.bean.WalletManagerBean
import com.elvefen.school.databinding.ActReissueCardBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.PayResultBean
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dialogs.CommonBottomPayTypeDialog
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancelWithInfo
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PayUtils
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.launch

import rxHttp.RxHttp

class ReissueCardAct : BaseAct<ActReissueCardBinding>() {

    //接收参数
    var userIdKy: String = ""

    /** 孩子数据 */
    var child: DbChildren? = null

    /**
     * Server values kept as strings; the default of "0" means unpaid until requestData succeeds,
     * and requestData2 sends repairCostOnline as the order amount.
     */
    private var repairCostOnline: String = "0"
    private var repairNum: String = "0"
    /**
     * Lets onResume skip its first call, because initView already starts the first load.
     */
    private var isFirst = true
    private var payType = ""

    // 保存 WXAPI 实例
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.e("onCreate")
        // 处理 Intent 中的 Uri
        handleIncomingIntent(intent)
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        LogUtil.e("onNewIntent")
        intent.let { handleIncomingIntent(it) }
    }

    // 统一处理 Intent 里的 Uri
    private fun handleIncomingIntent(intent: Intent?) {
        val uriData = intent?.data
        if (uriData != null) {
            LogUtil.i("handleIncomingIntent -> uriData = $uriData")
            val scheme = uriData.scheme
            val host = uriData.host
        }
    }

    override fun getViewBinding() = ActReissueCardBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "补卡")
        binding.btnCommit.setChangeAlphaWhenPress(true)
        binding.btnCommit.setChangeAlphaWhenDisable(true)
        binding.tvTip.text = """
            1.家长可在 App 内支付 15 元 / 张的卡费。
            2.支付成功后，学生可直接前往校内充值老师处或自助机补卡。
        """.trimIndent()

        // 创建并注册 IWXAPI 实例
        api = WXAPIFactory.createWXAPI(me, null)
        // WeChat needs the app registered before PayUtils.payWx can open the mini program.
        api?.registerApp("WX_APP_ID_PLACEHOLDER")

        showLoading()
        requestData()
    }

    override fun initListener() {
        binding.btnCommit.setOnClickListener {
            // The button is also disabled whenever repairNum is above zero, so this check stops a
            // second payment even if that state is out of sync.
            if (repairNum.toInt() <= 0) showPayTypeBottomDialog()
        }

        binding.tvTk.setOnClickListener { showDialog() }
    }

    override fun initLifecycle() {
        super.initLifecycle()

        //获取当前选中的学生
        lifecycleScope.launch {
            // Collection stops when the screen goes below STARTED and starts again on return, so
            // the name labels follow whichever child is currently selected.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    BaseApp.vm.flowCurrentChild.collect {
                        child = it
                        LogUtil.d("孩子数据:$child")

                        binding.tvName.text = child?.studentName ?: ""
                        // Grade and class are joined with no separator, and each becomes empty if
                        // missing; for example, grade "三年级" and class "2班" give "三年级2班".
                        binding.tvClassName.text = "${child?.gradeName ?: ""}${child?.className ?: ""}"
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only clears the flag; each later resume, such as returning from WeChat
        // or Alipay, reloads the status.
        if (isFirst) isFirst = false else requestData()
    }

    private fun showDialog() {
        XPopup.Builder(me)
            .asConfirm(
                "温馨提示",
                "请确认是否申请退款，退款后将无法进行补卡"
            ) {
                refundCard()
            }.show()

    }

    /**---------------  请求数据 start  ---------------**/

    /** 获取钱包补卡信息 */
    private fun requestData() {
        // The loading shown in initView is dismissed in onFinish; onFail shows the error and
        // blocks payment.
        RxHttp.getEncrypt("informate/cost/appUserWallet")
            .setDomainToApiXueIfAbsent()
            .add("userId", userIdKy)
            .toObservableResultByResp<WalletManagerBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<WalletManagerBean>>() {
                override fun onSuccess(data: ResponseBean<WalletManagerBean>) {
                    LogUtil.d(data)

                    // A missing result falls back to "0", which is treated as unpaid. For example,
                    // repairNum "1" shows "已缴费(待补卡)", shows the refund link and disables pay,
                    // while "0" does the reverse.
                    repairCostOnline = data.result?.repairCostOnline ?: "0"
                    repairNum = data.result?.repairNum ?: "0"
                    binding.tvCardNum.text = data.result?.cardNumber ?: ""
                    binding.tvCardCount.text =
                        if (repairNum.toInt() > 0) "已缴费(待补卡)" else "未缴费"

                    binding.tvTip.text = """
                        1.家长可在 App 内支付 ${repairCostOnline} 元 / 张的卡费。
                        2.支付成功后，孩子可直接前往校内充值老师处或自助机补卡。
                    """.trimIndent()

                    if (repairNum.toInt() > 0) {
                        binding.tvTk.visibility = View.VISIBLE
                        binding.btnCommit.isEnabled = false
                    } else {
                        binding.tvTk.visibility = View.GONE
                        binding.btnCommit.isEnabled = true
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                    binding.btnCommit.isEnabled = false
                }
            })
    }

    /**---------------  请求数据 end  ---------------**/

    /** 获取支付方式弹窗 */
    private fun showPayTypeBottomDialog() {
        val dialog =
            CommonBottomPayTypeDialog(
                me,
                object : InterfaceConfirmAndCancelWithInfo {
                    override fun clickConfirm(data: String) {
                        payType = data
                        // The order uses the fee from the latest wallet load together with the pay
                        // type just chosen.
                        requestData2()
                    }

                    override fun clickCancel() {
                    }

                })
        XPopup.Builder(me)
            .asCustom(dialog)
            .show()
    }

    /**---------------  请求数据 start  ---------------**/

    /** 创建订单 */
    private fun requestData2() {
        showLoading("创建订单中...")
        RxHttp.postJson("tlpay/app/pay/payCardSign")
            .add("userId", userIdKy)
            .add("amount", repairCostOnline)
            .add("wayCode", payType)
            .toObservableResultByResp<PayResultBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<PayResultBean>>() {
                override fun onSuccess(data: ResponseBean<PayResultBean>) {
                    if (null != data.data) {
                        // WX_PAY appends signParams as the query of the mini program's index page;
                        // ALI_PAY passes signParams alone, or an empty string if it is null; any
                        // other type does nothing. An empty data field shows the server message
                        // instead.
                        if (payType == "WX_PAY") PayUtils.payWx(
                            "MINI_PROGRAM_ID_PLACEHOLDER",
                            "pages/index/index?" + data.data?.signParams
                        )
                        else if (payType == "ALI_PAY") PayUtils.payAliTqf(
                            data.data?.signParams
                                ?: ""
                        )
                    } else ToastUtil.error(data.msg)
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    /**---------------  请求数据 end  ---------------**/

    private fun refundCard() {
        showLoading()

        RxHttp.postJson("tlpay/app/pay/refundCard")
            .add("userId", userIdKy)
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    // This observer does not override onFinish, so the loading dialog is dismissed
                    // in both onSuccess and onFail.
                    dismissLoading()
                    if (data.code == 0) {
                        ToastUtil.success(data.msg)
                        // Reloading lets the server's new repairNum switch the screen back from
                        // the refund link to an enabled pay button.
                        requestData()
                    } else
                        ToastUtil.fail(data.msg)
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }
}
