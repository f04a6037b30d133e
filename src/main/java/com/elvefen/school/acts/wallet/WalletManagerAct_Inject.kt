/*
 * Copies the userId extra from the activity's intent into WalletManagerAct.userId; when the intent
 * has no extras an empty bundle is used, so nothing changes. The configured auto-wire mode decides
 * how a present key is applied, and no services are injected.
 */
package com.elvefen.school.acts.wallet

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

public class WalletManagerAct_Inject : Inject<WalletManagerAct> {
    public override fun injectAttrValue(target: WalletManagerAct) {
        var bundle: Bundle? = target.getIntent()?.getExtras();
        var finalBundle = bundle ?: Bundle()
        injectAttrValue(target, finalBundle)
    }

    public override fun injectAttrValue(target: WalletManagerAct, bundle: Bundle) {
        var attrAutoWireMode = Component.requiredConfig().getAttrAutoWireMode();
        if(ParameterSupport.containsKey(bundle, "userId")) {
            // Default keeps the current value when the stored string is null; Override asserts it
            // is non-null.
            when(attrAutoWireMode) {
                AttrAutoWireMode.Default -> target.userId = ParameterSupport.getString(bundle, "userId") ?: target.userId
                AttrAutoWireMode.Override -> target.userId = ParameterSupport.getString(bundle, "userId")!!
                else -> {
                }
            }
        }
    }

    public override fun injectService(target: WalletManagerAct) {
    }
}
