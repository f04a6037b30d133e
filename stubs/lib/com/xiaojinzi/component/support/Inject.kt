// Stand-in for the router library's com.xiaojinzi.component.support.Inject (KComponent), implemented
// by the <Class>_Inject classes that fill a screen's fields from its extras.
package com.xiaojinzi.component.support

import android.os.Bundle

interface Inject<T> {
    /** Fills the fields from the target's intent extras. */
    fun injectAttrValue(target: T)

    fun injectAttrValue(target: T, bundle: Bundle)

    fun injectService(target: T)
}
