/*
 * Wraps one inflated layout and exposes each required child view as a public final field, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which searches
 * the view tree for every id in a fixed order and wraps the header view in its own binding type.
 * bind either returns a fully populated instance or throws naming the first absent view. The
 * instance holds no other state, and the private constructor means bind is the only way to obtain
 * one.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;

/**
 * Every field is set once in the constructor and is non-null afterwards, because bind refuses to
 * build an instance while any lookup has failed.
 */
public final class ActTransactionRecordDetailKyBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the very view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a View, so the header's children are reached through bar
   * instead of through this class.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout lt1;

  @NonNull
  public final ConstraintLayout lt2;

  @NonNull
  public final ConstraintLayout lt3;

  @NonNull
  public final ConstraintLayout lt4;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTime2;

  @NonNull
  public final AppCompatTextView tvTradeType;

  @NonNull
  public final AppCompatTextView tvWallet;

  @NonNull
  public final View vDivide1;

  @NonNull
  public final View vDivide2;

  /**
   * Called only from bind after every lookup has succeeded, so none of the arguments can be null
   * here.
   */
  private ActTransactionRecordDetailKyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout lt1, @NonNull ConstraintLayout lt2, @NonNull ConstraintLayout lt3,
      @NonNull ConstraintLayout lt4, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvMode,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTime2,
      @NonNull AppCompatTextView tvTradeType, @NonNull AppCompatTextView tvWallet,
      @NonNull View vDivide1, @NonNull View vDivide2) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivIcon = ivIcon;
    this.lt1 = lt1;
    this.lt2 = lt2;
    this.lt3 = lt3;
    this.lt4 = lt4;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvMode = tvMode;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
    this.tvTradeType = tvTradeType;
    this.tvWallet = tvWallet;
    this.vDivide1 = vDivide1;
    this.vDivide2 = vDivide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransactionRecordDetailKyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout attributes for a parent are not applied by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransactionRecordDetailKyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply LayoutParams for the root, while
    // attaching is done separately by addView; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.act_transaction_record_detail_ky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same binding is returned whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActTransactionRecordDetailKyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one checked; for example, with both iv_icon and tv_wallet absent it reports
      // iv_icon.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Wraps the found header view in its own binding type, which is why the bar field is a
      // CommonHeaderLayout2Binding and not a plain View.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lt1;
      ConstraintLayout lt1 = ViewBindings.findChildViewById(rootView, id);
      if (lt1 == null) {
        break missingId;
      }

      id = R.id.lt2;
      ConstraintLayout lt2 = ViewBindings.findChildViewById(rootView, id);
      if (lt2 == null) {
        break missingId;
      }

      id = R.id.lt3;
      ConstraintLayout lt3 = ViewBindings.findChildViewById(rootView, id);
      if (lt3 == null) {
        break missingId;
      }

      id = R.id.lt4;
      ConstraintLayout lt4 = ViewBindings.findChildViewById(rootView, id);
      if (lt4 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      AppCompatTextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.v_divide1;
      View vDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivide1 == null) {
        break missingId;
      }

      id = R.id.v_divide2;
      View vDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivide2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, not with the missing-view message.
      return new ActTransactionRecordDetailKyBinding((ConstraintLayout) rootView, binding_bar,
          ivIcon, lt1, lt2, lt3, lt4, tvAmount, tvBalance, tvMode, tvTime, tvTime2, tvTradeType,
          tvWallet, vDivide1, vDivide2);
    }
    // Reached only through a break, so id still holds the resource whose lookup returned null;
    // getResourceName turns it into the readable package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
