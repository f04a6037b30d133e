/*
 * Copies the stuId, scoreId1 and subjectType extras from a Bundle into an ExamsContrastAct,
 * following the configured auto-wire mode. The one-argument form reads the activity's Intent
 * extras, falls back to an empty Bundle, and hands them to the two-argument form.
 */
package com.elvefen.school.acts.exams

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

public class ExamsContrastAct_Inject : Inject<ExamsContrastAct> {
  override fun injectAttrValue(target: ExamsContrastAct) {
    val bundle = target.getIntent()?.getExtras() ?: Bundle()
    this.injectAttrValue(target, bundle)
  }

  override fun injectAttrValue(target: ExamsContrastAct, bundle: Bundle) {
    // A key that is absent leaves its field unchanged. Default mode keeps the current value when
    // the stored string is null. Override assigns with !!, so a null value under a present key
    // throws. Any other mode assigns nothing.
    val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
    if(ParameterSupport.containsKey(bundle, "stuId")) {
      when (attrAutoWireMode) {
        AttrAutoWireMode.Default -> {
          target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
        }
        AttrAutoWireMode.Override -> {
          target.stuId = ParameterSupport.getString(bundle, "stuId")!!
        }
        else -> {
        }
      }
    }
    if(ParameterSupport.containsKey(bundle, "scoreId1")) {
      when (attrAutoWireMode) {
        AttrAutoWireMode.Default -> {
          target.scoreId1 = ParameterSupport.getString(bundle, "scoreId1") ?: target.scoreId1
        }
        AttrAutoWireMode.Override -> {
          target.scoreId1 = ParameterSupport.getString(bundle, "scoreId1")!!
        }
        else -> {
        }
      }
    }
    if(ParameterSupport.containsKey(bundle, "subjectType")) {
      when (attrAutoWireMode) {
        AttrAutoWireMode.Default -> {
          target.subjectType = ParameterSupport.getString(bundle, "subjectType") ?: target.subjectType
        }
        AttrAutoWireMode.Override -> {
          target.subjectType = ParameterSupport.getString(bundle, "subjectType")!!
        }
        else -> {
        }
      }
    }
  }

  /**
   * Nothing is injected here, because the activity takes no services.
   */
  override fun injectService(target: ExamsContrastAct) {
  }
}
