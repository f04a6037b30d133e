/*
 * Holds typed references to the views of the act_ky_recharge_online layout, with the header stored
 * as a CommonHeaderLayout2Binding. Both inflate overloads build that layout and pass its root to
 * bind. bind checks the eleven required ids in a fixed order and throws on the first one missing;
 * otherwise it calls the private constructor with every reference found. The root must be a
 * ConstraintLayout for the final cast in bind to succeed.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActKyRechargeOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding built from the view with id bar, not the view itself.
     */
    @NonNull
    public final CommonHeaderLayout2Binding bar;

    @NonNull
    public final QMUIRoundButton btnCharge;

    @NonNull
    public final AppCompatEditText etAmount;

    @NonNull
    public final LinearLayoutCompat llAmount;

    @NonNull
    public final LinearLayoutCompat ltRecharge;

    @NonNull
    public final RecyclerView rvPayMethod;

    @NonNull
    public final RecyclerView rvSelectAmount;

    @NonNull
    public final RecyclerView rvWallet;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final AppCompatTextView tvBalabce;

    @NonNull
    public final AppCompatTextView tvSelectAmount;

    /**
     * Private, so every instance passes through bind, and each view argument has already been
     * checked for null there.
     */
    private ActKyRechargeOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull CommonHeaderLayout2Binding bar,
            @NonNull QMUIRoundButton btnCharge, @NonNull AppCompatEditText etAmount,
            @NonNull LinearLayoutCompat llAmount, @NonNull LinearLayoutCompat ltRecharge,
            @NonNull RecyclerView rvPayMethod, @NonNull RecyclerView rvSelectAmount,
            @NonNull RecyclerView rvWallet, @NonNull SmartRefreshLayout smartLayout,
            @NonNull AppCompatTextView tvBalabce, @NonNull AppCompatTextView tvSelectAmount) {
        this.rootView = rootView;
        this.bar = bar;
        this.btnCharge = btnCharge;
        this.etAmount = etAmount;
        this.llAmount = llAmount;
        this.ltRecharge = ltRecharge;
        this.rvPayMethod = rvPayMethod;
        this.rvSelectAmount = rvSelectAmount;
        this.rvWallet = rvWallet;
        this.smartLayout = smartLayout;
        this.tvBalabce = tvBalabce;
        this.tvSelectAmount = tvSelectAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActKyRechargeOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only with attachToParent false; with true, the addView call below
     * throws NullPointerException.
     */
    @NonNull
    public static ActKyRechargeOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, so bind sees the ConstraintLayout
        // itself and not parent.
        View root = inflater.inflate(R.layout.act_ky_recharge_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActKyRechargeOnlineBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the block; after a break it names the view
        // that was missing.
        int id;
        missingId: {
            // bar is checked first, so a layout lacking both bar and tv_balabce reports bar.
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            // Built only once bar is known to be non-null; the resulting binding, not the raw
            // view, is what the bar field holds.
            CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

            id = R.id.btn_charge;
            QMUIRoundButton btnCharge = ViewBindings.findChildViewById(rootView, id);
            if (btnCharge == null) {
                break missingId;
            }

            id = R.id.et_amount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.ll_amount;
            LinearLayoutCompat llAmount = ViewBindings.findChildViewById(rootView, id);
            if (llAmount == null) {
                break missingId;
            }

            id = R.id.lt_recharge;
            LinearLayoutCompat ltRecharge = ViewBindings.findChildViewById(rootView, id);
            if (ltRecharge == null) {
                break missingId;
            }

            id = R.id.rv_pay_method;
            RecyclerView rvPayMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvPayMethod == null) {
                break missingId;
            }

            id = R.id.rv_select_amount;
            RecyclerView rvSelectAmount = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectAmount == null) {
                break missingId;
            }

            id = R.id.rv_wallet;
            RecyclerView rvWallet = ViewBindings.findChildViewById(rootView, id);
            if (rvWallet == null) {
                break missingId;
            }

            id = R.id.smart_layout;
            // Like each lookup, this also casts: a view with id smart_layout that is not a
            // SmartRefreshLayout throws ClassCastException instead of taking the break.
            SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartLayout == null) {
                break missingId;
            }

            id = R.id.tv_balabce;
            AppCompatTextView tvBalabce = ViewBindings.findChildViewById(rootView, id);
            if (tvBalabce == null) {
                break missingId;
            }

            id = R.id.tv_select_amount;
            AppCompatTextView tvSelectAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAmount == null) {
                break missingId;
            }

            // All eleven lookups succeeded; the cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            return new ActKyRechargeOnlineBinding((ConstraintLayout) rootView, binding_bar, btnCharge,
                etAmount, llAmount, ltRecharge, rvPayMethod, rvSelectAmount, rvWallet, smartLayout,
                tvBalabce, tvSelectAmount);
        }
        // For example, a missing rv_wallet yields com.elvefen.school:id/rv_wallet in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, and no binding is created when any
        // required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
