// Stand-in for the router library's com.xiaojinzi.component.support.ParameterSupport (KComponent):
// reads extras for the *_Inject classes.
package com.xiaojinzi.component.support

import android.os.Bundle

object ParameterSupport {

    fun containsKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

    fun getString(bundle: Bundle, key: String, defaultValue: String? = null): String? =
        bundle.getString(key) ?: defaultValue

    @Suppress("DEPRECATION")
    fun getBoolean(bundle: Bundle, key: String, defaultValue: Boolean? = null): Boolean? =
        bundle.get(key) as? Boolean ?: defaultValue
}
