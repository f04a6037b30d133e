/*
 * Shows a centered popup that lists children and lets the user mark exactly one as current, then
 * reports that child on confirm. The rows come from the list passed to a constructor, from an
 * ObjectBox query by account phone, or from updateData. One mutable list backs both the row
 * adapter and the confirm handler, and each child's isCurrent flag carries the selection between
 * them. The adapter is built only in onCreate, so updateData before that point changes the list
 * but not the adapter.
 */
package com.elvefen.school.dialogs

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil3.load
import coil3.request.error
import coil3.request.placeholder

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbChildren_
import com.ky.libBase.dbBox.ObjectBox
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.objectbox.query.QueryBuilder

/**
 * 描述: 自定义Center Popup
 *
 */
class DialogChooseChild : CenterPopupView {
    private val rv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val btnConfirm by lazy { findViewById<QMUIRoundButton>(R.id.btn_confirm) }
    private val btnCancel by lazy { findViewById<QMUIRoundButton>(R.id.btn_cancel) }
    /**
     * Stays null until onCreate runs initAdapter, which is why updateData calls it through a safe
     * call.
     */
    private var adapter: BaseQuickAdapter<DbChildren, QuickViewHolder>? = null
    private val list: MutableList<DbChildren> = mutableListOf()
    /**
     * Null when only the single-argument constructor is used, in which case confirm just
     * dismisses.
     */
    private var listener: ChooseListener? = null
    interface ChooseListener {
        fun choose(dbChildren: DbChildren)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, children: List<DbChildren>, listener: ChooseListener) : this(context) {
        list.clear()
        list.addAll(children)
        this.listener = listener
    }

    constructor(context: Context, userPhone:String, listener: ChooseListener) : this(context) {
        this.listener = listener
        // Matches accountPhone ignoring case, so a phone that matches no rows leaves the popup
        // with an empty list.
        val childs = ObjectBox.boxChildren.query().equal(
            DbChildren_.accountPhone, userPhone,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        ).build().find()
        list.clear()
        list.addAll(childs)
    }

    override fun getImplLayoutId()= R.layout.dialog_choose_child

    override fun onCreate() {
        super.onCreate()
        btnConfirm.setChangeAlphaWhenPress(true)
        btnConfirm.setOnClickListener {
            if (listener != null) {
                // Takes the first entry flagged isCurrent, which may be a flag already set on the
                // incoming children before any tap.
                val item = list.firstOrNull {
                        it.isCurrent
                    }
                // With no flagged child the listener is skipped, but the popup still dismisses
                // below.
                if (item!=null) listener?.choose(item)
            }
            dismiss()
        }
        btnCancel.setChangeAlphaWhenPress(true)
        btnCancel.setOnClickListener {
            dismiss()
        }

        initAdapter()
    }

    private fun initAdapter() {
        adapter = object : BaseQuickAdapter<DbChildren, QuickViewHolder>(list) {
            override fun onBindViewHolder(
                holder: QuickViewHolder, position: Int, item: DbChildren?
            ) {
                val ic = holder.getView<ImageView>(R.id.iv)
                val url = item?.faceUrl

                // Loads faceUrl with the default head image as both placeholder and error image,
                // so a null url still shows an image.
                ic.let {
                    it.load(url) {
                        placeholder(com.ky.libBase.R.mipmap.ic_default_head)
                        error(com.ky.libBase.R.mipmap.ic_default_head)
                    }
                }

                holder.setText(R.id.tv_name, item?.studentName?:"")
                holder.setText(R.id.tv_desc, "${item?.schoolName} ${item?.gradeName} ${item?.className}")
                // Picks the stroked drawable for the current child and the plain one for all
                // others.
                holder.getView<RelativeLayout>(R.id.layout_item).background =
                    if (item?.isCurrent == true) ContextCompat.getDrawable(
                        context, com.ky.libBase.R.drawable.sp_518bff_10_stroke_518bff_cor15
                    )
                    else ContextCompat.getDrawable(
                        context, com.ky.libBase.R.drawable.sp_f7f9fd_cor15
                    )
            }


            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_dg_choose_child, parent)
            }
        }.apply {
            setOnItemClickListener(object : OnItemClickListener<DbChildren> {
                override fun onClick(
                    adapter: BaseQuickAdapter<DbChildren, *>,
                    view: View,
                    position: Int
                ) {
                    // Clears every flag before setting the tapped one to keep the choice single,
                    // e.g. tapping position 2 after position 0 leaves only list[2] true.
                    list.forEach { it.isCurrent = false }
                    list[position].isCurrent = true
                    // Rebinds every row so the previously selected row also loses its highlight.
                    adapter.notifyDataSetChanged()
                }
            })
        }

        rv.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@DialogChooseChild.adapter
        }
    }

    /**
     * Copies into the shared list rather than replacing it, so the confirm handler sees the new
     * children too.
     */
    fun updateData(list: List<DbChildren>){
        this.list.clear()
        this.list.addAll(list)
        adapter?.submitList(this.list)
    }

    /**
     * Replaces any listener given to a constructor.
     */
    fun addChooseListener(listener: ChooseListener){
        this.listener = listener
    }
}
