// Stand-in for AndroidPicker's DialogColor (com.github.gzuliyujiang.dialog): the text colours of the
// cancel and OK buttons that every picker dialog uses.
package com.github.gzuliyujiang.dialog

import android.graphics.Color

class DialogColor {
    internal var cancelTextColor: Int = Color.DKGRAY
    internal var okTextColor: Int = Color.BLACK

    fun cancelTextColor(color: Int): DialogColor {
        cancelTextColor = color
        return this
    }

    fun okTextColor(color: Int): DialogColor {
        okTextColor = color
        return this
    }
}
