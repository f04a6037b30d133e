/*
 * Copies router extras into ConsumeAccountBindActivity's stuId, schName and stuName fields. The
 * one-argument overload takes the bundle from the intent and hands it to the bundle overload,
 * where the configured AttrAutoWireMode decides how each present key is applied.
 */
package com.elvefen.school.acts.wallet

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ConsumeAccountBindActivity_Inject : Inject<ConsumeAccountBindActivity> {
  public override fun injectAttrValue(target: ConsumeAccountBindActivity) {
    // With no intent or no extras an empty bundle is used, so every field keeps its value.
    val extras: Bundle = target.intent?.extras ?: Bundle()
    injectAttrValue(target = target, bundle = extras)
  }

  public override fun injectAttrValue(target: ConsumeAccountBindActivity, bundle: Bundle) {
    // Read once per call and applied to all three keys.
    val attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
    // "stuId", "schName" and "stuName" fill the fields of the same names.
    if(ParameterSupport.containsKey(bundle, "stuId")) {
      when(attrAutoWireMode) {
        // Default: when getString gives null for a present key, the field keeps its current value.
        AttrAutoWireMode.Default -> target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
        // Override: assigns whatever getString returns, null included, so an existing value can be
        // cleared.
        AttrAutoWireMode.Override -> target.stuId = ParameterSupport.getString(bundle, "stuId")
        else -> {
        }
      }
    }
    if(ParameterSupport.containsKey(bundle, "schName")) {
      when(attrAutoWireMode) {
        AttrAutoWireMode.Default -> target.schName = ParameterSupport.getString(bundle, "schName") ?: target.schName
        AttrAutoWireMode.Override -> target.schName = ParameterSupport.getString(bundle, "schName")
        else -> {
        }
      }
    }
    if(ParameterSupport.containsKey(bundle, "stuName")) {
      when(attrAutoWireMode) {
        AttrAutoWireMode.Default -> target.stuName = ParameterSupport.getString(bundle, "stuName") ?: target.stuName
        AttrAutoWireMode.Override -> target.stuName = ParameterSupport.getString(bundle, "stuName")
        else -> {
        }
      }
    }
  }

  /**
   * No services are injected, but BaseAct still calls this right after injectAttrValue.
   */
  public override fun injectService(target: ConsumeAccountBindActivity) {
  }
}
