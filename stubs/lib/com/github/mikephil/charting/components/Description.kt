// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): a text drawn in
// the lower right corner of a chart.
package com.github.mikephil.charting.components

class Description {
    var text: String = ""
}
