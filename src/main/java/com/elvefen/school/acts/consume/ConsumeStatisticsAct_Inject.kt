/*
 * Copies the "stuId" string extra into ConsumeStatisticsAct. The one-argument overload reads the
 * activity's intent extras and passes them on to the Bundle overload. How the value is written
 * depends on the global auto-wire mode.
 */
package com.elvefen.school.acts.consume

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ConsumeStatisticsAct_Inject : Inject<ConsumeStatisticsAct> {
  public override fun injectAttrValue(target: ConsumeStatisticsAct) {
    // With no intent or no extras, an empty Bundle is used, so the key check fails and stuId is
    // left unchanged.
    val extras: Bundle = target.intent?.extras ?: Bundle()
    injectAttrValue(target = target, bundle = extras)
  }

  public override fun injectAttrValue(target: ConsumeStatisticsAct, bundle: Bundle) {
    var attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
    if(ParameterSupport.containsKey(bundle, "stuId")) {
      when(attrAutoWireMode) {
        // In Default mode a null value keeps the current stuId; in Override mode a null value
        // replaces it.
        AttrAutoWireMode.Default -> target.stuId = ParameterSupport.getString(bundle, "stuId") ?:
            target.stuId
        AttrAutoWireMode.Override -> target.stuId = ParameterSupport.getString(bundle, "stuId")
        else -> {
        }
      }
    }
  }

  /**
   * No services are injected.
   */
  public override fun injectService(target: ConsumeStatisticsAct) {
  }
}
