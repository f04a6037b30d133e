/*
 * Shows a centered popup that lists ChildKyBean entries and lets the user pick one. The dialog
 * keeps its own mutable list. The adapter is built over that same instance, so the row click
 * handler changes isCurrent flags in place and the confirm button later reads them back. Entries
 * arrive through the secondary constructor or updateData, and the listener through the constructor
 * or addChooseListener. Confirm passes the first flagged entry to the listener and closes; cancel
 * only closes.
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
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.ky.libBase.bean.ChildKyBean
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DialogChooseChildKy(context: Context) : CenterPopupView(context)
{
    constructor(
        context: Context,
        children: List<ChildKyBean>,
        listener: ChooseListener
    ) : this(context)
    {
        // The primary constructor has already run the property initialisers, so list exists here.
        // Copying into it keeps the dialog's list separate from the caller's list.
        list.clear()
        list.addAll(children)
        this.listener = listener
    }

    override fun getImplLayoutId(): Int
    {
        return R.layout.dialog_choose_child
    }

    /**
     * These lookups run only on first access, which must come after the layout is inflated, so at
     * onCreate or later.
     */
    private val rv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val btnConfirm: QMUIRoundButton by lazy { findViewById(R.id.btn_confirm) }
    private val btnCancel: QMUIRoundButton by lazy { findViewById(R.id.btn_cancel) }

    private var adapter: BaseQuickAdapter<ChildKyBean, QuickViewHolder>? = null

    private var list: MutableList<ChildKyBean> = mutableListOf()

    override fun onCreate()
    {
        super.onCreate()
        btnConfirm.setChangeAlphaWhenPress(true)
        btnConfirm.setOnClickListener {
            // If no entry is flagged isCurrent, nothing is reported but the popup still closes.
            if (listener != null)
            {
                // A row tap leaves exactly one entry flagged, but incoming data may flag several;
                // firstOrNull then takes the earliest in list order.
                val child = list.firstOrNull {
                    it.isCurrent
                }
                if (child != null)
                    listener?.choose(child)
            }
            dismiss()
        }

        btnCancel.setChangeAlphaWhenPress(true)
        btnCancel.setOnClickListener {
            dismiss()
        }

        // The adapter exists only from here on, so an updateData call made earlier fills the list
        // without submitting it.
        initAdapter()
    }

    private var listener: ChooseListener? = null

    private fun initAdapter()
    {
        // The adapter is given the dialog's own list instance, which is why flag changes made in
        // the click handler show after a refresh.
        adapter = object : BaseQuickAdapter<ChildKyBean, QuickViewHolder>(list)
        {
            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: ChildKyBean?)
            {
                holder.getView<ImageView>(R.id.iv).let { imgHead ->
                    val loader = SingletonImageLoader.get(imgHead.context)
                    val builder = ImageRequest.Builder(imgHead.context)
                        .data(item?.faceUrl)
                        .target(imgHead)
                    // The same default head image covers both loading and failure, including a
                    // null faceUrl.
                    builder.placeholder(com.ky.libBase.R.mipmap.ic_default_head)
                    builder.error(com.ky.libBase.R.mipmap.ic_default_head)
                    loader.enqueue(builder.build())
                }
                holder.setText(R.id.tv_name, item?.userName ?: "")
                holder.setText(R.id.tv_desc, item?.orgName + " " + item?.depName)

                // The highlighted background marks the row whose isCurrent is true; every other
                // row gets the plain one.
                holder.getView<RelativeLayout>(R.id.layout_item)
                    .setBackground(
                        if (item?.isCurrent == true) ContextCompat.getDrawable(
                            context,
                            com.ky.libBase.R.drawable.sp_518bff_10_stroke_518bff_cor15
                        ) else ContextCompat.getDrawable(
                            context,
                            com.ky.libBase.R.drawable.sp_f7f9fd_cor15
                        )
                    )
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder
            {
                return QuickViewHolder(R.layout.item_dg_choose_child, parent)
            }
        }

        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<ChildKyBean>
        {
            override fun onClick(adapter: BaseQuickAdapter<ChildKyBean, *>, view: View, position: Int)
            {
                // Clearing every flag before setting one keeps single selection: tapping row 2
                // after row 0 leaves only row 2 flagged.
                list.forEach {
                    it.isCurrent = false
                }
                val currentChild = list[position]
                currentChild.isCurrent = true
                // A full refresh is used because two rows change background: the old choice and
                // the new one.
                adapter.notifyDataSetChanged()
            }
        })

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        rv.adapter = adapter
    }

    interface ChooseListener
    {
        fun choose(dbChildren: ChildKyBean)
    }

    fun addChooseListener(listener: ChooseListener)
    {
        this.listener = listener
    }

    /**
     * Replaces the contents in place and hands the same instance back to the adapter, if one
     * exists yet.
     */
    fun updateData(list: List<ChildKyBean>)
    {
        this.list.clear()
        this.list.addAll(list)
        adapter?.submitList(this.list)
    }
}
