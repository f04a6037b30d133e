/*
 * Fills TransactionRecordDetailKyAct's tradeTypeName, walletTypeName, costModeName and jsonStr
 * from intent extras. Each of the four keys is checked on its own, and a field changes only when
 * its key is in the bundle. The configured auto-wire mode decides how a stored null is treated.
 */
package com.elvefen.school.acts.ky.record

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

/**
 * 原始类: com.elvefen.school.acts.ky.record.TransactionRecordDetailKyAct
 * 由组件化框架生成的帮助类
 */
class TransactionRecordDetailKyAct_Inject: Inject<TransactionRecordDetailKyAct> {

    override fun injectAttrValue(target: TransactionRecordDetailKyAct) {
        // Without intent extras an empty Bundle is used, so every containsKey check fails and all
        // four fields keep their defaults.
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: TransactionRecordDetailKyAct, bundle: Bundle) {
        // The mode is read once per call and governs all four keys below.
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        if (ParameterSupport.containsKey(bundle, "tradeTypeName")) {
            when (attrAutoWireMode) {
                // Default mode keeps the field's current value when the key maps to null.
                AttrAutoWireMode.Default -> {
                    target.tradeTypeName = 
                        ParameterSupport.getString(bundle, "tradeTypeName") ?: target.tradeTypeName
                }
                // The fields are non-null Strings, so in Override mode a key present with a null
                // value makes the !! throw a NullPointerException.
                AttrAutoWireMode.Override -> {
                    target.tradeTypeName = 
                        ParameterSupport.getString(bundle, "tradeTypeName")!!
                }
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "walletTypeName")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    target.walletTypeName = 
                        ParameterSupport.getString(bundle, "walletTypeName") ?: target.walletTypeName
                }
                AttrAutoWireMode.Override -> {
                    target.walletTypeName = 
                        ParameterSupport.getString(bundle, "walletTypeName")!!
                }
                else -> {}
            }
        }
        if (ParameterSupport.containsKey(bundle, "costModeName")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    target.costModeName = 
                        ParameterSupport.getString(bundle, "costModeName") ?: target.costModeName
                }
                AttrAutoWireMode.Override -> {
                    target.costModeName = 
                        ParameterSupport.getString(bundle, "costModeName")!!
                }
                else -> {}
            }
        }
        // The extra's key is "json_data", not the field name, so senders must use that key to
        // supply jsonStr.
        if (ParameterSupport.containsKey(bundle, "json_data")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    target.jsonStr = 
                        ParameterSupport.getString(bundle, "json_data") ?: target.jsonStr
                }
                AttrAutoWireMode.Override -> {
                    target.jsonStr = 
                        ParameterSupport.getString(bundle, "json_data")!!
                }
                else -> {}
            }
        }
    }

    override fun injectService(target: TransactionRecordDetailKyAct) {
    }
    
    

}
