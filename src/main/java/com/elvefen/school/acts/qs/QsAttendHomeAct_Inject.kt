/*
 * Copies the routed "date" extra into the target's endDate. The one-argument injectAttrValue reads
 * the launching intent's extras and passes them on. The two-argument version acts only when "date"
 * is present, and then follows the configured auto-wire mode. injectService does nothing.
 */
package com.elvefen.school.acts.qs

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

// 组件路由参数自动注入的实现
class QsAttendHomeAct_Inject : Inject<QsAttendHomeAct> {

    override fun injectAttrValue(target: QsAttendHomeAct) {
        var mIntent = target.intent
        // Falling back to an empty Bundle keeps mBundle non-null, so the assertion below cannot
        // throw.
        var mBundle: Bundle? = mIntent?.extras ?: Bundle()
        injectAttrValue(target, mBundle!!)
    }

    override fun injectService(target: QsAttendHomeAct) {
        
    }

    override fun injectAttrValue(target: QsAttendHomeAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        val containsKey = ParameterSupport.containsKey(bundle, "date")
        if (containsKey) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    // Default mode keeps the existing endDate when the stored value is null.
                    target.endDate = ParameterSupport.getString(bundle, "date") ?: target.endDate
                }
                AttrAutoWireMode.Override -> {
                    // Override mode asserts non-null, so a "date" key mapped to null throws.
                    target.endDate = ParameterSupport.getString(bundle, "date")!!
                }
                else -> {
                }
            }
        }
    }

}
