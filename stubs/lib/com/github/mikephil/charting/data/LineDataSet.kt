// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): the points of one line,
// its label and how it is drawn. The list is kept as given, as the chart draws what it holds now.
package com.github.mikephil.charting.data

import android.graphics.Color

class LineDataSet(internal val entries: List<Entry>, val label: String) {
    internal var colors: IntArray = intArrayOf(Color.rgb(140, 234, 255))

    /** Size of the value drawn above each point (in sp); 0 draws none. */
    var valueTextSize = 9f

    fun setColors(vararg colors: Int) {
        this.colors = colors
    }
}
