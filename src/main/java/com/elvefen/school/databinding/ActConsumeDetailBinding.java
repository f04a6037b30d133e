/*
 * Binds the act_consume_detail layout to a typed holder of its nine required children and its
 * LinearLayoutCompat root. inflate creates the tree and passes it to bind. bind finds each child
 * by id in a fixed order, wraps the included header in its own binding, and either builds the
 * holder or throws a NullPointerException that names the first id it could not find.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;

public final class ActConsumeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a nested binding for the included header rather than a plain view.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final RelativeLayout rlCostTime;

  @NonNull
  public final RelativeLayout rlDebitTime;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvDebitTime;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvXf;

  /**
   * Reached only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActConsumeDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull RelativeLayout rlCostTime,
      @NonNull RelativeLayout rlDebitTime, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvDebitTime, @NonNull AppCompatTextView tvPosition,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvType,
      @NonNull AppCompatTextView tvXf) {
    this.rootView = rootView;
    this.bar = bar;
    this.rlCostTime = rlCostTime;
    this.rlDebitTime = rlDebitTime;
    this.tvBalance = tvBalance;
    this.tvDebitTime = tvDebitTime;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvXf = tvXf;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConsumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConsumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps LayoutInflater from attaching the root; attaching, if asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.act_consume_detail, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActConsumeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      // A null result means the id is not under the root; the root itself is not searched, so an
      // id set on the root alone still counts as missing.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Any exception from the nested header bind propagates unchanged, before the remaining ids
      // are checked.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      // Lookups follow alphabetical id order from bar to tv_xf, so if rl_debit_time and tv_type
      // are both missing, only rl_debit_time is reported.
      id = R.id.rl_cost_time;
      RelativeLayout rlCostTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCostTime == null) {
        break missingId;
      }

      id = R.id.rl_debit_time;
      RelativeLayout rlDebitTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDebitTime == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_debit_time;
      AppCompatTextView tvDebitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitTime == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_xf;
      AppCompatTextView tvXf = ViewBindings.findChildViewById(rootView, id);
      if (tvXf == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties this binding to a layout whose root has that type; a
      // different root type throws ClassCastException.
      return new ActConsumeDetailBinding((LinearLayoutCompat) rootView, binding_bar, rlCostTime,
          rlDebitTime, tvBalance, tvDebitTime, tvPosition, tvTime, tvType, tvXf);
    }
    // id keeps the value set just before the failed lookup, so the message names exactly that
    // view, for example an entry ending in id/tv_position.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
