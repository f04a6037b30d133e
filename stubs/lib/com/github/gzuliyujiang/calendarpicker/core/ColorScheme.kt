// Stand-in for AndroidPicker's calendar ColorScheme (com.github.gzuliyujiang.calendarpicker.core):
// the colours of the selected day(s) in a CalendarPicker.
package com.github.gzuliyujiang.calendarpicker.core

import android.graphics.Color

class ColorScheme {
    internal var daySelectBackgroundColor: Int = Color.parseColor("#518BFF")
    internal var dayStressTextColor: Int = Color.WHITE

    fun daySelectBackgroundColor(color: Int): ColorScheme {
        daySelectBackgroundColor = color
        return this
    }

    fun dayStressTextColor(color: Int): ColorScheme {
        dayStressTextColor = color
        return this
    }
}
