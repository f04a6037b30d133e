/*
 * Copies the "json_data" string extra from the intent into RechargeOnlineKyAct.jsonData, following
 * the framework's configured auto-wire mode. The one-argument overload reads the intent's extras,
 * or an empty Bundle when there are none, in which case nothing is assigned.
 */
package com.elvefen.school.acts.ky

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

/**
 * 原始类: com.elvefen.school.acts.ky.RechargeOnlineKyAct
 * 由组件化框架生成的帮助类
 */
class RechargeOnlineKyAct_Inject: Inject<RechargeOnlineKyAct> {

    override fun injectAttrValue(target: RechargeOnlineKyAct) {
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: RechargeOnlineKyAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        // The field is touched only when the key is present. Default keeps the current jsonData if
        // the stored value is null. Override writes null through. Any other mode leaves the field
        // as it is.
        if (ParameterSupport.containsKey(bundle, "json_data")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    target.jsonData = 
                        ParameterSupport.getString(bundle, "json_data") ?: target.jsonData
                }
                AttrAutoWireMode.Override -> {
                    target.jsonData = 
                        ParameterSupport.getString(bundle, "json_data")
                }
                else -> {}
            }
        }
    }

    override fun injectService(target: RechargeOnlineKyAct) {
    }
    
    

}
