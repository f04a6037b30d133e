// Stand-in for AndroidPicker's CalendarPicker (com.github.gzuliyujiang.calendarpicker): a dialog that
// picks one day (setOnSingleDatePickListener) or a range of days (setOnRangeDatePickListener) with
// android.widget.DatePicker, limited to setRangeDate, and hands the choice to the listener on OK.
//
// Views a test can find, besides ModalDialog.ID_OK / ID_CANCEL:
//   ID_DATE        the DatePicker of a single-day picker
//   ID_START_DATE  the first-day DatePicker of a range picker
//   ID_END_DATE    the last-day DatePicker of a range picker
//   ID_SELECTION   the text showing the current choice ("yyyy-MM-dd" or "yyyy-MM-dd ~ yyyy-MM-dd"),
//                  drawn in the ColorScheme's colours
package com.github.gzuliyujiang.calendarpicker

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.github.gzuliyujiang.dialog.ModalDialog
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarPicker(activity: Activity) : ModalDialog(activity) {

    companion object {
        const val ID_DATE = 0x0c0a0101
        const val ID_START_DATE = 0x0c0a0102
        const val ID_END_DATE = 0x0c0a0103
        const val ID_SELECTION = 0x0c0a0104
    }

    private var colorScheme = ColorScheme()
    private var rangeMin: Date? = null
    private var rangeMax: Date? = null
    private var selectedStart: Date = Date()
    private var selectedEnd: Date = Date()
    private var singleListener: OnSingleDatePickListener? = null
    private var rangeListener: OnRangeDatePickListener? = null

    private var startPicker: DatePicker? = null
    private var endPicker: DatePicker? = null
    private var selectionView: TextView? = null

    private val isRange get() = rangeListener != null

    fun setColorScheme(scheme: ColorScheme?) {
        colorScheme = scheme ?: ColorScheme()
    }

    fun setRangeDate(minDate: Date, maxDate: Date) {
        rangeMin = minDate
        rangeMax = maxDate
    }

    fun setSelectedDate(timeInMillis: Long) {
        selectedStart = Date(timeInMillis)
        selectedEnd = selectedStart
    }

    fun setSelectedDate(startDate: Date, endDate: Date) {
        selectedStart = startDate
        selectedEnd = endDate
    }

    fun setOnSingleDatePickListener(listener: OnSingleDatePickListener) {
        singleListener = listener
        rangeListener = null
    }

    fun setOnRangeDatePickListener(listener: OnRangeDatePickListener) {
        rangeListener = listener
        singleListener = null
    }

    override fun createBodyView(): View {
        val body = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        selectionView = TextView(context).apply {
            id = ID_SELECTION
            gravity = Gravity.CENTER
            val pad = (8 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        body.addView(selectionView)
        if (isRange) {
            body.addView(label("开始日期"))
            startPicker = newDatePicker(ID_START_DATE).also { body.addView(it) }
            body.addView(label("结束日期"))
            endPicker = newDatePicker(ID_END_DATE).also { body.addView(it) }
        } else {
            startPicker = newDatePicker(ID_DATE).also { body.addView(it) }
        }
        return body
    }

    override fun onShowing() {
        selectionView?.setBackgroundColor(colorScheme.daySelectBackgroundColor)
        selectionView?.setTextColor(colorScheme.dayStressTextColor)
        startPicker?.let { show(it, selectedStart) }
        endPicker?.let { show(it, selectedEnd) }
        showSelection()
    }

    override fun onOk() {
        val start = startPicker?.let { dayOf(it) } ?: return
        val range = rangeListener
        if (range != null) {
            val end = endPicker?.let { dayOf(it) } ?: start
            selectedStart = if (end.before(start)) end else start
            selectedEnd = if (end.before(start)) start else end
            range.onRangeDatePicked(selectedStart, selectedEnd)
        } else {
            selectedStart = start
            selectedEnd = start
            singleListener?.onSingleDatePicked(start)
        }
    }

    private fun label(text: String) = TextView(context).apply {
        this.text = text
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, 0)
    }

    private fun newDatePicker(viewId: Int) = DatePicker(context).apply {
        id = viewId
        // Bounds first, so that the selected day is kept inside them.
        rangeMax?.let { maxDate = it.time }
        rangeMin?.let { minDate = it.time }
        tag = year * 12 + month
        setOnDateChangedListener { picker, year, month, _ ->
            showSelection()
            if (year * 12 + month != picker.tag) {
                picker.tag = year * 12 + month
                val first = day(year, month, 1)
                singleListener?.onMonthChanged(first)
                rangeListener?.onMonthChanged(first)
            }
        }
    }

    private fun show(picker: DatePicker, date: Date) {
        val c = Calendar.getInstance().apply { time = date }
        // Opening on a month is not a change of month by the user.
        picker.tag = c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH)
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        picker.tag = picker.year * 12 + picker.month
    }

    private fun showSelection() {
        val start = startPicker?.let { format(dayOf(it)) } ?: return
        val end = endPicker?.let { format(dayOf(it)) }
        selectionView?.text = if (end == null) start else "$start ~ $end"
    }

    private fun dayOf(picker: DatePicker) = day(picker.year, picker.month, picker.dayOfMonth)

    private fun day(year: Int, month: Int, dayOfMonth: Int): Date =
        Calendar.getInstance().apply {
            clear()
            set(year, month, dayOfMonth)
        }.time

    private fun format(date: Date) = String.format(Locale.US, "%tY-%<tm-%<td", date)
}
