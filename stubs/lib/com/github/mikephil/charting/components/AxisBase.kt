// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): the settings shared
// by the x and y axes of a LineChart, read when the chart draws.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class AxisBase {
    var isEnabled = true
    var axisLineWidth = 1f
    var axisLineColor = Color.GRAY
    var granularity = 1f
    var valueFormatter: ValueFormatter? = null

    /** The values that get a label (and a grid line); filled by the chart from its data. */
    @JvmField
    var mEntries: FloatArray = FloatArray(0)

    internal var hasAxisMinimum = false
    var axisMinimum = 0f
        set(value) {
            field = value
            hasAxisMinimum = true
        }

    internal var axisLineShown = true
    internal var gridLinesShown = true
    internal var labelsShown = true

    fun setDrawAxisLine(enabled: Boolean) {
        axisLineShown = enabled
    }

    fun setDrawGridLines(enabled: Boolean) {
        gridLinesShown = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        labelsShown = enabled
    }

    /** The label for [value]: the formatter's, else the number itself. */
    internal fun labelFor(value: Float): String =
        valueFormatter?.getAxisLabel(value, this)
            ?: if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
}
