/*
 * Binds the act_trade_record_ky layout into one object with a typed public field for each of
 * twelve children, one of them a header binding, and the ConstraintLayout root behind getRoot.
 * Both inflate overloads inflate without attaching, optionally add the root to parent, then call
 * bind. bind looks up each child by id in field order and wraps bar in a
 * CommonHeaderLayout2Binding. The object is built only if every lookup returns a view; otherwise a
 * NullPointerException names the first id that was not found. The binding only holds references
 * and does no work with the RecyclerView or refresh layout.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActTradeRecordKyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderLayout2Binding bar;

  /**
   * Guideline children are required like any other view, so removing either guideline from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayoutCompat ltTime;

  /**
   * A ConstraintLayout nested below the root; it is found by its own id, not through the root's
   * type.
   */
  @NonNull
  public final ConstraintLayout ltTop;

  @NonNull
  public final LinearLayoutCompat ltType;

  @NonNull
  public final LinearLayoutCompat ltWallet;

  /**
   * Exposed as-is; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final AppCompatTextView tvWallet;

  private ActTradeRecordKyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull LinearLayoutCompat ltTime,
      @NonNull ConstraintLayout ltTop, @NonNull LinearLayoutCompat ltType,
      @NonNull LinearLayoutCompat ltWallet, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvType, @NonNull AppCompatTextView tvWallet) {
    this.rootView = rootView;
    this.bar = bar;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ltTime = ltTime;
    this.ltTop = ltTop;
    this.ltType = ltType;
    this.ltWallet = ltWallet;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTradeRecordKyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTradeRecordKyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, while parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.act_trade_record_ky, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a root already added to parent can still fail binding.
    return bind(root);
  }

  @NonNull
  public static ActTradeRecordKyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null result breaks to the throw below with id still set; e.g. a missing lt_type stops
    // the lookups before lt_wallet, rv and the rest.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // bar is the only child wrapped in a nested binding; the others are stored as the view types
      // their lookups declare.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.lt_time;
      LinearLayoutCompat ltTime = ViewBindings.findChildViewById(rootView, id);
      if (ltTime == null) {
        break missingId;
      }

      id = R.id.lt_top;
      ConstraintLayout ltTop = ViewBindings.findChildViewById(rootView, id);
      if (ltTop == null) {
        break missingId;
      }

      id = R.id.lt_type;
      LinearLayoutCompat ltType = ViewBindings.findChildViewById(rootView, id);
      if (ltType == null) {
        break missingId;
      }

      id = R.id.lt_wallet;
      LinearLayoutCompat ltWallet = ViewBindings.findChildViewById(rootView, id);
      if (ltWallet == null) {
        break missingId;
      }

      id = R.id.rv;
      // A child with this id but of another class throws ClassCastException at this assignment
      // rather than reaching the null check.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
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

      id = R.id.tv_wallet;
      AppCompatTextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeeded; the root cast requires a ConstraintLayout.
      return new ActTradeRecordKyBinding((ConstraintLayout) rootView, binding_bar, guideline1,
          guideline2, ltTime, ltTop, ltType, ltWallet, rv, smartLayout, tvTime, tvType, tvWallet);
    }
    // getResourceName turns the stored int back into its package:type/name form for the message,
    // e.g. the name for R.id.tv_wallet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
