/*
 * Connects the act_wallet_manager layout to typed fields. These are a header binding, a
 * QMUIRoundButton, an AppCompatEditText, a SmartRefreshLayout and seven text views, all resolved
 * by id. Callers either inflate the layout, which then calls bind on the new root, or call bind on
 * an existing root. bind checks the eleven ids in a fixed order and throws on the first absent
 * one, naming it by resource name. The fields are final and are set once by the private
 * constructor. The class holds references only and changes no view state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActWalletManagerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayoutCompat; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a CommonHeaderLayoutBinding created from the child with id bar; the bar view itself is
   * not kept.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvNameWallet1;

  @NonNull
  public final AppCompatTextView tvNameWallet2;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTopTip;

  @NonNull
  public final AppCompatTextView tvWallet1;

  @NonNull
  public final AppCompatTextView tvWallet2;

  /**
   * Only bind constructs this, after each of the eleven lookups has produced a non-null view.
   */
  private ActWalletManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnConfirm,
      @NonNull AppCompatEditText et, @NonNull SmartRefreshLayout smartLayout,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvNameWallet1,
      @NonNull AppCompatTextView tvNameWallet2, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTopTip, @NonNull AppCompatTextView tvWallet1,
      @NonNull AppCompatTextView tvWallet2) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnConfirm = btnConfirm;
    this.et = et;
    this.smartLayout = smartLayout;
    this.tvBalance = tvBalance;
    this.tvNameWallet1 = tvNameWallet1;
    this.tvNameWallet2 = tvNameWallet2;
    this.tvTip = tvTip;
    this.tvTopTip = tvTopTip;
    this.tvWallet1 = tvWallet1;
    this.tvWallet2 = tvWallet2;
  }

  /**
   * Returns the bound root. After the one-argument inflate it has no parent yet, and the caller
   * must attach it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent's layout params.
   */
  @NonNull
  public static ActWalletManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it
   * directly.
   */
  @NonNull
  public static ActWalletManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the value returned is the layout's own root rather than parent.
    // That keeps the root type that bind casts to.
    View root = inflater.inflate(R.layout.act_wallet_manager, parent, false);
    // The view is added before binding, so a missing-view exception still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, with both
   * tv_tip and tv_wallet2 absent, only tv_tip is named.
   */
  @NonNull
  public static ActWalletManagerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // A break from inside this block skips the return and reaches the throw with id set to the
    // lookup that failed.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The nested binding is built right after bar is found, before the remaining ids are
      // checked.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      id = R.id.tv_name_wallet1;
      AppCompatTextView tvNameWallet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWallet1 == null) {
        break missingId;
      }

      id = R.id.tv_name_wallet2;
      AppCompatTextView tvNameWallet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameWallet2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      AppCompatTextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_wallet1;
      AppCompatTextView tvWallet1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet1 == null) {
        break missingId;
      }

      id = R.id.tv_wallet2;
      AppCompatTextView tvWallet2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet2 == null) {
        break missingId;
      }

      // All eleven views were found. The root is cast here, so a non-LinearLayoutCompat root fails
      // only at this point.
      return new ActWalletManagerBinding((LinearLayoutCompat) rootView, barBinding, btnConfirm, et,
          smartLayout, tvBalance, tvNameWallet1, tvNameWallet2, tvTip, tvTopTip, tvWallet1,
          tvWallet2);
    }
    // getResourceName converts the int id into a readable name such as one ending in
    // ":id/btn_confirm" for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
