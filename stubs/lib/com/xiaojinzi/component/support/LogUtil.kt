// Stand-in for the router library's com.xiaojinzi.component.support.LogUtil (KComponent).
package com.xiaojinzi.component.support

import android.util.Log

object LogUtil {
    fun loge(msg: String) {
        Log.e("Component", msg)
    }
}
