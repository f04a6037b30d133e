/*
 * Shows a bottom sheet offering two fixed payment methods, with the first one preselected, and
 * sends the chosen method's type code to the listener on confirm. onCreate calls initPayMethod
 * before initAdapter, so the list is already filled when the adapter is built around it. The
 * selected index lives in position, and each entry's isSelected flag is rewritten on every change
 * of selection.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ky.libBase.R
import com.ky.libBase.bean.PayMethodBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancelWithInfo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommonBottomPayTypeDialog(
    context: Context,
    val listener: InterfaceConfirmAndCancelWithInfo
) : BottomPopupView(context) {

    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val btnConfirm by lazy { findViewById<QMUIRoundButton>(R.id.btn_confirm) }

    private var adapterPayMethod: BaseQuickAdapter<PayMethodBean, QuickViewHolder>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dg_pay_type_bottom
    }

    override fun onCreate() {
        super.onCreate()
        btnConfirm.setChangeAlphaWhenPress(true)

        initPayMethod()
        initAdapter()

        btnConfirm.setOnClickListener {
            // Sends "WX_PAY" or "ALI_PAY" for the selected row, or an empty string when the type
            // is null.
            listener.clickConfirm(listPayMethod[position].type ?: "")
            dismiss()
        }
    }

    private val listPayMethod = mutableListOf<PayMethodBean>()
    private fun initPayMethod() {
        // The WeChat entry sits at index 0 and is created with true as its last argument, which
        // matches the starting position of 0.
        listPayMethod.add(PayMethodBean(R.mipmap.ic_wechat, "微信支付", "WX_PAY", true))
        listPayMethod.add(PayMethodBean(R.mipmap.ic_alipay, "支付宝", "ALI_PAY", false))
        // The adapter is still null at this point in onCreate, so this call is skipped; the
        // adapter receives listPayMethod when it is constructed.
        adapterPayMethod?.submitList(listPayMethod)
    }


    private var position = 0
    private fun initAdapter() {
        adapterPayMethod = object : BaseQuickAdapter<PayMethodBean, QuickViewHolder>(listPayMethod) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PayMethodBean?) {
                holder.getView<ImageView>(R.id.iv_icon).let {
                    // Each icon is loaded from its drawable resource id through Coil's shared
                    // image loader, which enqueues the request asynchronously and targets the
                    // row's ImageView.
                    SingletonImageLoader.get(it.context).enqueue(
                        ImageRequest.Builder(it.context).data(item?.icon).target(it).build()
                    )
                }
                holder.setText(R.id.tv_name, item?.name ?: "")
                holder.setSelected(R.id.iv_check, item?.isSelected == true)
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_pay_method, parent)
            }
        }.apply {
            // Re-tapping the current row is ignored. Otherwise all flags are cleared, the tapped
            // entry is set and the whole list rebinds, so exactly one check mark shows.
            setOnItemClickListener { adapter, _, position ->
                if (this@CommonBottomPayTypeDialog.position == position) return@setOnItemClickListener
                this@CommonBottomPayTypeDialog.position = position
                listPayMethod.forEach {
                    it.isSelected = false
                }
                listPayMethod[position].isSelected = true
                adapter.notifyDataSetChanged()
            }
        }

        rv.layoutManager = LinearLayoutManager(rv.context)
        // Turning off nested scrolling keeps the short list from sending nested scroll events to
        // the popup's container.
        rv.isNestedScrollingEnabled = false
        rv.adapter = adapterPayMethod
    }


    override fun getMaxHeight(): Int {
        // Caps the sheet at 85% of the app height, so a 2000 px app gives at most 1700 px.
        return (0.85f * XPopupUtils.getAppHeight(context)).toInt()
    }
}
