/*
 * Copies the "id" extra from the activity's intent into WashDetailAvt.equipmentNumber, following
 * the auto-wire mode in the component configuration; no services are injected.
 */
package com.elvefen.school.acts.ky.wash

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class WashDetailAvt_Inject : Inject<WashDetailAvt> {
    override fun injectAttrValue(target: WashDetailAvt) {
        // If the intent has no extras, an empty Bundle is used, so nothing is assigned.
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: WashDetailAvt, bundle: Bundle) {
        //拿到注解对应的所有的属性自动注入需要的模式
        val attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "id")) {
            // Default keeps the existing value when the string is null; Override applies a
            // non-null assertion, so a present key with a null value throws; any other mode leaves
            // the field unchanged.
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    target.equipmentNumber = ParameterSupport.getString(bundle, "id") ?: target.equipmentNumber
                }
                AttrAutoWireMode.Override -> {
                    target.equipmentNumber = ParameterSupport.getString(bundle, "id")!!
                }
                else -> {
                }
            }

        }
    }


    override fun injectService(target: WashDetailAvt) {

    }

}
