// Stand-in for AndroidPicker's DatimeWheelLayout (com.github.gzuliyujiang.wheelpicker.widget): the
// body of a DatimePicker, an android.widget.DatePicker above a 24-hour TimePicker.
//
// Views a test can find: ID_DATE (the DatePicker) and ID_TIME (the TimePicker).
package com.github.gzuliyujiang.wheelpicker.widget

import android.content.Context
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import java.util.Calendar

class DatimeWheelLayout(context: Context) : LinearLayout(context) {

    companion object {
        const val ID_DATE = 0x0c0a0201
        const val ID_TIME = 0x0c0a0202
    }

    internal val datePicker = DatePicker(context).apply { id = ID_DATE }
    internal val timePicker = TimePicker(context).apply {
        id = ID_TIME
        setIs24HourView(true)
    }

    init {
        orientation = VERTICAL
        addView(datePicker)
        addView(timePicker)
    }

    /** Limits the days to startValue..endValue and shows defaultValue. */
    fun setRange(startValue: DatimeEntity, endValue: DatimeEntity, defaultValue: DatimeEntity) {
        // Reset first, so that the new bounds never cross the old ones.
        datePicker.minDate = 0
        datePicker.maxDate = endValue.timeInMillis
        datePicker.minDate = startValue.timeInMillis
        val c = Calendar.getInstance().apply { timeInMillis = defaultValue.timeInMillis }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        timePicker.hour = c.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = c.get(Calendar.MINUTE)
    }
}
