/*
 * Shows a bottom sheet listing the caller's cards with one single choice, and passes the chosen
 * card's account to the listener on confirm. The selection is kept in two places: the position
 * field, and the isChecked flags on the beans of the shared list, which are changed in place.
 * onCreate marks index 0 before the adapter is built, so the first bind already shows it selected.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ky.libBase.R
import com.ky.libBase.bean.CardInfoBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancelWithInfo
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class CardInfoBottomDialog(
    context: Context,
    val list: MutableList<CardInfoBean>,
    val listener: InterfaceConfirmAndCancelWithInfo
) : BottomPopupView(context) {

    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val btnConfirm by lazy { findViewById<QMUIRoundButton>(R.id.btn_confirm) }

    private var adapter: BaseQuickAdapter<CardInfoBean, QuickViewHolder>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dg_card_info_bottom
    }


    private var position = 0
    override fun onCreate() {
        super.onCreate()
        // The list needs at least one entry, because index 0 is read here without a check.
        list[position].isChecked = true
        initAdapter()

        btnConfirm.setOnClickListener {
            // Sends the selected account to the listener, or an empty string when the account is
            // null, then closes the sheet.
            listener.clickConfirm(list[position].account ?: "")
            dismiss()
        }
    }


    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<CardInfoBean, QuickViewHolder>(list) {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CardInfoBean?) {
                // The row's selected state comes from isChecked, so the row layout can style the
                // selection.
                holder.getView<ConstraintLayout>(R.id.main_layout).isSelected = item?.isChecked == true

                // For example, name "Card", account "12" and a null amount render as "Card(ID
                // 12)：0元".
                holder.setText(
                    R.id.tv_name,
                    "${item?.name}(ID ${item?.account})：${item?.amount ?: "0"}元"
                )
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_card_info_bottom_dialog, parent)
            }
        }.apply {
            // Tapping the already selected row does nothing. Otherwise every flag is cleared, the
            // tapped row is set and all rows rebind, so exactly one row stays checked.
            setOnItemClickListener { adapter, _, position ->
                if (this@CardInfoBottomDialog.position == position) return@setOnItemClickListener
                this@CardInfoBottomDialog.position = position
                list.forEach {
                    it.isChecked = false
                }
                list[position].isChecked = true
                adapter.notifyDataSetChanged()
            }
        }

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 85% of the app height, for example 1700 px when the app is 2000 px
        // tall.
        return (0.85f * XPopupUtils.getAppHeight(context)).toInt()
    }
}
