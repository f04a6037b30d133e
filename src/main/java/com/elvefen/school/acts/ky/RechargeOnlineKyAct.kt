/*
 * Lets the user top up the current child's wallet. The user picks a wallet, a preset or typed
 * amount and a payment method, then either requests a signed order for WeChat/Alipay or pays from
 * a campus card chosen in a bottom dialog. The click listeners and the amount text watcher write
 * shared state: the three selection lists, posWalletSelected, payAmount and payType. The request
 * methods read that state. updateDiscount recomputes the tips on the preset amounts whenever the
 * selected wallet or the discount list changes. Balances start from BaseApp.vm.currentChildKy and
 * are reloaded by requestChildren on later resumes and after a card payment.
 */
package com.elvefen.school.acts.ky

import android.app.ComponentCaller
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.RechargeDiscountBean
import com.elvefen.school.bean.RechargeOnlineSelectAmountBean
import com.elvefen.school.databinding.ActKyRechargeOnlineBinding
import com.google.gson.reflect.TypeToken
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.CardInfoBean
import com.ky.libBase.bean.ChildKyBean
import com.ky.libBase.bean.ChildKyBean.WalletBean
import com.ky.libBase.bean.PayMethodBean
import com.ky.libBase.bean.PayResultBean
import com.ky.libBase.dialogs.CardInfoBottomDialog
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.interfaces.InterfaceConfirmAndCancelWithInfo
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.onTextChanged
import com.ky.libBase.utils.BigDecimalUtil
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PayUtils
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain

import java.math.BigDecimal

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.launch

import rxHttp.RxHttp

import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.utils.GsonUtil

@OptIn(ExperimentalStdlibApi::class)
class RechargeOnlineKyAct : BaseAct<ActKyRechargeOnlineBinding>() {

    /**
     * Discount JSON parsed in initView into listDiscount, so tips can show before
     * requestDiscountData returns; that request replaces it only on success.
     */
    var jsonData: String? = null

    private var adapterWallet: BaseQuickAdapter<WalletBean, QuickViewHolder>? = null
    private var adapterSelectAmount: BaseQuickAdapter<RechargeOnlineSelectAmountBean, QuickViewHolder>? = null
    private var adapterPayMethod: BaseQuickAdapter<PayMethodBean, QuickViewHolder>? = null
    /**
     * Child whose wallets are shown; requestChildren swaps it for the fresh bean with the same
     * userId.
     */
    private var childKyBean: ChildKyBean? = null
    /**
     * Index into listWallet; the selected wallet's code is sent as walletType and picks the
     * discount rule. Every request first checks that it is still in range.
     */
    private var posWalletSelected = 0
    /**
     * Index into listPayMethod; 0 matches the entry initPayMethod marks selected, so payType
     * starts as "WX_PAY".
     */
    private var posPayMethod = 0
    /**
     * Amount in yuan as a decimal string, sent as-is to the pay endpoints; set from a preset or
     * from typed text.
     */
    private var payAmount: String = "0"
    private var payType: String = ""
    /**
     * Lets onResume skip the first resume, since initView has just loaded the wallets.
     */
    private var isFirstOpen = true
    /**
     * True only when a card list request was started by the charge button, so the dialog opens
     * after loading; payCardInfo clears it for a silent refresh.
     */
    private var isShowBottomDialog = false


    private val listWallet: MutableList<WalletBean> = mutableListOf()
    private val listSelectAmount: MutableList<RechargeOnlineSelectAmountBean> = mutableListOf()
    private val listPayMethod: MutableList<PayMethodBean> = mutableListOf()
    /**
     * A var because initView replaces the whole list with the parsed jsonData; later updates clear
     * and refill it in place.
     */
    private var listDiscount: MutableList<RechargeDiscountBean> = mutableListOf()
    /**
     * Cache of the child's campus cards; when it is non-empty the charge button opens the dialog
     * without a request.
     */
    private val listCard: MutableList<CardInfoBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("onCreate")
        handleIncomingIntent(intent)
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        LogUtil.e("onNewIntent")
        handleIncomingIntent(intent)
    }

    /**
     * Only logs the incoming data URI; the same handling runs for the first intent and for any
     * re-delivered one.
     */
    private fun handleIncomingIntent(intent: Intent?) {
        val uriData = intent?.data
        if (uriData != null) {
            LogUtil.i("handleIncomingIntent -> uriData = $uriData")
            val scheme = uriData.scheme
            val host = uriData.host
        }
    }

    override fun getViewBinding(): ActKyRechargeOnlineBinding {
        return ActKyRechargeOnlineBinding.inflate(layoutInflater)
    }

    override fun initView() {
        childKyBean = BaseApp.vm.currentChildKy
        initTopBarLayout(binding.bar.topBarLayout, "在线充值")
        binding.btnCharge.setChangeAlphaWhenPress(true)
        KeyboardUtils.fixAndroidBug5497(me)
        // Wallets are copied into listWallet, which the wallet adapter also holds, so later
        // clear/add calls act on the displayed list.
        childKyBean?.wallets?.let { listWallet.addAll(it) }
        if (listWallet.isNotEmpty()) {
            listWallet[posWalletSelected].isSelected = true
            // Wallet amounts are in hundredths: wallets holding 1250 and 300 sum to 1550, shown as
            // 15.50 after dividing by 100 to two places.
            var totalCount: Long = 0
            listWallet.forEach {
                totalCount += it.amount?.toLong() ?: 0
            }
            binding.tvBalabce.text = BigDecimalUtil.div(totalCount.toString().ifEmpty { "0" }, "100", 2)
        } else {
            binding.tvBalabce.text = "0"
        }

        listDiscount = GsonUtil.fromJson(
            jsonData,
            object : TypeToken<MutableList<RechargeDiscountBean>>() {}.type
        )

        initSelectAmountData()
        initPayMethod()

        // Adapters are null-safe here, so this setup does not depend on initAdapter having run
        // first.
        adapterWallet?.submitList(listWallet)
        // Computes tips from the jsonData discounts now; requestDiscountData repeats this when
        // fresh rules arrive.
        updateDiscount()
        requestDiscountData()
    }

    override fun initListener() {
        binding.btnCharge.setOnClickListener {
            // Card payments need a card account, so the cards are fetched first if none are
            // cached, and the dialog then collects the account.
            if (payType == "CARD_PAY") {
                if (listCard.isEmpty()) {
                    isShowBottomDialog = true
                    requestCardInfo()
                } else {
                    showCardInfoBottomDialog()
                }
            } else {
                requestPay()
            }
        }
        binding.etAmount.onTextChanged {
            // Empty text is ignored, so the setText("") done by a preset click does not overwrite
            // the preset's payAmount.
            if (it.isNotEmpty()) {
                payAmount = it.toString()
                binding.tvSelectAmount.text = payAmount
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapterWallet = object : BaseQuickAdapter<WalletBean, QuickViewHolder>(listWallet) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_recharge_online_wallet, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WalletBean?) {
                // Selection is shown through the view's selected state, driven by the bean's
                // isSelected flag.
                holder.getView<ConstraintLayout>(R.id.main_layout).isSelected = item?.isSelected ?: false
                // Shows the wallet name and its balance divided by 100, e.g. 5000 shows as 50.00.
                holder.setText(R.id.tv_name, "${item?.name}：${BigDecimalUtil.div(item?.amount ?: "0", "100", 2)}")
            }
        }.apply {
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<WalletBean> {
                override fun onClick(adapter: BaseQuickAdapter<WalletBean, *>, view: View, position: Int) {
                    // Re-tapping the selected wallet does nothing; otherwise only the new index
                    // stays flagged, and the discount tips are recomputed because rules are keyed
                    // by wallet code.
                    if (posWalletSelected == position) return
                    posWalletSelected = position
                    listWallet.forEach { it.isSelected = false }
                    listWallet[posWalletSelected].isSelected = true
                    adapter.notifyDataSetChanged()
                    updateDiscount()
                }
            })
        }.apply {
            binding.rvWallet.layoutManager = LinearLayoutManager(me)
            binding.rvWallet.isNestedScrollingEnabled = false
            binding.rvWallet.setHasFixedSize(true)
            binding.rvWallet.adapter = this
        }
        adapterSelectAmount = object : BaseQuickAdapter<RechargeOnlineSelectAmountBean, QuickViewHolder>(listSelectAmount) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_recharge_online_select_amount, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RechargeOnlineSelectAmountBean?) {
                holder.setText(R.id.tv_amount, "${item?.amount}元")
                // The tip row is hidden when updateDiscount left the tip empty.
                holder.setGone(R.id.lt_tip, item?.tip.isNullOrEmpty())
                if (!item?.tip.isNullOrEmpty()) {
                    holder.setText(R.id.tv_tip, item?.tip ?: "")
                }
                holder.getView<LinearLayoutCompat>(R.id.main_layout).isSelected = item?.isSelected ?: false
            }
        }.apply {
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<RechargeOnlineSelectAmountBean> {
                override fun onClick(adapter: BaseQuickAdapter<RechargeOnlineSelectAmountBean, *>, view: View, position: Int) {
                    // Selection is read from the flags rather than an index field; re-tapping the
                    // selected preset is ignored.
                    if (listSelectAmount.indexOfFirst { it.isSelected } == position) return
                    listSelectAmount.forEach { it.isSelected = false }
                    listSelectAmount[position].isSelected = true
                    adapter.notifyDataSetChanged()
                    payAmount = listSelectAmount[position].amount?.toString() ?: "0"
                    // Clearing the typed amount keeps the field from showing a value other than
                    // the chosen preset.
                    binding.etAmount.setText("")
                    binding.tvSelectAmount.text = payAmount
                }
            })
        }.apply {
            binding.rvSelectAmount.layoutManager = GridLayoutManager(me, 3)
            binding.rvSelectAmount.isNestedScrollingEnabled = false
            binding.rvSelectAmount.adapter = this
        }

        adapterPayMethod = object : BaseQuickAdapter<PayMethodBean, QuickViewHolder>(listPayMethod) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(com.ky.libBase.R.layout.item_pay_method, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayMethodBean?) {
                val iv = holder.getView<ImageView>(com.ky.libBase.R.id.iv_icon)
                // item.icon holds a mipmap resource id from initPayMethod, which Coil loads like
                // any other data source.
                SingletonImageLoader.get(iv.context).enqueue(
                    ImageRequest.Builder(iv.context).data(item?.icon).target(iv).build()
                )
                holder.setText(com.ky.libBase.R.id.tv_name, item?.name ?: "")
                holder.setSelected(com.ky.libBase.R.id.iv_check, item?.isSelected ?: false)
            }
        }.apply {
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<PayMethodBean> {
                override fun onClick(adapter: BaseQuickAdapter<PayMethodBean, *>, view: View, position: Int) {
                    if (posPayMethod == position) return
                    posPayMethod = position
                    listPayMethod.forEach { it.isSelected = false }
                    listPayMethod[posPayMethod].isSelected = true
                    // payType is what routes the charge button (card dialog vs. requestPay) and is
                    // sent as wayCode.
                    payType = listPayMethod[posPayMethod].type ?: ""
                    adapter.notifyDataSetChanged()
                }
            })
        }.apply {
            binding.rvPayMethod.layoutManager = LinearLayoutManager(me)
            binding.rvPayMethod.isNestedScrollingEnabled = false
            binding.rvPayMethod.adapter = this
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows initView, which already read the wallets. Every later resume
        // reloads them, so balances reflect any payment made while the screen was away.
        if (isFirstOpen) {
            isFirstOpen = false
        } else {
            requestChildren()
        }
    }

    private fun initSelectAmountData() {
        // Six fixed presets in yuan with empty tips; the first starts selected, and updateDiscount
        // fills the tips.
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("10"), "", true))
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("20"), "", false))
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("30"), "", false))
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("50"), "", false))
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("100"), "", false))
        listSelectAmount.add(RechargeOnlineSelectAmountBean(BigDecimal("200"), "", false))
        // Keeps payAmount in step with the preselected first preset, so charging without a tap
        // pays 10.
        payAmount = listSelectAmount[0].amount?.toString() ?: "10"
        binding.tvSelectAmount.text = payAmount
        adapterSelectAmount?.submitList(listSelectAmount)
    }

    private fun initPayMethod() {
        listPayMethod.add(PayMethodBean(com.ky.libBase.R.mipmap.ic_wechat, "微信支付", "WX_PAY", true))
        listPayMethod.add(PayMethodBean(com.ky.libBase.R.mipmap.ic_alipay, "支付宝", "ALI_PAY", false))
        listPayMethod.add(PayMethodBean(com.ky.libBase.R.mipmap.ic_card_pay, "校园一卡通", "CARD_PAY", false))
        // posPayMethod is 0 at this point, so payType becomes "WX_PAY" and matches the flagged
        // entry.
        payType = listPayMethod[posPayMethod].type ?: ""
        adapterPayMethod?.submitList(listPayMethod)
    }

    private fun showCardInfoBottomDialog() {
        // The dialog hands back the chosen card account on confirm; cancel leaves all state
        // unchanged.
        val dialog = CardInfoBottomDialog(me, listCard, object : InterfaceConfirmAndCancelWithInfo {
            override fun clickConfirm(data: String) {
                payCardInfo(data)
            }

            override fun clickCancel() {
            }
        })
        XPopup.Builder(me).asCustom(dialog).show()
    }

    private fun requestPay() {
        // Avoids indexing an empty or shrunken wallet list after a refresh.
        if (posWalletSelected !in listWallet.indices) return
        // POST tlpay/app/pay/unifiedOrderSign
        showLoading("创建订单中...")
        // Asks the server for a signed order; CARD_PAY never reaches here because the charge
        // button sends it through the card dialog.
        RxHttp.postJson("tlpay/app/pay/unifiedOrderSign")
            .add("userId", childKyBean?.userId)
            .add("amount", payAmount)
            .add("orderType", "1")
            .add("wayCode", payType)
            .add("walletType", listWallet[posWalletSelected].code.toString())
            .toObservableResultByResp<PayResultBean?>(typeOf<PayResultBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                if (it == ResultForNetwork.OnFinish) {
                    dismissLoading()
                } else if (it is ResultForNetwork.OnSuccess) {
                    val responseBean = it.data
                    // Only code 0 carries signParams. WeChat appends them as the query of the mini
                    // program page, Alipay gets them directly, and any other code shows the server
                    // message.
                    if (responseBean.code == 0) {
                        if (payType == "WX_PAY") {
                            PayUtils.payWx("YOUR_WX_MINI_PROGRAM_ID", "pages/index/index?${responseBean.data?.signParams}")
                        } else if (payType == "ALI_PAY") {
                            PayUtils.payAliTqf(responseBean.data?.signParams ?: "")
                        }
                    } else {
                        ToastUtil.fail(responseBean.msg)
                    }
                } else if (it is ResultForNetwork.OnFail) {
                    ToastUtil.error(it.msg)
                }
            })
    }

    private fun requestDiscountData() {
        // GET  info/rechargeDiscount/list
        showLoading()
        // Discount rules use a separate domain and token header and skip the common parameters,
        // keyed by the child's organisation id.
        RxHttp.get("info/rechargeDiscount/list")
            .setDomainIfAbsent("https://api.recharge.example/")
            .setAssemblyEnabled(false)// 不使用通用参数
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("organId", childKyBean?.orgId ?: "")
            .toObservableResultByResp<MutableList<RechargeDiscountBean>?>(typeOf<MutableList<RechargeDiscountBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                if (it == ResultForNetwork.OnFinish) {
                    dismissLoading()
                } else if (it is ResultForNetwork.OnSuccess) {
                    // Failures fall through unhandled, so the list parsed from jsonData stays in
                    // use.
                    val responseBean = it.data
                    listDiscount.clear()
                    responseBean.data?.let { list -> listDiscount.addAll(list) }
                    updateDiscount()
                }
            })
    }

    private fun updateDiscount() {
        // Tips are cleared first, so a wallet without a matching rule shows no tips.
        listSelectAmount.forEach { it.tip = "" }
        if (listDiscount.isNotEmpty() && posWalletSelected in listWallet.indices) {
            // Uses the first rule whose walletType equals the selected wallet's code; later
            // matches are ignored.
            listDiscount.firstOrNull { it.walletType == listWallet[posWalletSelected].code }?.let { second ->
                val discount = BigDecimalUtil.div(second.discount ?: "0", "100", 2)
                listSelectAmount.forEach {
                    // A preset qualifies when it is at least the rule's amount; a null preset
                    // amount compares as -1 and never qualifies.
                    if (it.amount?.compareTo(second.amount) ?: -1 >= 0) {
                        // Tip is amount times rate at scale 0: with discount 10 the rate is 0.10,
                        // so the 100 preset gets 10 and the 200 preset gets 20.
                        it.tip = BigDecimalUtil.mul(it.amount.toString(), discount, 0)
                    }
                }
            }
        }
        adapterSelectAmount?.submitList(listSelectAmount)
    }

    private fun requestChildren() {
        // Runs as a coroutine tied to the activity's lifecycle; an error yields an empty
        // ResponseBean, so the current childKyBean is kept.
        lifecycleScope.launch {
            showLoading()
            RxHttp.postJson("info/associatedUser/queryByAssociatedUserList")
                .setAssemblyEnabled(false)
                .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
                .setDomainIfAbsent("https://api.recharge.example/")
                .toAwait(ResultForResponseParser<MutableList<ChildKyBean>?>(typeOf<MutableList<ChildKyBean>?>().javaType))
                .onErrorReturnItem(ResponseBean())
                .async(this)
                .tryAwait()?.data?.run {
                    forEach {
                        // Only the bean with the same userId replaces the current child; other
                        // children in the list are ignored.
                        if (it.userId == childKyBean?.userId) {
                            childKyBean = it
                        }
                    }
                }
            // The list is rebuilt from the possibly refreshed bean, so the fresh beans lose
            // earlier isSelected flags until the selected index is reapplied below.
            listWallet.clear()
            childKyBean?.wallets?.let { listWallet.addAll(it) }
            if (listWallet.isNotEmpty()) {
                // posWalletSelected survives the refresh unless it is out of range, in which case
                // it resets to 0, and the new beans get isSelected set at that index.
                if (posWalletSelected !in listWallet.indices) posWalletSelected = 0
                listWallet[posWalletSelected].isSelected = true
                // Same hundredths-to-yuan total as in initView.
                var totalCount: Long = 0
                listWallet.forEach {
                    totalCount += it.amount?.toLong() ?: 0
                }
                binding.tvBalabce.text = BigDecimalUtil.div(totalCount.toString().ifEmpty { "0" }, "100", 2)
            } else {
                binding.tvBalabce.text = "0"
            }
            adapterWallet?.submitList(listWallet)
            dismissLoading()
        }
    }

    private fun requestCardInfo() {
        // The spinner shows only when the user is waiting on the dialog, not during the silent
        // refresh after a payment.
        if (isShowBottomDialog) showLoading()
        // GET tlpay/synjones/getCardInfo
        RxHttp.get("tlpay/synjones/getCardInfo")
            .add("userId", childKyBean?.userId)
            .toObservableResultByResp<MutableList<CardInfoBean>?>(typeOf<MutableList<CardInfoBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                if (it == ResultForNetwork.OnStart) {

                } else if (it == ResultForNetwork.OnFinish) {
                    dismissLoading()
                } else if (it is ResultForNetwork.OnSuccess) {
                    val responseBean = it.data
                    listCard.clear()
                    // Replaces the cache wholesale; an empty result tells the user no campus card
                    // exists, whether or not the dialog was wanted.
                    responseBean.data?.let { data -> listCard.addAll(data) }
                    if (listCard.isNotEmpty()) {
                        if (isShowBottomDialog) showCardInfoBottomDialog()
                    } else {
                        ToastUtil.info("暂无校园一卡通信息")
                    }
                } else if (it is ResultForNetwork.OnFail) {
                    ToastUtil.error(it.msg)
                }
            })
    }

    /**
     * account is the card chosen in the dialog; the payment uses the same amount and wallet code
     * as requestPay but is settled by the server without a signed order.
     */
    private fun payCardInfo(account: String) {
        if (posWalletSelected !in listWallet.indices) return
        showLoading()
        // POST tlpay/synjones/pay
        RxHttp.postJson("tlpay/synjones/pay")
            .add("userId", childKyBean?.userId)
            .add("account", account)
            .add("tranamt", payAmount)
            .add("walletType", listWallet[posWalletSelected].code)
            .toObservableResultByResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                if (it == ResultForNetwork.OnStart) {

                } else if (it == ResultForNetwork.OnFinish) {
                    dismissLoading()
                } else if (it is ResultForNetwork.OnSuccess) {
                    val responseBean = it.data
                    // On success the wallets and the card list are reloaded. The flag is cleared
                    // first so the card reload refreshes the cache without opening the dialog
                    // again.
                    if (responseBean.code == 0) {
                        ToastUtil.success(responseBean.msg)
                        requestChildren()
                        isShowBottomDialog = false
                        requestCardInfo()
                    } else {
                        ToastUtil.fail(responseBean.msg)
                    }
                } else if (it is ResultForNetwork.OnFail) {
                    ToastUtil.error(it.msg)
                }
            })
    }
}
