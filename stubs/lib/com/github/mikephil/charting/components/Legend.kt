// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): the colour key of the
// data sets, drawn under the plot when enabled.
package com.github.mikephil.charting.components

class Legend {
    var isEnabled = true
}
