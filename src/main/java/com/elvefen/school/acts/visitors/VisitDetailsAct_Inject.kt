/*
 * Copies the "data" string from a Bundle into VisitDetailsAct.dataStr for the component router.
 * The one-argument form reads the activity's intent extras. The global attrAutoWireMode decides
 * whether a null value keeps the old one.
 */
package com.elvefen.school.acts.visitors

import android.os.Bundle
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.AttrAutoWireMode
import com.xiaojinzi.component.support.Inject
import com.xiaojinzi.component.support.ParameterSupport

/**
 * 用于装载 VisitDetailsAct 的注入属性值
 */
class VisitDetailsAct_Inject : Inject<VisitDetailsAct> {
    override fun injectAttrValue(target: VisitDetailsAct) {
        // An empty Bundle stands in when there is no intent or no extras, so containsKey fails and
        // dataStr keeps its value.
        injectAttrValue(target, target.intent?.extras ?: Bundle())
    }

    override fun injectAttrValue(target: VisitDetailsAct, bundle: Bundle) {
        val attrAutoWireMode = Component.requiredConfig().attrAutoWireMode
        // 对 com.elvefen.school.acts.visitors.VisitDetailsAct.dataStr自动装载
        // 比较 bundle 里面是否包含 kEY: data
        if (ParameterSupport.containsKey(bundle, "data")) {
            when (attrAutoWireMode) {
                AttrAutoWireMode.Default -> {
                    // 默认模式, 获取到的值为 null 时保留原值
                    target.dataStr = ParameterSupport.getString(bundle, "data") ?: target.dataStr
                }

                // Unlike Default, a present key whose value is null makes !! throw a
                // NullPointerException instead of keeping dataStr.
                AttrAutoWireMode.Override -> {
                    // 强制模式, 获取到值就会赋值
                    target.dataStr = ParameterSupport.getString(bundle, "data")!!
                }
            }
        }
    }

    /**
     * VisitDetailsAct has nothing to inject here.
     */
    override fun injectService(target: VisitDetailsAct) {
        // 什么都不做
    }

}
