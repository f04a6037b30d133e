/*
 * Shows an attached popup with a begin date and an end date, both as yyyy-MM-dd text. They start
 * at the Monday of the current week and today. Tapping either date opens one range calendar
 * picker, created on first use and then reused, and a picked range overwrites both texts. Confirm
 * sends the two strings to the listener and closes the popup.
 */
package com.elvefen.school.dialogs

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.elvefen.school.R
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener
import com.ky.libBase.utils.PickerUtils
import com.lxj.xpopup.core.AttachPopupView
import org.joda.time.DateTime
import java.util.Date

//自定义选择时间
class DialogCustomChooseDate(context: Context) : AttachPopupView(context)
{
    constructor(
        context: Context,
        listener: OnChooseDateListener
    ) : this(context)
    {
        this.chooseDateListener = listener
    }

    override fun getImplLayoutId(): Int
    {
        return R.layout.dialog_chose_date
    }

    private val tvBeginTime: AppCompatTextView by lazy { findViewById(R.id.tv_begin_time) }
    private val tvEndTime: AppCompatTextView by lazy { findViewById(R.id.tv_end_time) }
    private val tvConfirm: AppCompatTextView by lazy { findViewById(R.id.tv_confirm) }

    private var picker: CalendarPicker? = null

    override fun onCreate()
    {
        super.onCreate()
        // withDayOfWeek(1) moves to Monday of the current ISO week, so on a Sunday it gives the
        // Monday six days earlier.
        tvBeginTime.text = DateTime().withDayOfWeek(1).toString("yyyy-MM-dd")
        tvEndTime.text = DateTime().toString("yyyy-MM-dd")
        initListener()
    }

    private var chooseDateListener: OnChooseDateListener? = null

    private fun initListener()
    {
        // Both fields open the same range picker, because a single range pick sets begin and end
        // together.
        tvBeginTime.setOnClickListener {
            showDatePicker()
        }
        tvEndTime.setOnClickListener {
            showDatePicker()
        }
        // The text views are the only record of the chosen range, so confirm reads the dates back
        // from them.
        tvConfirm.setOnClickListener {
            if (chooseDateListener != null)
                chooseDateListener?.onChooseDate(
                    tvBeginTime.text.toString(),
                    tvEndTime.text.toString()
                )
            dismiss()
        }
    }

    private fun showDatePicker()
    {
        if (picker == null)
        {
            // The cast requires the popup to be created with an Activity context.
            val act = context as Activity
            picker = PickerUtils.createCalendarPickerScope(
                context = act,
                listener = object : OnRangeDatePickListener
                {
                    // Both bounds are reformatted with the same pattern used for the defaults.
                    override fun onRangeDatePicked(startDate: Date, endDate: Date)
                    {
                        tvBeginTime.text = DateTime(startDate).toString("yyyy-MM-dd")
                        tvEndTime.text = DateTime(endDate).toString("yyyy-MM-dd")
                    }

                    // Month changes in the picker do not affect the shown dates.
                    override fun onMonthChanged(date: Date)
                    {
                    }
                },
                startDate = DateTime().minusYears(3).toDate()
            )
        }
        picker?.show()
    }

    interface OnChooseDateListener
    {
        fun onChooseDate(startTimeStr:String,endTimeStr:String)
    }
}
