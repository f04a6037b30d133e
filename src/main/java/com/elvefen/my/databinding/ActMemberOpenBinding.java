/*
 * Binds the member-open layout. inflate builds the tree and passes the root to bind, which
 * resolves thirteen child views by id in a fixed order and wraps the included header in its own
 * binding. It returns one object holding them all as final fields. The root must be a
 * ConstraintLayout, and the first id that cannot be found aborts binding with an exception naming
 * it.
 */
package com.elvefen.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.my.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActMemberOpenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding built from the header view, not the view itself.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final QMUIRoundButton btnPay;

  @NonNull
  public final QMUIRoundButton btnPoints;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final QMUIRadiusImageView2 ivHead;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayoutCompat layoutVipAgreement;

  /**
   * rv and rv2 are both RecyclerViews, and only their ids tell them apart, so swapping those ids
   * in the layout silently swaps the fields.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvVipTip;

  /**
   * Private so instances come only from bind, which passes in only views it has already found and
   * checked for null.
   */
  private ActMemberOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnPay,
      @NonNull QMUIRoundButton btnPoints, @NonNull AppCompatImageView ivCheck,
      @NonNull QMUIRadiusImageView2 ivHead, @NonNull ConstraintLayout layout1,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayoutCompat layoutVipAgreement,
      @NonNull RecyclerView rv, @NonNull RecyclerView rv2, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvState, @NonNull AppCompatTextView tvVipTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnPay = btnPay;
    this.btnPoints = btnPoints;
    this.ivCheck = ivCheck;
    this.ivHead = ivHead;
    this.layout1 = layout1;
    this.layoutTop = layoutTop;
    this.layoutVipAgreement = layoutVipAgreement;
    this.rv = rv;
    this.rv2 = rv2;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Passing true would make
    // inflate return parent instead of the new root, so false is used and addView runs below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_member_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberOpenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order. The code after the block runs only on that path.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header view is handed to its binding class's bind before the remaining lookups run.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.btn_pay;
      QMUIRoundButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_points;
      QMUIRoundButton btnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnPoints == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView2 ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_vip_agreement;
      LinearLayoutCompat layoutVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipAgreement == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException even when every child was found.
      return new ActMemberOpenBinding((ConstraintLayout) rootView, binding_bar, btnPay, btnPoints,
          ivCheck, ivHead, layout1, layoutTop, layoutVipAgreement, rv, rv2, tvPhone, tvState,
          tvVipTip);
    }
    // getResourceName turns the id into package:type/entry form, e.g. com.elvefen.my:id/rv2 when
    // rv2 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
