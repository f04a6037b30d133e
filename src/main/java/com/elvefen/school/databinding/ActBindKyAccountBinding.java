/*
 * Turns the act_bind_ky_account layout into a typed holder of its views. Either inflate overload
 * builds the view tree and passes it to bind, which looks up each required child by id and gives
 * them to the private constructor. bind returns an instance only when all fifteen children are
 * found; otherwise it throws a NullPointerException that names the missing id.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActBindKyAccountBinding implements ViewBinding {
  /**
   * Holds the bound tree's top view, which getRoot returns with the narrower ConstraintLayout
   * type; bind's cast is what makes that type hold.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the included header view, not the view itself, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final AppCompatEditText etAccountId;

  @NonNull
  public final AppCompatEditText etCardNum;

  @NonNull
  public final AppCompatEditText etIdCard;

  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic2;

  @NonNull
  public final AppCompatImageView ic3;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout ltAccount;

  @NonNull
  public final ConstraintLayout ltCardNum;

  @NonNull
  public final ConstraintLayout ltIdCard;

  @NonNull
  public final ConstraintLayout ltSelectSch;

  @NonNull
  public final LinearLayoutCompat ltTip;

  @NonNull
  public final AppCompatTextView tvSchName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActBindKyAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnConfirm,
      @NonNull AppCompatEditText etAccountId, @NonNull AppCompatEditText etCardNum,
      @NonNull AppCompatEditText etIdCard, @NonNull AppCompatImageView ic1,
      @NonNull AppCompatImageView ic2, @NonNull AppCompatImageView ic3,
      @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout ltAccount,
      @NonNull ConstraintLayout ltCardNum, @NonNull ConstraintLayout ltIdCard,
      @NonNull ConstraintLayout ltSelectSch, @NonNull LinearLayoutCompat ltTip,
      @NonNull AppCompatTextView tvSchName) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnConfirm = btnConfirm;
    this.etAccountId = etAccountId;
    this.etCardNum = etCardNum;
    this.etIdCard = etIdCard;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ivArrow = ivArrow;
    this.ltAccount = ltAccount;
    this.ltCardNum = ltCardNum;
    this.ltIdCard = ltIdCard;
    this.ltSelectSch = ltSelectSch;
    this.ltTip = ltTip;
    this.tvSchName = tvSchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindKyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add it
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindKyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root instead of the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.act_bind_ky_account, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing, the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActBindKyAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // root is not a ViewGroup, so such a root fails at this first id.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header is an included layout, so its view is bound by its own binding class; if that
      // call throws, the exception leaves bind unchanged.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      // Ids are checked in alphabetical order, so only the earliest missing one is reported: with
      // both et_card_num and ic2 absent, the message names et_card_num.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_account_id;
      AppCompatEditText etAccountId = ViewBindings.findChildViewById(rootView, id);
      if (etAccountId == null) {
        break missingId;
      }

      id = R.id.et_card_num;
      AppCompatEditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      AppCompatEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lt_account;
      ConstraintLayout ltAccount = ViewBindings.findChildViewById(rootView, id);
      if (ltAccount == null) {
        break missingId;
      }

      id = R.id.lt_card_num;
      ConstraintLayout ltCardNum = ViewBindings.findChildViewById(rootView, id);
      if (ltCardNum == null) {
        break missingId;
      }

      id = R.id.lt_id_card;
      ConstraintLayout ltIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ltIdCard == null) {
        break missingId;
      }

      id = R.id.lt_select_sch;
      ConstraintLayout ltSelectSch = ViewBindings.findChildViewById(rootView, id);
      if (ltSelectSch == null) {
        break missingId;
      }

      id = R.id.lt_tip;
      LinearLayoutCompat ltTip = ViewBindings.findChildViewById(rootView, id);
      if (ltTip == null) {
        break missingId;
      }

      id = R.id.tv_sch_name;
      AppCompatTextView tvSchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActBindKyAccountBinding((ConstraintLayout) rootView, binding_bar, btnConfirm,
          etAccountId, etCardNum, etIdCard, ic1, ic2, ic3, ivArrow, ltAccount, ltCardNum, ltIdCard,
          ltSelectSch, ltTip, tvSchName);
    }
    // This line is reached only through a break, so id still holds the last id tried;
    // getResourceName gives a package:id/entry string, or throws Resources.NotFoundException for
    // an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
