package com.ky.libBase.loadWidget

import com.kingja.loadsir.callback.Callback
import com.ky.libBase.R

/**
 * LoadSir 空页面: the view_empty layout.
 */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.view_empty
}
