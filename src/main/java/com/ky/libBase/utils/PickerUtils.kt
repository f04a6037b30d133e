/*
 * Builds pickers that are configured but not shown: a single-day and a date-range calendar, both
 * limited to three years before now through one month after, a wheel date-time picker, and a
 * generic option list. Each method creates the picker on the given Activity, applies colors or
 * range, selection and the caller's listener, then returns it, so the caller must still display it
 * and gets results only through that listener.
 */
package com.ky.libBase.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.OnRangeDatePickListener
import com.github.gzuliyujiang.calendarpicker.OnSingleDatePickListener
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.wheelpicker.DatimePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.ky.libBase.R
import org.joda.time.DateTime
import java.util.Date

object PickerUtils {
    /**
     * The default colorScheme reads color_518BFF through the context parameter, which works
     * because Kotlin evaluates defaults after earlier parameters; date is in epoch milliseconds
     * and defaults to now.
     */
    fun createCalendarPickerSingle(
        context: Activity,
        colorScheme: ColorScheme?=ColorScheme().daySelectBackgroundColor(ContextCompat.getColor(context, R.color.color_518BFF)),
        date: Long = System.currentTimeMillis(),
        listener: OnSingleDatePickListener
    ) : CalendarPicker {
        val picker = CalendarPicker(context)
        picker.setColorScheme(colorScheme)
        // Bounds are computed at each call, so the earliest selectable day is the same day three
        // years back and the latest is the same day next month.
        picker.setRangeDate(DateTime().minusYears(3).toDate(), DateTime().plusMonths(1).toDate())
        picker.setSelectedDate(date)
        picker.setOnSingleDatePickListener(listener)
        return picker
    }
    fun createCalendarPickerScope(
        context: Activity,
        colorScheme: ColorScheme=ColorScheme().daySelectBackgroundColor(ContextCompat.getColor(context, R.color.color_518BFF)),
        startDate: Date =DateTime().toDate(),
        listener: OnRangeDatePickListener
    ) : CalendarPicker {
        val picker = CalendarPicker(context)
        picker.setColorScheme(colorScheme)
        picker.setRangeDate(DateTime().minusYears(3).toDate(), DateTime().plusMonths(1).toDate())
        // The preselected range runs from startDate through now.
        picker.setSelectedDate(startDate, DateTime().toDate())
        picker.setOnRangeDatePickListener(listener)
        return picker
    }
    fun createDatimePicker(
        context: Activity,
        title: String,
        startDate: DatimeEntity= DatimeEntity.yearOnFuture(-1),
        endDate:DatimeEntity= DatimeEntity.yearOnFuture(+1),
        listener: OnDatimePickedListener
    ): DatimePicker {
        val picker = DatimePicker(context)
        picker.setTitle(title)
        // With the defaults the wheels span one year back to one year ahead and start at now; if
        // wheelLayout is null no range is applied.
        picker.wheelLayout?.setRange(startDate,endDate, DatimeEntity.now())
        picker.setOnDatimePickedListener(listener)
        return picker
    }
    fun <T> createOptionPicker(
        context: Activity,
        title: String,
        data:List<T>,
        listener: OnOptionPickedListener
    ): OptionPicker {
        val picker = OptionPicker(context)
        picker.setTitle(title)
        picker.setData(data)
        picker.setOnOptionPickedListener(listener)
        return picker
    }
}
