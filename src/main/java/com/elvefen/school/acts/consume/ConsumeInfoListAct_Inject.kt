/*
 * Copies route parameters from the activity's intent extras into ConsumeInfoListAct fields: stuId
 * into stuId, start_time into beginDate, end_time into endDate and type into cType. The
 * one-argument injectAttrValue falls back to an empty Bundle when there are no extras, then
 * delegates to the two-argument form. For each key that is present, the configured auto-wire mode
 * decides how the value is taken. Absent keys leave the field at its default.
 */
package com.elvefen.school.acts.consume

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ConsumeInfoListAct_Inject : Inject<ConsumeInfoListAct> {
    override fun injectAttrValue(target: ConsumeInfoListAct) {
        val activity = target
        val intent = activity.intent
        // With no intent or no extras, the empty bundle matches no key, so every field keeps its
        // default.
        val bundle = intent?.extras?:Bundle()

        // 注入属性值
        injectAttrValue(target,bundle)

    }

    override fun injectAttrValue(target: ConsumeInfoListAct, bundle: Bundle) {
        // attrAutoWireMode 属性注入模式
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        val activity = target

        if(ParameterSupport.containsKey(bundle,"stuId")){
            when(attrAutoWireMode){
                // Default mode keeps the current value when the stored string is null.
                AttrAutoWireMode.Default -> {
                    activity.stuId = ParameterSupport.getString(bundle,"stuId")?: activity.stuId
                }
                AttrAutoWireMode.Override -> {
                    // Override mode asserts non-null, so a key that is present with a null value
                    // throws here.
                    activity.stuId = ParameterSupport.getString(bundle,"stuId")!!
                }
                else -> {

                }
            }
        }
        if(ParameterSupport.containsKey(bundle,"start_time")){
            when(attrAutoWireMode){
                AttrAutoWireMode.Default -> {
                    activity.beginDate = ParameterSupport.getString(bundle,"start_time")?: activity.beginDate
                }
                AttrAutoWireMode.Override -> {
                    activity.beginDate = ParameterSupport.getString(bundle,"start_time")!!
                }
                else -> {

                }
            }
        }
        if(ParameterSupport.containsKey(bundle,"end_time")){
            when(attrAutoWireMode){
                AttrAutoWireMode.Default -> {
                    activity.endDate = ParameterSupport.getString(bundle,"end_time")?: activity.endDate
                }
                AttrAutoWireMode.Override -> {
                    activity.endDate = ParameterSupport.getString(bundle,"end_time")!!
                }
                else -> {

                }
            }
        }
        if(ParameterSupport.containsKey(bundle,"type")){
            when(attrAutoWireMode){
                AttrAutoWireMode.Default -> {
                    activity.cType = ParameterSupport.getString(bundle,"type")?: activity.cType
                }
                AttrAutoWireMode.Override -> {
                    activity.cType = ParameterSupport.getString(bundle,"type")!!
                }
                else -> {

                }
            }
        }
    }

    /**
     * No services are injected into this activity.
     */
    override fun injectService(target: ConsumeInfoListAct) {
    }

}
