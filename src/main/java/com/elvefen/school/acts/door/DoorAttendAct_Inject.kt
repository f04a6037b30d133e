/*
 * Fills DoorAttendAct from its launch extras, using the intent extras or an empty Bundle. The
 * bundle overload copies the "date" string into endDate according to the configured auto-wire
 * mode.
 */
package com.elvefen.school.acts.door

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

public class DoorAttendAct_Inject : Inject<DoorAttendAct> {
    public override fun injectAttrValue(target: DoorAttendAct) {
        val targetBundle: Bundle? = target.intent?.extras
        injectAttrValue(target, targetBundle ?: Bundle())
    }

    public override fun injectAttrValue(target: DoorAttendAct, bundle: Bundle) {
        val attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "date")) {
            when(attrAutoWireMode) {
                // Override requires a non-null string, while Default keeps the existing endDate
                // when the value is null.
                AttrAutoWireMode.Override -> {
                    val value = ParameterSupport.getString(bundle, "date")
                    target.endDate = value!!
                }
                AttrAutoWireMode.Default -> {
                    val value = ParameterSupport.getString(bundle, "date")
                    target.endDate = value ?: target.endDate
                }
                else -> {}
            }
        }
    }

    public override fun injectService(target: DoorAttendAct) {
    }
}
