/*
 * Holds the typed views of the item_recharge_online_select_amount layout: a LinearLayoutCompat
 * root, a nested LinearLayoutCompat, and amount and tip text views. bind looks up three children
 * by id and reuses the root as mainLayout, throwing on the first child that is absent. Both
 * inflate overloads end in bind.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class ItemRechargeOnlineSelectAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat ltTip;

  /**
   * Not looked up by id. bind assigns the root view itself, so this field and getRoot refer to the
   * same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvTip;

  private ItemRechargeOnlineSelectAmountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat ltTip, @NonNull LinearLayoutCompat mainLayout,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ltTip = ltTip;
    this.mainLayout = mainLayout;
    this.tvAmount = tvAmount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeOnlineSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeOnlineSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the item root. Attaching is done below, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_recharge_online_select_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeOnlineSelectAmountBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.lt_tip;
      LinearLayoutCompat ltTip = ViewBindings.findChildViewById(rootView, id);
      if (ltTip == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds lt_tip. This cast cannot lead to the
      // missing-view path; it can only throw ClassCastException if the root type differs.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemRechargeOnlineSelectAmountBinding((LinearLayoutCompat) rootView, ltTip,
          mainLayout, tvAmount, tvTip);
    }
    // id is whichever of lt_tip, tv_amount or tv_tip failed first, checked in that order.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
