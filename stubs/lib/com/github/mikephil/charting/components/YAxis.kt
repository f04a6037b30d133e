// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components): a vertical axis of a
// LineChart (left or right of the plot).
package com.github.mikephil.charting.components

class YAxis : AxisBase()
