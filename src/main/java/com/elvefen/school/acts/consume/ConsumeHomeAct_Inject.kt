/*
 * Copies the "end_time" and "balance" extras into a ConsumeHomeAct's costTime and balance fields.
 * The one-argument injectAttrValue builds a Bundle from the intent, then passes it to the Bundle
 * overload. That overload checks each key and applies the configured auto-wire mode. injectService
 * does nothing.
 */
package com.elvefen.school.acts.consume

import android.annotation.SuppressLint
import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class ConsumeHomeAct_Inject : Inject<ConsumeHomeAct> {

  override fun injectAttrValue(target: ConsumeHomeAct) {
    // A missing intent or missing extras gives an empty Bundle, so neither key is found and both
    // fields keep their values.
    val parameterExtras = target.intent?.extras?:Bundle()
    injectAttrValue(target,parameterExtras)
  }

  @SuppressLint("WrongConstant")
  override fun injectAttrValue(target: ConsumeHomeAct,bundle: Bundle){
    // The mode is read once, so both keys follow the same mode.
    val mode = Component.requiredConfig().attrAutoWireMode
    if(ParameterSupport.containsKey(bundle,"end_time")){
      // Modes other than Override and Default skip the assignment.
      when(mode){
        // Override asserts non-null, so a key that is present with a null value throws.
        AttrAutoWireMode.Override->target.costTime = ParameterSupport.getString(bundle,"end_time")!!
        // Default keeps the current costTime when the stored string is null.
        AttrAutoWireMode.Default->target.costTime = ParameterSupport.getString(bundle,"end_time")?:target.costTime
        else->{}
      }
    }
    if(ParameterSupport.containsKey(bundle,"balance")){
      when(mode){
        AttrAutoWireMode.Override->target.balance = ParameterSupport.getString(bundle,"balance")!!
        AttrAutoWireMode.Default->target.balance = ParameterSupport.getString(bundle,"balance")?:target.balance
        else->{}
      }
    }
  }

  override fun injectService(target: ConsumeHomeAct) {
  }

}
