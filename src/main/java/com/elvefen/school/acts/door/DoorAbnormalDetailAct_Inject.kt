/*
 * Copies launch-intent extras into the fields of DoorAbnormalDetailAct. The one-argument overload
 * reads the activity's intent extras, falling back to an empty Bundle, and passes them to the
 * bundle overload. That overload reads the global auto-wire mode once and handles each of three
 * keys in turn. When a key is present, its string is assigned to the matching field; absent keys
 * and any mode other than Override or Default leave fields untouched.
 */
package com.elvefen.school.acts.door

import android.os.Bundle

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

public class DoorAbnormalDetailAct_Inject : Inject<DoorAbnormalDetailAct> {
    public override fun injectAttrValue(target: DoorAbnormalDetailAct) {
        // With no intent or no extras, the empty Bundle makes every containsKey check false, so
        // all fields keep their defaults.
        val targetBundle: Bundle? = target.intent?.extras
        injectAttrValue(target, targetBundle ?: Bundle())
    }

    /**
     * Key names differ from field names: start_time fills beginDate, end_time fills endDate and
     * type fills type.
     */
    public override fun injectAttrValue(target: DoorAbnormalDetailAct, bundle: Bundle) {
        val attrAutoWireMode: AttrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "start_time")) {
            when(attrAutoWireMode) {
                // Override requires a present key to carry a non-null string, while Default keeps
                // the field's current value when the string is null.
                AttrAutoWireMode.Override -> {
                    val value = ParameterSupport.getString(bundle, "start_time")
                    target.beginDate = value!!
                }
                AttrAutoWireMode.Default -> {
                    val value = ParameterSupport.getString(bundle, "start_time")
                    target.beginDate = value ?: target.beginDate
                }
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "end_time")) {
            when(attrAutoWireMode) {
                AttrAutoWireMode.Override -> {
                    val value = ParameterSupport.getString(bundle, "end_time")
                    target.endDate = value!!
                }
                AttrAutoWireMode.Default -> {
                    val value = ParameterSupport.getString(bundle, "end_time")
                    target.endDate = value ?: target.endDate
                }
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "type")) {
            when(attrAutoWireMode) {
                AttrAutoWireMode.Override -> {
                    val value = ParameterSupport.getString(bundle, "type")
                    target.type = value!!
                }
                AttrAutoWireMode.Default -> {
                    val value = ParameterSupport.getString(bundle, "type")
                    target.type = value ?: target.type
                }
                else -> {}
            }
        }
    }

    public override fun injectService(target: DoorAbnormalDetailAct) {
    }
}
