/*
 * Copies intent extras into the stuId, scoreId and subjectType fields of an
 * ExamsChooseContrastAct, which then sends them in its exam query. The one-argument
 * injectAttrValue takes the extras from the activity's intent, falling back to an empty Bundle. It
 * delegates to the two-argument form, which reads the globally configured auto-wire mode once and
 * applies it to each key in turn.
 */
package com.elvefen.school.acts.exams;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

public final class ExamsChooseContrastAct_Inject implements Inject<ExamsChooseContrastAct> {

    @Override
    public void injectAttrValue(@NonNull ExamsChooseContrastAct target) {
        Intent intent = target.getIntent();
        // Without an intent or extras, the empty Bundle matches no key, so all three fields keep
        // their current values.
        Bundle bundle = (intent == null ? null : intent.getExtras());
        if (bundle == null) {
            bundle = new Bundle();
        }
        injectAttrValue(target, bundle);
    }

    @Override
    public void injectAttrValue(@NonNull ExamsChooseContrastAct target, @NonNull Bundle parameters) {
        // 需要自动注入字段的策略
        AttrAutoWireMode autoWireMode = Component.INSTANCE.requiredConfig().getAttrAutoWireMode();

        // 自动注入 stuId 字段的值
        if (ParameterSupport.INSTANCE.containsKey(parameters, "stuId")) {
            // Under Default, a null extra keeps the current value, and under Override the extra is
            // written as read. Any other mode changes nothing.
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
        // 自动注入 scoreId 字段的值
        if (ParameterSupport.INSTANCE.containsKey(parameters, "scoreId")) {
            // scoreId follows the same rule, and a key missing from the Bundle is skipped in every
            // mode.
            switch (autoWireMode) {
                case Default: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "scoreId", null);
                    target.setScoreId(originalValue == null ? target.getScoreId() : originalValue);
                    break;
                }
                case Override: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "scoreId", null);
                    target.setScoreId(originalValue);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // 自动注入 subjectType 字段的值
        if (ParameterSupport.INSTANCE.containsKey(parameters, "subjectType")) {
            // subjectType, the last of the three keys, follows the same rule.
            switch (autoWireMode) {
                case Default: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "subjectType", null);
                    target.setSubjectType(originalValue == null ? target.getSubjectType() : originalValue);
                    break;
                }
                case Override: {
                    String originalValue = ParameterSupport.INSTANCE.getString(parameters, "subjectType", null);
                    target.setSubjectType(originalValue);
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
    public void injectService(@NonNull ExamsChooseContrastAct target) {
    }

}
