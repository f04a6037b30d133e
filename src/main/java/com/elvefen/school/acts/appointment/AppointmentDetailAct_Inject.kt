/*
 * Copies the "id" string from a Bundle into AppointmentDetailAct.id, with the global auto-wire
 * mode deciding how a null value is treated; the one-argument overload reads the bundle from the
 * activity's intent.
 */
package com.elvefen.school.acts.appointment

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

// This class is the auto-wire implementation of `AppointmentDetailAct`
class AppointmentDetailAct_Inject : Inject<AppointmentDetailAct> {

    override fun injectAttrValue(target: AppointmentDetailAct) {
        // Falls back to an empty Bundle when the intent or its extras are absent, so no id is
        // written.
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: AppointmentDetailAct, bundle: Bundle) {
        val attrAutoWireMode: AttrAutoWireMode =
            Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "id")) {
            when (attrAutoWireMode) {
                // Default mode keeps the existing id when the stored value is null.
                AttrAutoWireMode.Default -> target.id =
                    ParameterSupport.getString(bundle, "id") ?: target.id
                // Override mode throws NullPointerException if the key maps to null.
                AttrAutoWireMode.Override -> target.id = ParameterSupport.getString(bundle, "id")!!
                else -> {}
            }
        }
    }

    // There are no service attributes annotated by @Service
    override fun injectService(target: AppointmentDetailAct) {}
}
