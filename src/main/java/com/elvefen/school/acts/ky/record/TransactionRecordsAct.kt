/*
 * Shows a paged list of transaction records that can be filtered by trade type, wallet and date
 * range. Every pull-to-refresh, and every picker choice through autoRefresh, runs request. On
 * first use it loads the type, wallet and cost-mode lists, then loads page 1; load-more asks for
 * the next page. The picker indices, date strings and page number are shared fields that
 * requestData reads when it builds the query. Index 0 of the type and wallet lists is a prepended
 * catch-all entry, so an index above 0 means a filter is active.
 */
package com.elvefen.school.acts.ky.record

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.CostRecordKyBean
import com.elvefen.school.bean.CostRecordKyBean.CostRecordKyChildBean
import com.elvefen.school.bean.DictBean
import com.elvefen.school.databinding.ActTradeRecordKyBinding
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PickerUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.xiaojinzi.component.impl.Router
import java.math.BigDecimal
import java.util.Date
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import rxHttp.RxHttp
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.utils.GsonUtil

@OptIn(ExperimentalStdlibApi::class)
class TransactionRecordsAct : BaseAct<ActTradeRecordKyBinding>() {

    /**
     * Created lazily on first open and reused after that; the stored position restores the last
     * choice each time it is shown.
     */
    private var pickerType: OptionPicker? = null
    private var pickerWallet: OptionPicker? = null
    private var pickerTime: CalendarPicker? = null
    private var adapter: BaseQuickAdapter<CostRecordKyChildBean, QuickViewHolder>? = null
    /**
     * Index into listType. 0 is the catch-all entry, which requestData sends as no tradeType
     * filter at all.
     */
    private var posType = 0
    private var posWallet = 0
    private val listType = mutableListOf<DictBean>()
    private val listWallet = mutableListOf<DictBean>()
    private val listMode = mutableListOf<DictBean>()
    /**
     * One-based page sent as "current". onRefresh resets it to 1, and load-more moves it up.
     */
    private var page = 1
    private var pageSize = 25
    /**
     * An empty string means no lower date bound. Only the date picker sets this or endTime, and
     * nothing clears them again.
     */
    private var beginTime = ""
    private var endTime = ""
    /**
     * Backing list shared by the adapter and the item click handler. requestData appends to it or
     * replaces its contents.
     */
    private val list = mutableListOf<CostRecordKyChildBean>()

    override fun getViewBinding(): ActTradeRecordKyBinding {
        return ActTradeRecordKyBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "交易记录")
        ClickUtils.applyPressedViewAlpha(binding.ltType, binding.ltWallet, binding.ltTime)

        binding.tvType.text = "全部类型"
        binding.tvWallet.text = "全部钱包"
        binding.tvTime.text = "全部时间"

        // This fires onRefresh, so the first request also loads the dictionaries before the first
        // page.
        binding.smartLayout.autoRefresh()
    }

    override fun initListener() {
        binding.ltType.setOnClickListener {
            showTypeDialog()
        }
        binding.ltWallet.setOnClickListener {
            showWalletDialog()
        }
        binding.ltTime.setOnClickListener {
            showTimeDialog()
        }
        binding.smartLayout.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    request()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page moves forward before the request is sent. A failed load-more steps
                    // it back in requestData, and the next refresh resets it.
                    page++
                    lifecycleScope.launch {
                        requestData(this)
                        binding.smartLayout.finishLoadMore()
                    }
                }
            })
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        adapter = object : BaseQuickAdapter<CostRecordKyChildBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: CostRecordKyChildBean?
            ) {
                // The type name comes from matching itemCode against listType, and it is blank if
                // that list has no matching entry.
                holder.setText(R.id.tv_type, listType.find { it.itemCode == item?.tradeType }?.itemName ?: "")
                holder.setText(R.id.tv_time, item?.consumeFormatTime ?: "")
                // The "+" is added only when amount is greater than zero. A zero or null amount
                // gets no prefix, and amountFormat is shown as it is.
                holder.setText(R.id.tv_amount, "${if (item?.amount?.compareTo(BigDecimal.ZERO) == 1) "+" else ""}${item?.amountFormat}元")
                holder.setText(R.id.tv_total_balance, "总余额:${item?.balanceFormat}元")
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_transaction_records, parent)
            }

        }.apply {
            binding.rv.layoutManager = LinearLayoutManager(me)
            binding.rv.adapter = this
            // The detail screen receives the three names resolved from the dictionaries together
            // with the whole record serialized as JSON. Any name with no match is sent as blank.
            setOnItemClickListener { adapter, view, position ->
                Router.with(me)
                    .hostAndPath("school/tradeRecordDetailKy")
                    .putString("tradeTypeName", listType.find { it.itemCode == list[position].tradeType }?.itemName ?: "")
                    .putString("walletTypeName", listWallet.find { it.itemCode == list[position].walletType }?.itemName ?: "")
                    .putString("costModeName", listMode.find { it.itemCode == list[position].costMode }?.itemName ?: "")
                    .putString("json_data", GsonUtil.toJson(list[position]))
                    .forward()
            }
        }
    }

    private fun showTypeDialog() {
        if (pickerType == null) {
            pickerType = PickerUtils.createOptionPicker(me,"选择类型",listType) { index: Int, item: Any? ->
                posType = index
                binding.tvType.text = listType[posType].itemName ?: ""
                // Reloads from page 1 with the new type index, and the list is replaced once the
                // server reports page "1".
                binding.smartLayout.autoRefresh()
            }
        }
        pickerType?.setDefaultPosition(posType)
        pickerType?.show()
    }

    private fun showWalletDialog() {
        if (pickerWallet == null) {
            pickerWallet = PickerUtils.createOptionPicker(this,"选择钱包",listWallet) { index: Int, item: Any? ->
                posWallet = index
                binding.tvWallet.text = listWallet[posWallet].itemName ?: ""
                // As with the type picker, this reloads from page 1 so that the wallet filter
                // applies to the whole list.
                binding.smartLayout.autoRefresh()
            }
        }
        pickerWallet?.setDefaultPosition(posWallet)
        pickerWallet?.show()
    }

    private fun showTimeDialog() {
        if (pickerTime == null) {
            pickerTime = PickerUtils.createCalendarPickerScope(me, listener = object : OnRangeDatePickListener {
                override fun onRangeDatePicked(startDate: Date, endDate: Date) {
                    //保证日期开始就是一天的00:00:00
                    //结束时间就是23:59:59
                    beginTime = "${DateTime(startDate).toString("yyyy-MM-dd")} 00:00:00"
                    endTime = "${DateTime(endDate).toString("yyyy-MM-dd")} 23:59:59"
                    // The label uses dots, but the query strings above use dashes plus a time of
                    // day, so they are kept separately.
                    binding.tvTime.text = "${DateTime(startDate).toString("yyyy.MM.dd")}-${DateTime(endDate).toString("yyyy.MM.dd")}"
                    binding.smartLayout.autoRefresh()
                }

                override fun onMonthChanged(date: Date?) {
                }
            })
        }
        pickerTime?.show()
    }

    private fun request() {
        // The dictionaries are fetched one after another, and only while they are empty, so the
        // first rows can already resolve names. requestType and requestWallet prepend their
        // catch-all entry even when the fetch returns nothing, so those lists are not empty
        // afterwards.
        lifecycleScope.launch {
            if (listType.isEmpty())
                requestType(this)
            if (listWallet.isEmpty())
                requestWallet(this)
            if (listMode.isEmpty())
                requestMode(this)
            requestData(this)
            // Stops the refresh indicator only after the data request has returned.
            binding.smartLayout.finishRefresh()
        }
    }

    /**
     * 获取交易类型
     */
    private suspend fun requestType(scope: CoroutineScope) {
        // Loads the trade-type dictionary, which is used both for the filter picker and for the
        // row labels.
        val bean = RxHttp.get("info/dict/select")
            .setDomainIfAbsent("https://api.campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("dictCode", "trade_type")
            .toAwait(ResultForResponseParser<MutableList<DictBean>?>(typeOf<MutableList<DictBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
            .tryAwait()
        bean?.data?.let {
            listType.addAll(it)
        }
        // Prepending shifts the server items to start at index 1, which keeps posType 0 meaning
        // "all types".
        listType.add(0, DictBean(itemCode = "", itemName = "全部类型"))
        // Restores the label for the current selection, which is 0 on first load.
        binding.tvType.text = listType[posType].itemName
    }

    /**
     * 获取适用钱包
     */
    private suspend fun requestWallet(scope: CoroutineScope) {
        // Only wallets for the current child's organId are requested. An empty string is sent when
        // that is null.
        val bean = RxHttp.get("info/confOrganWallet/effectiveList")
            .setDomainIfAbsent("https://api.campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("organId", BaseApp.vm.currentChildKy?.orgId ?: "")
            .toAwait(ResultForResponseParser<MutableList<DictBean>?>(typeOf<MutableList<DictBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
            .tryAwait()
        bean?.data?.let {
            listWallet.addAll(it)
        }
        listWallet.add(0, DictBean(itemCode = "", itemName = "全部钱包"))
        binding.tvWallet.text = listWallet[posWallet].itemName
    }

    /**
     * 获取扣款方式
     */
    private suspend fun requestMode(scope: CoroutineScope) {
        val bean = RxHttp.get("info/dict/select")
            .setDomainIfAbsent("https://api.campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .add("dictCode", "cost_mode")
            .toAwait(ResultForResponseParser<MutableList<DictBean>?>(typeOf<MutableList<DictBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
            .tryAwait()
        // No catch-all entry is added here because this list is used only to look up names for the
        // detail screen.
        bean?.data?.let {
            listMode.addAll(it)
        }
    }

    private suspend fun requestData(scope: CoroutineScope) {
        val request = RxHttp.get("info/costRecord/page")
            .setDomainIfAbsent("https://api.campus.example/")
            .setAssemblyEnabled(false)
            .addHeader("token", BaseApp.vm.dbUser?.kyToken ?: "")
            .apply {
                add("organId", BaseApp.vm.currentChildKy?.orgId ?: "")
                add("userId", BaseApp.vm.currentChildKy?.userId ?: "")
                add("current", page)
                add("size", pageSize)
                // Index 0 is skipped, so the server receives no tradeType parameter and returns
                // every type.
                if (posType > 0) {
                    add("tradeType", listType[posType].itemCode)
                }
                if (posWallet > 0) {
                    add("walletType", listWallet[posWallet].itemCode)
                }
                // The bounds are added separately. In practice both are set together by the date
                // picker, so either both are present or neither is.
                if (beginTime.isNotEmpty()) {
                    add("debitStartTime", beginTime)
                }
                if (endTime.isNotEmpty()) {
                    add("debitEndTime", endTime)
                }
            }
        val bean = request
            .toAwait(ResultForResponseParser<CostRecordKyBean?>(typeOf<CostRecordKyBean?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
            .tryAwait()
        // A null result is the only case that counts as failure. On page 1 there is nothing to
        // roll back.
        if (bean?.data == null && page > 1) {
            page--
        }
        // The server's own page number decides whether to clear the list. A failed page-1 request
        // therefore leaves the old rows in place rather than emptying them.
        if (bean?.data?.current == "1") {
            list.clear()
        }
        bean?.data?.records?.let {
            list.addAll(it)
        }
        // The same mutable list instance is submitted each time, after it has been changed in
        // place.
        adapter?.submitList(list)
        LogUtil.json(GsonUtil.toJson(bean?.data))
        // 已经加载完所有数据
        if (bean?.data?.current == bean?.data?.pages || bean?.data?.pages == "0") {
            binding.smartLayout.setNoMoreData(true)
        }
    }
}
