/*
 * Copies the "vacate_id" and "stuId" extras into a VacateInfoActivity's fields, reading either the
 * activity's own intent or a supplied bundle. In Default mode a null value keeps the field's
 * current value, and in Override mode it is written as is. Other modes and absent keys leave the
 * fields untouched.
 */
package com.elvefen.school.acts.vacate

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class VacateInfoActivity_Inject : Inject<VacateInfoActivity> {

    override fun injectAttrValue(target: VacateInfoActivity) {
        // 参数值的装配
        val extras = target.intent?.extras ?: Bundle()
        injectAttrValue(target, extras)
    }

    override fun injectAttrValue(target: VacateInfoActivity, bundle: Bundle) {
        // 参数值的装配
        val autoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "vacate_id")) {
            when (autoWireMode) {
                AttrAutoWireMode.Default -> target.vacateId = ParameterSupport.getString(bundle, "vacate_id") ?: target.vacateId
                AttrAutoWireMode.Override -> target.vacateId = ParameterSupport.getString(bundle, "vacate_id")
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "stuId")) {
            when (autoWireMode) {
                AttrAutoWireMode.Default -> target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
                AttrAutoWireMode.Override -> target.stuId = ParameterSupport.getString(bundle, "stuId")
                else -> {}
            }
        }
    }

    /**
     * No service fields are filled for this activity, so the body is empty.
     */
    override fun injectService(target: VacateInfoActivity) {
        // 服务类参数的装配
    }
}
