// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data): one point of a data set.
package com.github.mikephil.charting.data

open class Entry(var x: Float, var y: Float)
