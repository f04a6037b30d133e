/*
 * Copies launch arguments into InformationDetailAct through the component library's Inject
 * contract. The one-argument injectAttrValue takes the intent's extras, or an empty Bundle when
 * there are none, and passes them to the two-argument form. Only the id field is wired, and no
 * services are injected.
 */
package com.elvefen.information.acts

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class InformationDetailAct_Inject : Inject<InformationDetailAct> {

    override fun injectAttrValue(target: InformationDetailAct) {
        // When the extras exist, let returns Unit, so the elvis fallback runs only when the extras
        // are null.
        target.intent?.extras.let {
            if (it == null) return@let null
            return@let injectAttrValue(target, it)
        } ?: injectAttrValue(target, Bundle())
    }

    override fun injectService(target: InformationDetailAct) {
    }

    override fun injectAttrValue(target: InformationDetailAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        run {
            // Without an "id" key the field keeps its current value whatever the mode.
            if (!ParameterSupport.containsKey(bundle, "id")) return@run
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    // A null value keeps the existing id.
                    target.id = ParameterSupport.getString(bundle, "id") ?: target.id
                }
                AttrAutoWireMode.Override -> {
                    // A null value throws here because of the non-null assertion.
                    target.id = ParameterSupport.getString(bundle, "id")!!
                }
                else -> {
                }
            }
        }
    }
}
