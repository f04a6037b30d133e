/*
 * Copies stuId, schId and classId from a Bundle into an ExamsReportAct, following the configured
 * auto-wire mode. The one-argument overload reads the activity's intent extras, and falls back to
 * an empty Bundle, which changes no field, when there are none.
 */
package com.elvefen.school.acts.exams

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ExamsReportAct_Inject : Inject<ExamsReportAct> {
  override fun injectAttrValue(target: ExamsReportAct) {
      target.intent?.extras.let {
      this.injectAttrValue(target, it ?: Bundle())
    }
  }

  override fun injectAttrValue(target: ExamsReportAct, bundle: Bundle) {
    val autoWireMode = Component.requiredConfig().attrAutoWireMode
    // Only keys present in the bundle are touched. In Default mode a null value keeps the current
    // field; in Override mode a null value throws through !!; any other mode leaves the field
    // alone.
    if (ParameterSupport.containsKey(bundle, "stuId")) {
      when (autoWireMode) {
        AttrAutoWireMode.Default -> {
          target.stuId = ParameterSupport.getString(bundle, "stuId") ?: target.stuId
        }

        AttrAutoWireMode.Override -> {
          target.stuId = ParameterSupport.getString(bundle, "stuId")!!
        }

        else -> {}
      }
    }

    if (ParameterSupport.containsKey(bundle, "schId")) {
      when (autoWireMode) {
        AttrAutoWireMode.Default -> {
          target.schId = ParameterSupport.getString(bundle, "schId") ?: target.schId
        }

        AttrAutoWireMode.Override -> {
          target.schId = ParameterSupport.getString(bundle, "schId")!!
        }

        else -> {}
      }
    }

    if (ParameterSupport.containsKey(bundle, "classId")) {
      when (autoWireMode) {
        AttrAutoWireMode.Default -> {
          target.classId = ParameterSupport.getString(bundle, "classId") ?: target.classId
        }

        AttrAutoWireMode.Override -> {
          target.classId = ParameterSupport.getString(bundle, "classId")!!
        }

        else -> {}
      }
    }
  }

  /**
   * Nothing is injected as a service.
   */
  override fun injectService(target: ExamsReportAct) {
  }

}
