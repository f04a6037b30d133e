/*
 * Copies the routed "id" extra into the target's equipmentNumber. The one-argument injectAttrValue
 * reads the launching intent's extras and passes them to the two-argument version. That version
 * acts only when the bundle contains "id", and then follows the globally configured auto-wire
 * mode. injectService does nothing here.
 */
package com.elvefen.school.acts.ky.water

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

// 组件路由参数自动注入的实现
class WaterDetailAct_Inject : Inject<WaterDetailAct> {

    override fun injectAttrValue(target: WaterDetailAct) {
        var mIntent = target.intent
        // The elvis fallback to an empty Bundle means mBundle is never null, so the assertion
        // below cannot throw.
        var mBundle: Bundle? = mIntent?.extras ?: Bundle()
        injectAttrValue(target, mBundle!!)
    }

    override fun injectService(target: WaterDetailAct) {
        
    }

    override fun injectAttrValue(target: WaterDetailAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        val containsKey = ParameterSupport.containsKey(bundle, "id")
        if (containsKey) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    // Default mode keeps the current equipmentNumber when the stored value is
                    // null.
                    target.equipmentNumber = ParameterSupport.getString(bundle, "id") ?: target.equipmentNumber
                }
                AttrAutoWireMode.Override -> {
                    // Override mode asserts non-null, so an "id" key mapped to null throws here.
                    target.equipmentNumber = ParameterSupport.getString(bundle, "id")!!
                }
                else -> {
                }
            }
        }
    }

}
