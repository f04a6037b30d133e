/*
 * Shows a student's weekly spending: totals per category against limits set by the parent, a
 * four-column category grid, transaction records grouped by day with paging, and card and wallet
 * status with report-loss actions. A pull-to-refresh resets three flags in refreshMap and fires
 * the config, category and record requests. Each of those requests clears its own flag in onFinish
 * and posts "consume_finish_refresh", and refreshFinish draws categories and records only after
 * all three flags are cleared. Loading more pages bypasses that gate: it turns refreshState off,
 * and the record callback draws the page itself. Card status flows from getRelData on each resume,
 * to requestKyWallet, to updateCardState.
 */
package com.elvefen.school.acts.consume

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.ConsumeInfoBean
import com.elvefen.school.bean.ConsumeInfoShowBean
import com.elvefen.school.bean.ConsumeTypeBean
import com.elvefen.school.bean.GetRelBean
import com.elvefen.school.bean.WalletManagerBean
import com.elvefen.school.databinding.ActConsumeHomeBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dialogs.CommonCenterDialog2
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.BigDecimalUtil
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import rxHttp.RxHttp

import java.math.BigDecimal

import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType

/**
 * Every request below subscribes with lifeOnMain(this), so its callbacks run on the main thread
 * and are bound to this activity's lifecycle.
 */
class ConsumeHomeAct : BaseAct<ActConsumeHomeBinding>() {
    /**
     * adapter1 (the list) and adapter2 (the grid) are both built over the same listType instance,
     * so setTypeData refreshes them together from one list.
     */
    private var adapter1: BaseQuickAdapter<ConsumeTypeBean, QuickViewHolder>? = null
    private var adapter2: BaseQuickAdapter<ConsumeTypeBean, QuickViewHolder>? = null
    /**
     * Draws one row per day from listCost, and each row holds its own nested record list.
     */
    private var adapter3: BaseQuickAdapter<ConsumeInfoShowBean, QuickViewHolder>? = null

    /**
     * Monday and Sunday of the current week as yyyy-MM-dd. They are set in initView and sent as
     * the date range for the category totals.
     */
    private var beginTime: String? = null
    private var endTime: String? = null

    //开始计算时间
    var costTime = ""

    //余额
    var balance = "0"

    /**
     * Supplies the student keys for every request: id as asId, and studentId as studentId or
     * stuId. When it is null, each request sends an empty string instead.
     */
    @JvmField
    var defaultChild: DbChildren? = null


    //刷新
    private var refreshMap = mutableMapOf(
        "top" to true, "type" to true, "cost" to true
    )

    /**
     * The charge button does nothing while this stays empty.
     */
    @JvmField
    var launchUrl = ""

    /**
     * True from a pull-refresh until refreshFinish draws once. False while paging, so that
     * refreshFinish ignores finish events from a load-more request.
     */
    private var refreshState = true //刷新状态

    //数据列表
    private val listType = ArrayList<ConsumeTypeBean>()

    /**
     * Holds only the records of the most recent page. recursionCostData and setCostData drain it
     * into listCost groups, so it is usually empty after drawing.
     */
    private val list: MutableList<ConsumeInfoBean> = ArrayList()
    /**
     * One ConsumeInfoShowBean per calendar day. It is kept across pages and cleared only when page
     * 0 succeeds.
     */
    private val listCost = ArrayList<ConsumeInfoShowBean>()

    /**
     * Zero for a refresh. Load more raises it before the request, and a failed or non-200 page
     * lowers it back, so the next tap asks for the same page.
     */
    private var currentPage = 0

    /**
     * Set in getRelData. It decides whether the wallet button opens the wallet page or the
     * account-binding page.
     */
    private var isBindKy = false

    /**
     * While this is empty, requestKyWallet skips the wallet request and only redraws the current
     * card state.
     */
    private var userIdKy = ""

    /**
     * Server limits keyed by category typeId, plus an "id" entry that updateConfig sends back. It
     * is null when the last getConfig failed or returned a code other than 200.
     */
    private var mapConfig: MutableMap<String, String>? = null

    /**
     * Any value other than the three listed is drawn like "1" by updateCardState and is ignored by
     * the loss button.
     */
    @JvmField
    var cardState = "1" //卡片状态 1=无卡 2=正常 3=挂失


    override fun getViewBinding(): ActConsumeHomeBinding {
        return ActConsumeHomeBinding.inflate(layoutInflater)
    }

    /**
     * Runs before any data arrives. It fixes the dates used by the requests, shows every section,
     * draws the default card state and starts the first refresh round.
     */
    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "健康消费")

        binding.btnGoCharge.setChangeAlphaWhenPress(true)
        binding.btnLoadMore.setChangeAlphaWhenPress(true)
        binding.tvBalance.text = balance

        //第一次开始时间
        costTime = if (costTime.isEmpty()) {
            DateTime().toString("yyyy-MM-dd")
        } else {
            // A non-empty costTime must match yyyy-MM-dd HH:mm:ss, or Joda's parse throws. Only
            // its date part is kept, as the start date for the record request.
            DateTime.parse(costTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                .toString("yyyy-MM-dd")
        }

        //计算当前星期
        val dateTime = DateTime()
        // Joda counts Monday as 1 and Sunday as 7, so these two dates span the whole current week,
        // including days after today.
        endTime = dateTime.withDayOfWeek(7).toString("yyyy-MM-dd")
        beginTime = dateTime.withDayOfWeek(1).toString("yyyy-MM-dd")
        LogUtil.d("beginTime = $beginTime, endTime = $endTime")

        // All three flags start true, so the first round draws only after the config, category and
        // record requests have each finished.
        refreshMap = mutableMapOf("top" to true, "type" to true, "cost" to true)

        binding.llCenter.visibility = View.VISIBLE
        binding.llBottom.visibility = View.VISIBLE
        binding.llMore.visibility = View.VISIBLE

        // Before any wallet answer, cardState is still "1", so the screen first shows no card and
        // a disabled loss button.
        updateCardState()

        binding.refreshLayout.autoRefresh()
    }

    override fun initListener() {

        binding.btnGoCharge.setOnClickListener {
            if (launchUrl.isNotEmpty()) {
                LaunchApp(launchUrl)
            }
        }

        binding.btnWalletManager.setOnClickListener {
            // Bound users go to the wallet page with userIdKy. Others go to the binding page with
            // the child's student id, school and name, each sent as empty when defaultChild is
            // null.
            if (isBindKy) {
                Router.with(me)
                    .hostAndPath("school/walletManager")
                    .putString("userId", userIdKy)
                    .forward()
            } else {
                Router.with()
                    .hostAndPath("school/bindConsumeAccount")
                    .putString("stuId", defaultChild?.studentId ?: "")
                    .putString("schName", defaultChild?.schoolName ?: "")
                    .putString("stuName", defaultChild?.studentName ?: "")
                    .forward()
            }
        }

        //挂失\解挂
        binding.btnReportLoss.setOnClickListener {
            // State "2" offers reporting the card lost, and "3" offers undoing that. Other states
            // do nothing, and updateCardState already disables the button for them.
            when (cardState) {
                "2" -> {
                    showDialogLoss("请确认是否挂失卡片，挂失后刷卡不可用")
                }

                "3" -> {
                    showDialogLoss("解挂后，卡片将可以使用")
                }
            }
        }

        //补卡
        binding.btnBk.setOnClickListener {
            // This button is shown or hidden by requestKyWallet, depending on repairCostOnline.
            Router.with(me)
                .hostAndPath("school/reissueCard")
                .putString("userId", userIdKy)
                .forward()
        }

        // Each of the three tip rows opens a fixed-text dialog through XPopup with a single "知道了"
        // button.
        binding.llTip1.setOnClickListener {
            val dialog = CommonCenterDialog2(me, "温馨提示", """
                1.消费只提供当天流水明细，不提供具体菜品名称。


                2.由于网络原因可能会导致一定时间余额与实际消费流水不一致的情况，系统会自动在一定时间平帐同步。
            """.trimIndent(), "知道了", "", false, ConsumeHomeActInitListener5Dialog())

            XPopup.Builder(me).asCustom(dialog).show()
        }

        binding.llTip2.setOnClickListener {
            val dialog = CommonCenterDialog2(
                me, "超额提醒",
                "家长可设置学生每周正常消费的金额范围，当累计消费超过正常值时，系统会自动推送预警信息给家长，提醒家长关注学生消费。",
                "知道了", "", false, ConsumeHomeActInitListener6Dialog()
            )
            XPopup.Builder(me).asCustom(dialog).show()
        }

        binding.llTip3.setOnClickListener {
            val dialog = CommonCenterDialog2(
                me, "分类统计", "每个消费地点占周消费总额的比值。",
                "知道了", "", false, ConsumeHomeActInitListener7Dialog()
            )
            XPopup.Builder(me).asCustom(dialog).show()
        }

        //查看统计
        binding.llMore.setOnClickListener {
            Router.with()
                .hostAndPath("school/consumeStatistics")
                .putString("stuId", defaultChild?.studentId ?: "")
                .forward()
        }

        // requestKyWallet has no flag in refreshMap, so a round can finish before the wallet
        // answers. It also uses whatever userIdKy the last getRelData stored.
        binding.refreshLayout.setOnRefreshListener {
            refreshState = true
            for (i in refreshMap.keys) {
                refreshMap[i] = true
            }
            // Page 0 makes the record callback replace list and listCost instead of merging into
            // them.
            currentPage = 0

            requestConfig()
            requestTypeData()
            requestConsumeData()
            requestKyWallet()
        }

        binding.btnLoadMore.setOnClickListener {
            // The button stays disabled until the request's onFinish re-enables it, so quick taps
            // cannot raise currentPage twice for one page.
            binding.btnLoadMore.isEnabled = false
            showLoading()
            // With refreshState false, refreshFinish does nothing, and the record callback draws
            // the page itself through setCostData.
            refreshState = false
            currentPage++
            requestConsumeData()
        }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // The block restarts each time the activity reaches STARTED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two inner launches run side by side, while collectConsumeFinish runs in the
                // block's own coroutine.
                launch { collectCurrentChild(this@ConsumeHomeAct) }
                launch { collectStuConfig(this@ConsumeHomeAct) }
                //各请求结束后检查是否全部刷新完成
                collectConsumeFinish(this@ConsumeHomeAct)
            }
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // One row per category: its name, a limit hint, the amount spent this week, and a progress
        // bar comparing spending with the limit.
        adapter1 = object : BaseQuickAdapter<ConsumeTypeBean, QuickViewHolder>(listType) {
            override fun onBindViewHolder(
                holder: QuickViewHolder, position: Int, item: ConsumeTypeBean?
            ) {
                holder.setText(R.id.tv_name, item?.type ?: "")
                holder.setText(
                    R.id.tv_tip, if (item?.configAmount == null || item.configAmount.isEmpty() ||
                        item.configAmount.toFloat() == 0f
                    ) "暂未设置金额" else "每周0-${item.configAmount}元为正常值"
                )
                //如果设置值>消费值(正常) 进度条=设置值 否则进度条=消费值
                val configAmount = when {
                    // The limit is cut to four characters for the bar, e.g. "12345" becomes
                    // "1234". This matches the four characters updateConfig keeps.
                    item?.configAmount == null || item.configAmount.isEmpty() -> {
                        "0"
                    }

                    item.configAmount.length > 4 -> {
                        item.configAmount.substring(0, 4)
                    }

                    else -> {
                        item.configAmount
                    }
                }

                // configAmount multiplied by 0.35 with scale 2, e.g. "200" gives 70.00. It is used
                // as the minimum filling of a bar that is under the limit.
                val configAmount35 = BigDecimalUtil.mul(configAmount ?: "0", "0.35", 2)

                val progress = holder.getView<ProgressBar>(R.id.progress)

                // With no limit, the bar is out of 100 and shows at least 35. Spending 12 shows
                // 35, spending 60 shows 60, and anything over 100 fills the bar.
                if (configAmount.isNullOrEmpty() || configAmount.toFloat() == 0f) {
                    progress.progressDrawable =
                        ContextCompat.getDrawable(me, R.drawable.progress_eeeeee_40c1a1)
                    progress.max = 100
                    progress.progress = if ((item?.amount?.toFloat() ?: 0f) < 35f) 35 else
                        item?.amount?.toFloat()?.toInt() ?: 0
                } else {
                    // Spending at or over the limit switches to the e69e7c drawable and fills the
                    // bar completely; e.g. limit 200 and spending 230 show 230 of 230.
                    if ((item?.amount?.toFloat() ?: 0f) >= configAmount.toFloat()) {
                        progress.progressDrawable =
                            ContextCompat.getDrawable(me, R.drawable.progress_eeeeee_e69e7c)
                        progress.max = item?.amount?.toFloat()?.toInt() ?: 0
                        progress.progress = item?.amount?.toFloat()?.toInt() ?: 0
                    } else {
                        // Under the limit, the bar is out of the limit and shows at least 35% of
                        // it. With limit 200, spending 30 shows 70 and spending 120 shows 120.
                        progress.progressDrawable =
                            ContextCompat.getDrawable(me, R.drawable.progress_eeeeee_40c1a1)
                        progress.max = configAmount.toFloat().toInt()
                        progress.progress = if ((item?.amount?.toFloat() ?: 0f) < configAmount35.toFloat()) {
                            configAmount35.toFloat().toInt()
                        } else {
                            item?.amount?.toFloat()?.toInt() ?: 0
                        }
                    }
                }

                holder.setText(R.id.tv_amount, "本周消费${item?.amount ?: 0}元")
            }

            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder = QuickViewHolder(R.layout.item_consume_top, parent)
        }.apply {
            // Tapping a row's setting area opens a numeric input dialog. Confirming sends the
            // typed value, or "0" when blank, to updateConfig for that row's position.
            this.addOnItemChildClickListener(
                R.id.ll_setting, object : BaseQuickAdapter.OnItemChildClickListener<ConsumeTypeBean> {
                    override fun onItemClick(adapter1: BaseQuickAdapter<ConsumeTypeBean, *>, view: View, position: Int) {
                        if (view.id == R.id.ll_setting) {
                            val editTextDialogBuilder = QMUIDialog.EditTextDialogBuilder(me)
                            editTextDialogBuilder
                                .setTitle("请设置金额").setPlaceholder("在此设置金额")
                                .setInputType(InputType.TYPE_CLASS_NUMBER)
                                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                                .setTextWatcher(MaxFourCharWatcher(editTextDialogBuilder))
                                .addAction("确定", object : QMUIDialogAction.ActionListener {
                                    override fun onClick(dialog: QMUIDialog, index: Int) {
                                        val editText: Editable? = editTextDialogBuilder.editText.text
                                        updateConfig(position, if (editText.isNullOrEmpty()) "0" else editText.toString())
                                        dialog.dismiss()
                                    }
                                }).show()
                        }
                    }
                }
            )
        }

        binding.rvTop.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = adapter1
        }

        // The category grid shows four cells per row, drawn from the same listType.
        adapter2 = ConsumeCenterAdapter(listType)
        binding.rvCenter.apply {
            layoutManager = GridLayoutManager(me, 4)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = adapter2
        }

        // Each day row shows the day, the day's spending, and a nested list of that day's records.
        adapter3 = object : BaseQuickAdapter<ConsumeInfoShowBean, QuickViewHolder>(listCost) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ConsumeInfoShowBean?) {
                holder.setText(R.id.tv_time, item?.time ?: "")
                holder.setText(R.id.tv_amount,
                    if (item?.totalAmount != null) {
                        // setCostData totals only negative amounts, so the total carries a minus
                        // sign that is stripped here: "-15.50" shows as "15.50". A null total
                        // shows "0".
                        if (item.totalAmount!!.contains("-"))
                            item.totalAmount!!.replace("-", "")
                        else
                            item.totalAmount
                    } else "0")
                val lists = item?.list ?: ArrayList()
                // A fresh child adapter is created on every bind, so a recycled row never keeps
                // the previous day's records.
                val adapterItem = ConsumeChildAdapter(this@ConsumeHomeAct, lists)
                holder.getView<RecyclerView>(R.id.rv).apply {
                    layoutManager = LinearLayoutManager(me)
                    setHasFixedSize(true)
                    adapter = adapterItem
                }
                adapterItem.submitList(item?.list)
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_consume_bottom, parent)
            }
        }
        binding.rvBottom.apply {
            layoutManager = LinearLayoutManager(me)
            setHasFixedSize(true)
            adapter = adapter3
        }
    }

    /**
     * Binding and card state are fetched again each time the screen returns to the foreground,
     * including after the pages opened from here.
     */
    override fun onResume() {
        super.onResume()

        getRelData()
    }

    /**
     * Shows the transaction time next to the time the balance changed, with a note that the
     * transaction time is the one that counts. Both values appear as given, so a null shows as
     * "null".
     */
    fun showTipDialog(time: String?, costTime: String?) {
        val content = """
                温馨提示：
                交易时间：${costTime}
                动账时间：${time}
                由于终端设备网络原因，导致数据上报延迟，故动账时间晚于交易时间，实际产生消费时间以【交易时间】为准
            """.trimIndent()
        val dialog = CommonCenterDialog2(
            me, "分类统计",
            content, "知道了", "关闭", true, ConsumeHomeActShowTipDialog()
        )
        XPopup.Builder(me).asCustom(dialog).show()
    }

    //刷新完成
    fun refreshFinish() {
        // During paging refreshState is false, so finish events from a load-more request are
        // ignored here.
        if (refreshState) {
            // Waits until the config, category and record requests of this round have all cleared
            // their flags.
            if (refreshMap.values.any { it }) return
            binding.refreshLayout.finishRefresh()
            setTypeData()
            setCostData()
            // Drawn once per round: setCostData has moved list into listCost, so a later finish
            // event of the same round would draw the empty list.
            refreshState = false
        }
    }

    //设置类型统计
    private fun setTypeData() {
        // An empty category list hides the grid and the record section together.
        if (listType.isEmpty()) {
            binding.llCenter.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llCenter.visibility = View.VISIBLE
            binding.llBottom.visibility = View.VISIBLE
            // Every category gets the week's total. For example, amounts "30", "50" and "20" give
            // 100.0, and each totalAmount becomes "100.0".
            var total = 0.0
            for (bean in listType) {
                total += bean.amount.toDouble()
            }
            val totalFloat = total.toFloat()

            for (bean in listType) {
                bean.totalAmount = totalFloat.toString()
                if (bean.type.isNotEmpty()) {
                    // A limit from mapConfig replaces the category's own configAmount only when
                    // the type is named and its typeId is a key. Otherwise the value from
                    // sumByType stays.
                    if (mapConfig?.containsKey(bean.typeId) == true) {
                        bean.configAmount = mapConfig?.get(bean.typeId) ?: "0"
                    }
                }
            }

            adapter1?.submitList(listType)
            adapter2?.submitList(listType)
        }
    }

    //设置流水统计
    private fun setCostData() {
        // Page 0 rebuilds every day group from the fresh list, while later pages merge into the
        // groups already shown.
        if (currentPage == 0) {
            if (list.isEmpty()) {
                //列表空布局
                adapter3?.submitList(null)
                adapter3?.isStateViewEnable = true
                adapter3?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
            } else {
                adapter3?.isStateViewEnable = false
                //获取流水列表全部日期
                recursionCostData()

                // Only amounts containing a minus sign count. With records "-12.50", "-3.00" and
                // "5.00", the day total is -15.50, and the positive record adds nothing.
                for (bean in listCost) {
                    var amountTotal = BigDecimal.valueOf(0L)
                    for (bean1 in bean.list) {
                        val amount = if (bean1?.amount?.contains("-") == true) {
                            BigDecimal(bean1.amount)
                        } else {
                            BigDecimal.valueOf(0L)
                        }
                        amountTotal = amountTotal.add(amount)
                    }
                    bean.totalAmount = amountTotal.toString()
                    if (bean.list.size > 1) {
                        bean.list.sortWith(ConsumeHomeActSetCostBeanComparator18())
                    }
                }

                //重新排序
                if (listCost.size > 1) {
                    listCost.sortWith(ConsumeHomeActSetCostShowBeanComparator1())
                }

                adapter3?.submitList(listCost)
            }
        } else {
            // An empty page leaves the shown groups as they are.
            if (list.isEmpty()) return
            //检测list中是否存在新增数据
            if (listCost.any { it.time == list[0].timeFormat }) {
                for (bean in listCost) {
                    if (bean.time == list[0].timeFormat) {
                        val time = bean.time
                        val listTemp = list.filter {
                            it.timeFormat == time
                        }.toMutableList()
                        bean.list.addAll(listTemp)
                        list.removeAll(listTemp)
                    }
                }
            }
            // Whatever remains belongs to days without a group and is grouped the same way as on
            // page 0.
            if (list.isNotEmpty()) recursionCostData()
            // Totals and sorting are redone for every group, old ones included, since a merged
            // group has gained records.
            for (bean in listCost) {
                var amountTotal = BigDecimal.valueOf(0L)
                for (bean1 in bean.list) {
                    val amount = if (bean1?.amount?.contains("-") == true) {
                        BigDecimal(bean1.amount)
                    } else {
                        BigDecimal.valueOf(0L)
                    }
                    amountTotal = amountTotal.add(amount)
                }
                bean.totalAmount = amountTotal.toString()
                if (bean.list.size > 1) {
                    bean.list.sortWith(ConsumeHomeActSetCostBeanComparator25())
                }
            }

            if (listCost.size > 1) {
                //重新排序
                listCost.sortWith(ConsumeHomeActSetCostShowBeanComparator2())
            }
            adapter3?.submitList(listCost)
        }
    }

    /**
     * Moves every record that shares the first record's day into a new group appended to listCost,
     * then repeats on the rest until list is empty. Records for days A, A, B, A make a group A of
     * three and then a group B. Callers must ensure list is non-empty, and the recursion depth
     * equals the number of distinct days on the page.
     */
    private fun recursionCostData() {
        val bean = ConsumeInfoShowBean()
        bean.time = list[0].timeFormat
        bean.list = list.filter { it.timeFormat == bean.time }.toMutableList()
        listCost.add(bean)
        list.removeAll(bean.list)
        if (list.isNotEmpty()) recursionCostData()
    }

    //请求config
    private fun requestConfig() {
        // Limits are fetched for defaultChild.id, sent as asId. The result is only stored here and
        // is applied to categories in setTypeData.
        RxHttp.get("informate/account/getConfig").setDomainToApiXueIfAbsent()
            .add("asId", defaultChild?.id ?: "")
            .toObservableResultByResp<MutableMap<String, String>>(typeOf<MutableMap<String, String>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<MutableMap<String, String>>>() {
                override fun onSuccess(it: ResponseBean<MutableMap<String, String>>) {
                    // The previous map is dropped before the code is checked. A non-200 answer
                    // therefore leaves mapConfig null, the server limits unapplied, and
                    // updateConfig without an "id".
                    mapConfig?.clear()
                    mapConfig = null
                    if (it.code == 200) {
                        mapConfig = it.result
                    }
                }

                override fun onFail(msg: String) {

                }

                override fun onFinish() {
                    super.onFinish()
                    // Clearing the "top" flag and posting the event lets refreshFinish check
                    // whether the round is complete.
                    refreshMap["top"] = false
                    FEvent.post("consume_finish_refresh")
                }
            })
    }

    //请求类型统计数据
    private fun requestTypeData() {
        // Totals cover beginTime to endTime, the current Monday to Sunday.
        RxHttp.get("consume/sumByType").setDomainToApiXueIfAbsent()
            .add("startDate", beginTime).add("endDate", endTime)
            .add("studentId", defaultChild?.studentId ?: "")
            .toObservableResultByResp<List<ConsumeTypeBean>>(typeOf<MutableList<ConsumeTypeBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<ConsumeTypeBean>>>() {
                override fun onSuccess(it: ResponseBean<List<ConsumeTypeBean>>) {
                    // The list is cleared before the code check, so a non-200 answer leaves no
                    // categories and setTypeData hides the sections.
                    listType.clear()
                    if (it.code == 200) {
                        it.result?.let { list -> listType.addAll(list) }
                    }
                }

                override fun onFail(msg: String) {

                }

                override fun onFinish() {
                    super.onFinish()
                    refreshMap["type"] = false
                    FEvent.post("consume_finish_refresh")
                }
            })
    }


    //请求消费流水
    private fun requestConsumeData() {
        // The record request starts from costTime and asks for page currentPage.
        RxHttp.get("consume/selectCostPage").setDomainToApiXueIfAbsent()
            .add("startDate", costTime).add("curPage", currentPage)
            .add("studentId", defaultChild?.studentId ?: "")
            .toObservableResultByResp<List<ConsumeInfoBean>>(typeOf<MutableList<ConsumeInfoBean>?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<ConsumeInfoBean>>>() {
                override fun onSuccess(it: ResponseBean<List<ConsumeInfoBean>>) {
                    if (it.code == 200) {
                        // Page 0 replaces list and listCost and only tags each record with its
                        // day. Grouping and drawing wait for refreshFinish to call setCostData.
                        if (currentPage == 0) {
                            list.clear()
                            listCost.clear()
                            it.result?.let { list1 -> list.addAll(list1) }
                            if (list.isEmpty()) {
                                //列表空布局
                                adapter3?.isStateViewEnable = true
                                adapter3?.submitList(null)
                                adapter3?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                            } else {
                                adapter3?.isStateViewEnable = false
                                // Each record's time must match yyyy-MM-dd HH:mm:ss. timeFormat
                                // keeps its date part, which is the key that days are grouped by.
                                list.forEach { bean ->
                                    bean.timeFormat = DateTime.parse(
                                        bean.time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                    ).toString("yyyy-MM-dd")
                                }
                            }
                            // A fresh first page always offers load more again, even when it was
                            // empty.
                            binding.btnLoadMore.visibility = View.VISIBLE
                        } else {
                            val localList = it.result
                            // An empty later page is taken as the last one: the button is hidden
                            // and currentPage keeps its raised value.
                            if (localList.isNullOrEmpty()) {
                                //没有更多数据（最后一页）
                                binding.btnLoadMore.visibility = View.GONE
                            } else {
                                list.clear()
                                localList.let { list1 -> list.addAll(list1) }
                                if (list.isNotEmpty()) {
                                    list.forEach { bean ->
                                        bean.timeFormat = DateTime.parse(
                                            bean.time,
                                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                                        ).toString("yyyy-MM-dd")
                                    }
                                }
                                // Later pages are drawn at once, since refreshState is false and
                                // refreshFinish will not draw them.
                                setCostData()
                            }
                        }

                    } else {
                        // A non-200 page lowers currentPage so the next tap retries it. The empty
                        // view appears only if no day is shown yet.
                        if (currentPage > 0) currentPage--
                        if (listCost.isEmpty()) {
                            //列表空布局
                            adapter3?.isStateViewEnable = true
                            adapter3?.submitList(null)
                            adapter3?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    // A failed request is handled the same way as a non-200 answer.
                    if (currentPage > 0) currentPage--
                    if (listCost.isEmpty()) {
                        //列表空布局
                        adapter3?.isStateViewEnable = true
                        adapter3?.submitList(null)
                        adapter3?.setStateViewLayout(me, com.ky.libBase.R.layout.view_empty)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Closes the loading indicator shown by load more and re-enables its button.
                    // Clearing "cost" here also ends the record part of a refresh round.
                    dismissLoading()
                    binding.btnLoadMore.isEnabled = true
                    refreshMap["cost"] = false
                    FEvent.post("consume_finish_refresh")
                }
            })
    }

    private fun getRelData() {
        RxHttp.postJson("informate/cost/getRel").setDomainToApiXueIfAbsent()
            .add("stuId", defaultChild?.studentId ?: "")
            .toObservableResultByResp<GetRelBean>(typeOf<GetRelBean?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<GetRelBean>>() {
                override fun onSuccess(it: ResponseBean<GetRelBean>) {
                    // The account counts as bound when faceStatus is present and not "-2"; "-2",
                    // null and "" all mean unbound.
                    isBindKy = !it.result?.faceStatus.isNullOrEmpty() && it.result?.faceStatus != "-2"
                    userIdKy = it.result?.userId ?: ""
                    // Chained here so the wallet request always uses the userIdKy just fetched.
                    requestKyWallet()
                }

                override fun onFail(msg: String) {

                }
            })
    }

    private fun requestKyWallet() {
        // Without an account id, only the current cardState is drawn.
        if (userIdKy.isEmpty()) {
            updateCardState()
        } else {
            RxHttp.getEncrypt("informate/cost/appUserWallet").setDomainToApiXueIfAbsent()
                .add("userId", userIdKy)
                .toObservableResultByResp<WalletManagerBean>(typeOf<WalletManagerBean?>().javaType)
                .lifeOnMain(this)
                .subscribe(object : MyObserver<ResponseBean<WalletManagerBean>>() {
                    override fun onSuccess(result: ResponseBean<WalletManagerBean>) {
                        // A missing card state falls back to "1", meaning no card. An empty
                        // repairCostOnline hides the reissue button.
                        cardState = result.result?.cardState ?: "1"
                        if (result.result?.repairCostOnline.isNullOrEmpty()) {
                            binding.btnBk.visibility = View.GONE
                        } else {
                            binding.btnBk.visibility = View.VISIBLE
                        }
                        updateCardState()
                    }


                    override fun onFail(msg: String) {

                    }
                })
        }
    }

    //设置卡片状态
    fun updateCardState() {
        // Sets the label, its colour and the loss button for each state. Unknown values look the
        // same as "1".
        when (cardState) {
            "1" -> {
                binding.tvCardState.setTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_ff6363))
                binding.tvCardState.text = "无"
                binding.btnReportLoss.isEnabled = false
                binding.btnReportLoss.text = "无卡"
            }

            "2" -> {
                binding.tvCardState.setTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99))
                binding.tvCardState.text = "正常"
                binding.btnReportLoss.isEnabled = true
                binding.btnReportLoss.text = "挂失"
            }

            "3" -> {
                binding.tvCardState.setTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_ff6363))
                binding.tvCardState.text = "已挂失"
                binding.btnReportLoss.isEnabled = true
                binding.btnReportLoss.text = "解挂"
            }

            else -> {
                binding.tvCardState.setTextColor(ContextCompat.getColor(me, com.ky.libBase.R.color.color_ff6363))
                binding.btnReportLoss.isEnabled = false
                binding.btnReportLoss.text = "无卡"
                binding.tvCardState.text = "无"
            }
        }
    }

    /**
     * Sends the target state for userIdKy, and hands both the state and this activity to the
     * observer.
     */
    private fun requestChangeCardState(state: String) {
        RxHttp.postJson("informate/cost/changeCardState").setDomainToApiXueIfAbsent()
            .add("userId", userIdKy)
            .add("cardState", state)
            .toObservableResultByResp<Any>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(ConsumeHomeActRequestChangeCardStateObserver(state, this))
    }

    private fun showDialogLoss(msg: String) {
        // The confirm dialog cannot be dismissed with back or by tapping outside, so only its
        // buttons close it.
        XPopup.Builder(me).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asConfirm(
                "温馨提示", msg, object : OnConfirmListener {
                    override fun onConfirm() {
                        // Reads cardState at the moment of confirming: "2" asks for state "3" to
                        // report the loss, and "3" asks for "2" to undo it.
                        when (cardState) {
                            "2" -> {
                                requestChangeCardState("3")
                            }

                            "3" -> {
                                requestChangeCardState("2")
                            }
                        }
                    }
                }
            ).show()
    }

    //修改预警配置
    private fun updateConfig(position: Int, string: String) {
        // The "id" from the last getConfig is sent only when present. Without it, only asId and
        // the category entry go out.
        val params: MutableMap<String, String> = HashMap()
        if (!mapConfig?.get("id").isNullOrEmpty()) {
            params["id"] = mapConfig?.get("id") ?: ""
        }

        params["asId"] = defaultChild?.id ?: ""

        if (listType[position].typeId.isNotEmpty()) {
            // The value is stored under the category's typeId and cut to four characters, e.g.
            // "123456" becomes "1234". An empty typeId sends no amount at all.
            params[listType[position].typeId] = string.substring(0, if (string.length > 4) 4 else string.length)
        }
        LogUtil.d("修改配置map = ${GsonUtils.toJson(params)}")
        RxHttp.postJson("informate/account/setConfig").setDomainToApiXueIfAbsent().addAll(params)
            .toObservableResultByResp<Any>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }

                override fun onSuccess(it: ResponseBean<Any>) {
                    if (it.code == 200) {
                        ToastUtil.success("设置成功")
                        // A successful save reruns the whole refresh round, so the new limit comes
                        // back through getConfig and setTypeData.
                        binding.refreshLayout.autoRefresh()
                    } else {
                        ToastUtil.fail("设置失败")
                    }
                }
            })
    }
}
