/*
 * Copies the "stuId" extra from the launching intent onto MyAppointmentAct. It uses an empty
 * Bundle when the intent has no extras, so that case leaves stuId unchanged. injectService does
 * nothing.
 */
package com.elvefen.school.acts.appointment

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

public class MyAppointmentAct_Inject: Inject<MyAppointmentAct> {
    override fun injectService(target: MyAppointmentAct) {
    }
    override fun injectAttrValue(target: MyAppointmentAct) {
        var extras: Bundle? = target.intent?.extras
        if (extras == null) extras = Bundle()
        this.injectAttrValue(target, extras)
    }
    override fun injectAttrValue(target: MyAppointmentAct, bundle: Bundle) {
        // In Override mode a null stored value throws a NullPointerException from !!. In Default
        // mode a null value keeps the current stuId, and in any other mode stuId is left
        // unchanged.
        val attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        // If the key is absent nothing is assigned, so stuId keeps its initial empty string.
        if (ParameterSupport.containsKey(bundle, "stuId")) {
            when(attrAutoWireMode) {
                AttrAutoWireMode.Override -> target.stuId = ParameterSupport.getString(bundle, "stuId")!!
                AttrAutoWireMode.Default -> target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
                else -> {
                    
                }
            }
        }
    }
}
