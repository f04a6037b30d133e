/*
 * Copies launch extras into ExamsDetailsAct's public fields stuId, scoreId, subjectType and
 * haveProducts. The one-argument injectAttrValue passes the intent's extras, or an empty Bundle
 * when the intent or its extras are null, to the Bundle overload. Each key is applied only when it
 * is present, using the attrAutoWireMode from the component config.
 */
package com.elvefen.school.acts.exams

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ExamsDetailsAct_Inject : Inject<ExamsDetailsAct> {
    override fun injectAttrValue(target: ExamsDetailsAct) {
        target.intent.let {
            if (it != null) {
                injectAttrValue(target, it.getExtras() ?: Bundle())
            } else {
                injectAttrValue(target, Bundle())
            }
        }
    }
    
    override fun injectAttrValue(target: ExamsDetailsAct, bundle: Bundle) {
        // Read once, so every key in this call follows the same mode.
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if(ParameterSupport.containsKey(bundle, "stuId")){
            when(attrAutoWireMode){
                // Default keeps the current value when the stored value is null: a stuId key
                // mapped to null leaves stuId at "". Override uses !!, so the same input throws a
                // NullPointerException. Any other mode leaves the field untouched.
                AttrAutoWireMode.Default -> target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
                AttrAutoWireMode.Override -> target.stuId = ParameterSupport.getString(bundle, "stuId")!!
                else -> {}
            }
        }

        if(ParameterSupport.containsKey(bundle, "scoreId")){
            when(attrAutoWireMode){
                AttrAutoWireMode.Default -> target.scoreId = ParameterSupport.getString(bundle, "scoreId") ?: target.scoreId
                AttrAutoWireMode.Override -> target.scoreId = ParameterSupport.getString(bundle, "scoreId")!!
                else -> {}
            }
        }

        if(ParameterSupport.containsKey(bundle, "subjectType")){
            when(attrAutoWireMode){
                AttrAutoWireMode.Default -> target.subjectType = ParameterSupport.getString(bundle, "subjectType") ?: target.subjectType
                AttrAutoWireMode.Override -> target.subjectType = ParameterSupport.getString(bundle, "subjectType")!!
                else -> {}
            }
        }

        if(ParameterSupport.containsKey(bundle, "haveProducts")){
            when(attrAutoWireMode){
                // haveProducts is read as a Boolean under the same Default and Override rules.
                AttrAutoWireMode.Default -> target.haveProducts = ParameterSupport.getBoolean(bundle, "haveProducts") ?: target.haveProducts
                AttrAutoWireMode.Override -> target.haveProducts = ParameterSupport.getBoolean(bundle, "haveProducts")!!
                else -> {}
            }
        }
    }

    
    override fun injectService(target: ExamsDetailsAct) {
    }
    
    
}
