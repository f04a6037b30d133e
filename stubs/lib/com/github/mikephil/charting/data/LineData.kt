// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data): the data sets a LineChart
// draws.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    internal val dataSets = dataSets.toMutableList()

    /** Whether tapping a point may highlight it; the stand-in chart highlights nothing. */
    var isHighlightEnabled = true

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): LineDataSet? = dataSets.getOrNull(index)

    fun removeDataSet(dataSet: LineDataSet?): Boolean = dataSets.remove(dataSet)

    fun clearValues() {
        dataSets.clear()
    }
}
