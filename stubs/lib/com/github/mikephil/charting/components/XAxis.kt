// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components): the horizontal axis of
// a LineChart, with its labels below or above the plot.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    internal var labelPosition = XAxisPosition.TOP

    fun setPosition(position: XAxisPosition) {
        labelPosition = position
    }
}
