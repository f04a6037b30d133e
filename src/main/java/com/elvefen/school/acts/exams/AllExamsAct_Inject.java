/*
 * Copies intent extras into an AllExamsAct's fields. The one-argument injectAttrValue takes the
 * extras Bundle from the activity's intent, or an empty Bundle when there is none. It hands that
 * Bundle to the two-argument form, which reads the "stuId" and "haveScore" keys under the globally
 * configured auto-wire mode.
 */
package com.elvefen.school.acts.exams;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

public final class AllExamsAct_Inject implements Inject<AllExamsAct> {

    @Override
    public void injectAttrValue(@NonNull AllExamsAct target) {
        Intent intent = target.getIntent();
        // A null intent or missing extras become an empty Bundle, so no key matches and every
        // field keeps its current value.
        Bundle bundle = (intent == null ? null : intent.getExtras());
        if (bundle == null) {
            bundle = new Bundle();
        }
        injectAttrValue(target, bundle);
    }

    @Override
    public void injectAttrValue(@NonNull AllExamsAct target, @NonNull Bundle parameters) {
        // 需要自动注入字段的策略
        AttrAutoWireMode autoWireMode = Component.INSTANCE.requiredConfig().getAttrAutoWireMode();

        // 自动注入 stuId 字段的值
        if (ParameterSupport.INSTANCE.containsKey(parameters, "stuId")) {
            // Under Default, a null extra keeps the field's existing value, while Override writes
            // the extra as read. Any other mode leaves the field untouched, and a key absent from
            // the Bundle is skipped whatever the mode.
            switch (autoWireMode) {
                case Default: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "stuId", null);
                    target.setStuId(originalValue == null ? target.getStuId() : originalValue);
                    break;
                }
                case Override: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "stuId", null);
                    target.setStuId(originalValue);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // 自动注入 haveScore 字段的值
        if (ParameterSupport.INSTANCE.containsKey(parameters, "haveScore")) {
            switch (autoWireMode) {
                case Default: {
                    Boolean originalValue = ParameterSupport.INSTANCE.getBoolean(parameters, "haveScore", null);
                    // The "haveScore" extra is written through setHaveProducts.
                    target.setHaveProducts(originalValue == null ? target.getHaveProducts() : originalValue);
                    break;
                }
                case Override: {
                    Boolean originalValue = ParameterSupport.INSTANCE.getBoolean(parameters, "haveScore", null);
                    target.setHaveProducts(originalValue);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * No services are injected into this activity.
     */
    @Override
    public void injectService(@NonNull AllExamsAct target) {
    }

}
