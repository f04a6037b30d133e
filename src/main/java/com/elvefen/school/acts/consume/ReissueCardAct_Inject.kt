/*
 * Copies the "userId" extra from the activity's intent, or from a given Bundle, into
 * ReissueCardAct.userIdKy, following the globally configured auto-wire mode.
 */
package com.elvefen.school.acts.consume

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

@Suppress("UNCHECKED_CAST")
class ReissueCardAct_Inject : Inject<ReissueCardAct> {

    override fun  injectAttrValue(target: ReissueCardAct) {
        val activity = target.getIntent()
        var activityBundle = activity?.extras
        // With no extras, an empty Bundle is used, so the key check fails and userIdKy keeps its
        // value.
        if (activityBundle == null) {
            activityBundle = Bundle()
        }
        this.injectAttrValue(target, activityBundle)
    }

    override fun  injectAttrValue(target: ReissueCardAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "userId")) {
            when (attrAutoWireMode) {
                // Default mode keeps the current userIdKy when the stored value is null.
                AttrAutoWireMode.Default -> {
                    target.userIdKy = ParameterSupport.getString(bundle, "userId") ?: target.userIdKy;
                }
                AttrAutoWireMode.Override -> {
                    // Override mode assumes the key holds a non-null string; a null value throws
                    // here.
                    target.userIdKy = ParameterSupport.getString(bundle, "userId")!!;
                }
                else -> {
                }
            }
        }
    }

    override fun  injectService(target: ReissueCardAct) {
    }

}
