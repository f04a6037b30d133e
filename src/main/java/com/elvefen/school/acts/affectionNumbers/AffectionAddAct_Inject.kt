/*
 * Copies intent extras into AffectionAddAct's isAdd, id, name and phone, handling each key
 * separately and only when the bundle contains it. The global attrAutoWireMode decides the rule:
 * Default keeps the current field when the extra yields null, Override writes the value through,
 * and any other mode leaves fields untouched.
 */
package com.elvefen.school.acts.affectionNumbers

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class AffectionAddAct_Inject : Inject<AffectionAddAct> {

    override fun injectAttrValue(target: AffectionAddAct) {
        // Without extras an empty Bundle is used, so every containsKey check fails and the fields
        // keep their defaults.
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: AffectionAddAct, bundle: Bundle) {
        val attr = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "isAdd")) {
            when (attr) {
                // Default mode: a key that yields null keeps the field, e.g. isAdd stays true.
                AttrAutoWireMode.Default -> target.isAdd = ParameterSupport.getBoolean(bundle, "isAdd") ?: target.isAdd
                // isAdd is non-nullable, so in Override mode the Boolean is asserted non-null; a
                // key that yields null throws here.
                AttrAutoWireMode.Override -> target.isAdd = ParameterSupport.getBoolean(bundle, "isAdd")!!
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "id")) {
            when (attr) {
                AttrAutoWireMode.Default -> target.id = ParameterSupport.getString(bundle, "id") ?: target.id
                // Unlike isAdd, these String fields accept null, so Override can clear them.
                AttrAutoWireMode.Override -> target.id = ParameterSupport.getString(bundle, "id")
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "name")) {
            when (attr) {
                AttrAutoWireMode.Default -> target.name = ParameterSupport.getString(bundle, "name") ?: target.name
                AttrAutoWireMode.Override -> target.name = ParameterSupport.getString(bundle, "name")
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "phone")) {
            when (attr) {
                AttrAutoWireMode.Default -> target.phone = ParameterSupport.getString(bundle, "phone") ?: target.phone
                AttrAutoWireMode.Override -> target.phone = ParameterSupport.getString(bundle, "phone")
                else -> {}
            }
        }
    }

    /**
     * Nothing is injected as a service into this screen.
     */
    override fun injectService(target: AffectionAddAct) {
    }

}
