/*
 * Renders one stage's segments with two layouts chosen per item by the segment's oftenType. View
 * type 1 shows name, time and a colored remaining-count label, while type 2 shows only title and
 * time. Both types apply the same selected and unselected styling, read from isSelected, which the
 * parent adapter toggles on click. The styling is set in full on every bind, so recycled views
 * always match their current segment.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.AppointmentHomeBean
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * A null list becomes an empty list, so the base adapter always has data to size against.
 */
class AppointmentHomeChildAdapter(data: List<AppointmentHomeBean.SegmentListBean>?) : BaseMultiItemAdapter<AppointmentHomeBean.SegmentListBean>(
    data ?: kotlin.collections.emptyList()
) {
    /**
     * addItemType returns the adapter, which lets both layouts and the type resolver be registered
     * in one chain during construction.
     */
    init {
        addItemType(
            1,
            object :
                OnMultiItemAdapterListener<AppointmentHomeBean.SegmentListBean, QuickViewHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    // This layout holds the name, time and remaining-count views for type 1.
                    return QuickViewHolder(R.layout.item_appointment_home_child, parent)
                }

                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: AppointmentHomeBean.SegmentListBean?
                ) {
                    holder.setText(R.id.tv_time, item?.segmentName)
                    holder.setText(R.id.tv_time2, item?.reserveTime)
                    // surplusNumber is shown as it is, inside the "剩余…人" wording.
                    holder.setText(R.id.tv_num, "剩余${item?.surplusNumber}人")
                    // The comparison is on text, so only the exact string "0" turns the count red;
                    // any other value stays green.
                    holder.setTextColor(R.id.tv_num, ContextCompat.getColor(context, if (item?.surplusNumber == "0") com.ky.libBase.R.color.red else com.ky.libBase.R.color.color_00cc99))
                    // Radius and border color are set on every bind. Whether the border shows
                    // depends only on the width set below.
                    holder.getView<QMUILinearLayout>(R.id.main_layout).radius =
                        QMUIDisplayHelper.dpToPx(5)
                    holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderColor(
                        ContextCompat.getColor(context, com.ky.libBase.R.color.color_00cc99)
                    )
                    // Both branches set the background and the border width. Without either one, a
                    // recycled cell could keep the highlight of a previously selected segment.
                    // Width 0 hides the green border.
                    if (item?.isSelected == true) {
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBackgroundColor(
                            ContextCompat.getColor(context, com.ky.libBase.R.color.color_EEFAF5)
                        )
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderWidth(
                            QMUIDisplayHelper.dpToPx(1)
                        )
                    } else {
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBackgroundColor(
                            ContextCompat.getColor(context, com.ky.libBase.R.color.color_f5f5f5)
                        )
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderWidth(0)
                    }
                }

            }
        ).addItemType(
            2,
            object :
                OnMultiItemAdapterListener<AppointmentHomeBean.SegmentListBean, QuickViewHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder {
                    // The type 2 layout has no remaining-count view, so only the title and time
                    // are bound.
                    return QuickViewHolder(R.layout.item_appointment_home_child2, parent)
                }

                override fun onBind(
                    holder: QuickViewHolder,
                    position: Int,
                    item: AppointmentHomeBean.SegmentListBean?
                ) {
                    holder.setText(R.id.tv_title, item?.segmentName)
                    holder.setText(R.id.tv_time, item?.reserveTime)
                    holder.getView<QMUILinearLayout>(R.id.main_layout).radius =
                        QMUIDisplayHelper.dpToPx(5)
                    holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderColor(
                        ContextCompat.getColor(context, com.ky.libBase.R.color.color_00cc99)
                    )
                    // Same highlight rules as type 1: a light tint with a 1dp border when
                    // selected, grey with no border otherwise.
                    if (item?.isSelected == true) {
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBackgroundColor(
                            ContextCompat.getColor(context, com.ky.libBase.R.color.color_EEFAF5)
                        )
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderWidth(
                            QMUIDisplayHelper.dpToPx(1)
                        )
                    } else {
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBackgroundColor(
                            ContextCompat.getColor(context, com.ky.libBase.R.color.color_f5f5f5)
                        )
                        holder.getView<QMUILinearLayout>(R.id.main_layout).setBorderWidth(0)
                    }
                }

            }
        ).onItemViewType(object: OnItemViewTypeListener<AppointmentHomeBean.SegmentListBean>{
            override fun onItemViewType(position: Int, list: List<AppointmentHomeBean.SegmentListBean>): Int {
                // The segment's own oftenType is returned as the view type. Only 1 and 2 are
                // registered above.
                return (list[position] as AppointmentHomeBean.SegmentListBean).oftenType
            }
        })
    }
}
