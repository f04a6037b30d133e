// Stand-in for AndroidPicker's DialogConfig (com.github.gzuliyujiang.dialog): app-wide style and
// button colours read by every picker dialog when it is built.
package com.github.gzuliyujiang.dialog

object DialogConfig {
    // The stand-in has a single look; the style number is kept for whoever asks.
    internal var dialogStyle: Int = 0
    internal var dialogColor: DialogColor = DialogColor()

    @JvmStatic
    fun setDialogStyle(style: Int) {
        dialogStyle = style
    }

    @JvmStatic
    fun setDialogColor(color: DialogColor) {
        dialogColor = color
    }
}
