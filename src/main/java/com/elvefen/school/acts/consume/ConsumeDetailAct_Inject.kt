/*
 * Copies the "content" intent extra into ConsumeDetailAct.dataJson, following the component
 * library's configured auto-wire mode. The one-argument injectAttrValue uses the intent extras, or
 * an empty Bundle when there are none, and passes them to the Bundle overload.
 */
package com.elvefen.school.acts.consume

import android.os.Bundle
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.ParameterSupport

class ConsumeDetailAct_Inject : com.xiaojinzi.component.support.Inject<ConsumeDetailAct> {

    override fun injectService(target: ConsumeDetailAct) {

    }

    override fun injectAttrValue(target: ConsumeDetailAct) {
        var parameters =
            if (target.intent?.extras == null) Bundle() else target.intent.extras
        injectAttrValue(target, parameters)
    }

    override fun injectAttrValue(target: ConsumeDetailAct, bundle: Bundle) {
        val attrAutoWireMode =
            com.xiaojinzi.component.Component.requiredConfig().attrAutoWireMode
        // Without the key, dataJson keeps its current value.
        if (ParameterSupport.containsKey(bundle, "content")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    // Default mode keeps the current value when the stored string is null.
                    target.dataJson = ParameterSupport.getString(bundle, "content") ?: target.dataJson
                }
                AttrAutoWireMode.Override -> {
                    target.dataJson = ParameterSupport.getString(bundle, "content")!!
                }
                else -> {}
            }
        }
    }
}
