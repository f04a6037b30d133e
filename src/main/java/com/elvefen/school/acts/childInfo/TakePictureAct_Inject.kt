/*
 * Copies the intent extras under the keys child and face into TakePictureAct's childrenStr and
 * faceUrl, following the router's configured auto-wire mode.
 */
package com.elvefen.school.acts.childInfo

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

class TakePictureAct_Inject : Inject<TakePictureAct>{


    override fun injectAttrValue(target: TakePictureAct){
        // Without extras an empty Bundle is used, so both fields keep their defaults.
        val data = target.intent?.extras ?: Bundle()
        injectAttrValue(target, data)
    }

    override fun injectAttrValue(target: TakePictureAct, bundle: Bundle){
        val modeEnum = Component.requiredConfig().attrAutoWireMode
        if(ParameterSupport.containsKey(bundle, "child")){
             when(
                modeEnum
             ){
               // Default mode keeps the current value when the stored string is null.
               AttrAutoWireMode.Default -> target.childrenStr= ParameterSupport.getString(bundle, "child") ?: target.childrenStr
            // Override mode requires a non-null string, so a null value under the key throws; any
            // other mode leaves the field unchanged.
            AttrAutoWireMode.Override -> target.childrenStr= ParameterSupport.getString(bundle, "child")!!
            else -> {}
             }
        }
        if(ParameterSupport.containsKey(bundle, "face")){
             when(
                modeEnum
             ){
               AttrAutoWireMode.Default -> target.faceUrl= ParameterSupport.getString(bundle, "face") ?: target.faceUrl
            AttrAutoWireMode.Override -> target.faceUrl= ParameterSupport.getString(bundle, "face")!!
            else -> {}
             }
        }
    }

    /**
     * No services are injected into this activity.
     */
    override fun injectService(target: TakePictureAct){
    }
}
