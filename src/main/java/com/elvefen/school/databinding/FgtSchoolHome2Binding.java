/*
 * Gives typed access to the views of the fgt_school_home2 layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves eighteen ids in declaration order and builds the object only when every one is found.
 * The layout holds matching view sets with names ending in Ky and Xyd: for each suffix there is a
 * list, a name label and a change-account container, and each set also has its own outer
 * container. Those shared shapes are why the field names carry the suffix. A single missing id
 * makes bind throw a NullPointerException that names it.
 */
package com.elvefen.school.databinding;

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

import com.elvefen.school.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FgtSchoolHome2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnBindAccount;

  @NonNull
  public final QMUIRoundButton btnRecharge;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final QMUIRadiusImageView2 ivBanner;

  /**
   * Two containers of the same type that differ only by suffix; swapping their ids in the layout
   * would not be caught, since both lookups would still succeed.
   */
  @NonNull
  public final LinearLayoutCompat layoutChangeAccountKy;

  @NonNull
  public final LinearLayoutCompat layoutChangeAccountXyd;

  @NonNull
  public final LinearLayoutCompat layoutKy;

  /**
   * The surrounding containers are of mixed types, plain RelativeLayout here and rounded layouts
   * below, and each field type must match the layout's element exactly.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final QMUIRoundLinearLayout layoutXyd;

  @NonNull
  public final LinearLayoutCompat ltEmpty;

  @NonNull
  public final QMUIRoundRelativeLayout ltModuleKy;

  /**
   * The notice carousel is a Banner, while ivBanner is a rounded image view; the two fields are
   * separate views under separate ids.
   */
  @NonNull
  public final Banner noticeBanner;

  @NonNull
  public final RecyclerView rvKy;

  @NonNull
  public final RecyclerView rvXyd;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvNameKy;

  @NonNull
  public final AppCompatTextView tvNameXyd;

  private FgtSchoolHome2Binding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnBindAccount, @NonNull QMUIRoundButton btnRecharge,
      @NonNull AppCompatImageView ivAdd, @NonNull QMUIRadiusImageView2 ivBanner,
      @NonNull LinearLayoutCompat layoutChangeAccountKy,
      @NonNull LinearLayoutCompat layoutChangeAccountXyd, @NonNull LinearLayoutCompat layoutKy,
      @NonNull RelativeLayout layoutTop, @NonNull QMUIRoundLinearLayout layoutXyd,
      @NonNull LinearLayoutCompat ltEmpty, @NonNull QMUIRoundRelativeLayout ltModuleKy,
      @NonNull Banner noticeBanner, @NonNull RecyclerView rvKy, @NonNull RecyclerView rvXyd,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvNameKy, @NonNull AppCompatTextView tvNameXyd) {
    this.rootView = rootView;
    this.btnBindAccount = btnBindAccount;
    this.btnRecharge = btnRecharge;
    this.ivAdd = ivAdd;
    this.ivBanner = ivBanner;
    this.layoutChangeAccountKy = layoutChangeAccountKy;
    this.layoutChangeAccountXyd = layoutChangeAccountXyd;
    this.layoutKy = layoutKy;
    this.layoutTop = layoutTop;
    this.layoutXyd = layoutXyd;
    this.ltEmpty = ltEmpty;
    this.ltModuleKy = ltModuleKy;
    this.noticeBanner = noticeBanner;
    this.rvKy = rvKy;
    this.rvXyd = rvXyd;
    this.smartLayout = smartLayout;
    this.tvBalance = tvBalance;
    this.tvNameKy = tvNameKy;
    this.tvNameXyd = tvNameXyd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtSchoolHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container
    // afterwards, and root layout_ attributes get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtSchoolHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Passing false keeps the
    // inflater from attaching, so its return value is the new root rather than parent.
    View root = inflater.inflate(R.layout.fgt_school_home2, parent, false);
    // When attachToParent is true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtSchoolHome2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.btn_bind_account;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view of a different class under this id would throw ClassCastException here rather than
      // take the missing-id path.
      QMUIRoundButton btnBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnBindAccount == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      QMUIRoundButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      QMUIRadiusImageView2 ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_change_account_ky;
      // The Ky and Xyd lookups are kept in the same relative order as the fields, which decides
      // which id is named when more than one is missing.
      LinearLayoutCompat layoutChangeAccountKy = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAccountKy == null) {
        break missingId;
      }

      id = R.id.layout_change_account_xyd;
      LinearLayoutCompat layoutChangeAccountXyd = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeAccountXyd == null) {
        break missingId;
      }

      id = R.id.layout_ky;
      LinearLayoutCompat layoutKy = ViewBindings.findChildViewById(rootView, id);
      if (layoutKy == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_xyd;
      QMUIRoundLinearLayout layoutXyd = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyd == null) {
        break missingId;
      }

      id = R.id.lt_empty;
      LinearLayoutCompat ltEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ltEmpty == null) {
        break missingId;
      }

      id = R.id.lt_module_ky;
      QMUIRoundRelativeLayout ltModuleKy = ViewBindings.findChildViewById(rootView, id);
      if (ltModuleKy == null) {
        break missingId;
      }

      id = R.id.notice_banner;
      Banner noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.rv_ky;
      RecyclerView rvKy = ViewBindings.findChildViewById(rootView, id);
      if (rvKy == null) {
        break missingId;
      }

      id = R.id.rv_xyd;
      RecyclerView rvXyd = ViewBindings.findChildViewById(rootView, id);
      if (rvXyd == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name_ky;
      AppCompatTextView tvNameKy = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKy == null) {
        break missingId;
      }

      id = R.id.tv_name_xyd;
      AppCompatTextView tvNameXyd = ViewBindings.findChildViewById(rootView, id);
      if (tvNameXyd == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is anything other
      // than a ConstraintLayout.
      return new FgtSchoolHome2Binding((ConstraintLayout) rootView, btnBindAccount, btnRecharge,
          ivAdd, ivBanner, layoutChangeAccountKy, layoutChangeAccountXyd, layoutKy, layoutTop,
          layoutXyd, ltEmpty, ltModuleKy, noticeBanner, rvKy, rvXyd, smartLayout, tvBalance,
          tvNameKy, tvNameXyd);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
