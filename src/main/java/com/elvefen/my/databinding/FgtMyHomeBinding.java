/*
 * Binds the views of the fgt_my_home layout (a contact entry, points and redeem blocks, an order
 * row, an open-VIP button, feedback, setup and usage-guide rows, a head image, a VIP icon and
 * several text views) to typed fields. Both inflate overloads end in bind, so every binding passes
 * the same checks: bind finds each required descendant by ID and calls the private constructor
 * only when all fourteen are found. If one is missing it throws, so a caller never gets a partly
 * filled binding. Callers keep the returned object and read its final fields directly.
 */
package com.elvefen.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.my.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FgtMyHomeBinding implements ViewBinding {
  /**
   * The inflated top-level view, handed back by getRoot; bind casts it to FrameLayout, so it is
   * the layout's root element and not a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null: the constructor is reached only after each
   * lookup in bind has returned a view, so the fields always refer to one inflated tree.
   */
  @NonNull
  public final QMUIAlphaRelativeLayout btnContact;

  @NonNull
  public final QMUIRoundLinearLayout btnEarnPoints;

  @NonNull
  public final QMUIRoundLinearLayout btnGoRedeem;

  @NonNull
  public final QMUIAlphaRelativeLayout btnMyOrder;

  @NonNull
  public final QMUIRoundButton btnOpenVip;

  @NonNull
  public final QMUIAlphaRelativeLayout btnOpinionFeedback;

  @NonNull
  public final QMUIAlphaRelativeLayout btnSetup;

  @NonNull
  public final QMUIAlphaRelativeLayout btnUsageGuide;

  @NonNull
  public final QMUIRadiusImageView2 ivHead;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatTextView tvMyPoints;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPointsRedemption;

  @NonNull
  public final AppCompatTextView tvVipTip;

  /**
   * Private so the only way in is through bind, which guarantees that none of the arguments is
   * null.
   */
  private FgtMyHomeBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIAlphaRelativeLayout btnContact, @NonNull QMUIRoundLinearLayout btnEarnPoints,
      @NonNull QMUIRoundLinearLayout btnGoRedeem, @NonNull QMUIAlphaRelativeLayout btnMyOrder,
      @NonNull QMUIRoundButton btnOpenVip, @NonNull QMUIAlphaRelativeLayout btnOpinionFeedback,
      @NonNull QMUIAlphaRelativeLayout btnSetup, @NonNull QMUIAlphaRelativeLayout btnUsageGuide,
      @NonNull QMUIRadiusImageView2 ivHead, @NonNull AppCompatImageView ivVip,
      @NonNull AppCompatTextView tvMyPoints, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPointsRedemption, @NonNull AppCompatTextView tvVipTip) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnEarnPoints = btnEarnPoints;
    this.btnGoRedeem = btnGoRedeem;
    this.btnMyOrder = btnMyOrder;
    this.btnOpenVip = btnOpenVip;
    this.btnOpinionFeedback = btnOpinionFeedback;
    this.btnSetup = btnSetup;
    this.btnUsageGuide = btnUsageGuide;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.tvMyPoints = tvMyPoints;
    this.tvName = tvName;
    this.tvPointsRedemption = tvPointsRedemption;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no parent type to be resolved against, so
   * the caller must set layout params when adding the root somewhere.
   */
  @NonNull
  public static FgtMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it;
    // attachment is always false here and is done by hand below.
    View root = inflater.inflate(R.layout.fgt_my_home, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtMyHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step stores the ID in id before its lookup, so after a break id names the view that
    // failed. The order sets which ID is reported: if both tv_name and tv_vip_tip are missing,
    // tv_name fails first and is the one in the message.
    missingId: {
      id = R.id.btn_contact;
      QMUIAlphaRelativeLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_earn_points;
      QMUIRoundLinearLayout btnEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnPoints == null) {
        break missingId;
      }

      id = R.id.btn_go_redeem;
      QMUIRoundLinearLayout btnGoRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRedeem == null) {
        break missingId;
      }

      id = R.id.btn_my_order;
      QMUIAlphaRelativeLayout btnMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrder == null) {
        break missingId;
      }

      id = R.id.btn_open_vip;
      QMUIRoundButton btnOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_opinion_feedback;
      QMUIAlphaRelativeLayout btnOpinionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnOpinionFeedback == null) {
        break missingId;
      }

      id = R.id.btn_setup;
      QMUIAlphaRelativeLayout btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btn_usage_guide;
      QMUIAlphaRelativeLayout btnUsageGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageGuide == null) {
        break missingId;
      }

      id = R.id.iv_head;
      QMUIRadiusImageView2 ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_my_points;
      AppCompatTextView tvMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoints == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_points_redemption;
      AppCompatTextView tvPointsRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsRedemption == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, after all lookups
      // have succeeded.
      return new FgtMyHomeBinding((FrameLayout) rootView, btnContact, btnEarnPoints, btnGoRedeem,
          btnMyOrder, btnOpenVip, btnOpinionFeedback, btnSetup, btnUsageGuide, ivHead, ivVip,
          tvMyPoints, tvName, tvPointsRedemption, tvVipTip);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
