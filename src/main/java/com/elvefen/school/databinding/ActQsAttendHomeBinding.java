/*
 * Gives typed access to the views of the act_qs_attend_home layout: the header, three
 * QMUIRoundButton views, a RecyclerView and a SmartRefreshLayout. inflate builds the layout and
 * passes its root to bind. bind checks the six ids in order and throws on the first missing one,
 * or else returns an object whose fields are all non-null.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActQsAttendHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonHeaderLayoutBinding bar;

    @NonNull
    public final QMUIRoundButton btnBeforeDay;

    @NonNull
    public final QMUIRoundButton btnNextDay;

    @NonNull
    public final QMUIRoundButton btnSelectTime;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    /**
     * Private, so the only path to an instance is bind, which has already rejected null for each
     * view passed here.
     */
    private ActQsAttendHomeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnBeforeDay,
            @NonNull QMUIRoundButton btnNextDay, @NonNull QMUIRoundButton btnSelectTime,
            @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartLayout) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnBeforeDay = btnBeforeDay;
        this.btnNextDay = btnNextDay;
        this.btnSelectTime = btnSelectTime;
        this.rv = rv;
        this.smartLayout = smartLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; bind still runs after addView, so a missing id
     * throws even though root is already attached.
     */
    @NonNull
    public static ActQsAttendHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here makes inflate return the layout root itself, the view bind expects, while
        // parent can still supply layout params.
        View root = inflater.inflate(R.layout.act_qs_attend_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActQsAttendHomeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break leaves the block it identifies the failed
        // one: with btn_next_day and rv both absent, it holds R.id.btn_next_day.
        int id;
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            // Built only after the null check, so CommonHeaderLayoutBinding.bind never sees a null
            // view.
            CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

            id = R.id.btn_before_day;
            QMUIRoundButton btnBeforeDay = ViewBindings.findChildViewById(rootView, id);
            if (btnBeforeDay == null) {
                break missingId;
            }

            id = R.id.btn_next_day;
            QMUIRoundButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
            if (btnNextDay == null) {
                break missingId;
            }

            id = R.id.btn_select_time;
            QMUIRoundButton btnSelectTime = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectTime == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.smart_layout;
            SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLayout == null) {
                break missingId;
            }

            // Every lookup succeeded; rootView must also be a LinearLayoutCompat or this cast
            // throws ClassCastException.
            return new ActQsAttendHomeBinding((LinearLayoutCompat) rootView, binding_bar,
                btnBeforeDay, btnNextDay, btnSelectTime, rv, smartLayout);
        }
        // A missing smart_layout, for example, is reported as com.elvefen.school:id/smart_layout.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial object is returned: a missing view always ends bind with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
