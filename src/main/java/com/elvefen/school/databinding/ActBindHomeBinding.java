/*
 * Binds the act_bind_home layout, whose root is a ConstraintLayout rather than a
 * LinearLayoutCompat and whose header include uses CommonHeaderLayout2Binding. inflate builds the
 * tree and hands the root to bind. bind finds the header, btnKyAccount, btnXydAccount, layoutKy
 * and layoutXyd by ID in that order. It throws a NullPointerException naming the first absent ID
 * instead of returning a partial binding.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ActBindHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the header with CommonHeaderLayout2Binding, so its inner views come from that binding,
   * not from CommonHeaderLayoutBinding.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final QMUIRoundButton btnKyAccount;

  @NonNull
  public final QMUIRoundButton btnXydAccount;

  @NonNull
  public final QMUIRoundRelativeLayout layoutKy;

  @NonNull
  public final QMUIRoundRelativeLayout layoutXyd;

  private ActBindHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnKyAccount,
      @NonNull QMUIRoundButton btnXydAccount, @NonNull QMUIRoundRelativeLayout layoutKy,
      @NonNull QMUIRoundRelativeLayout layoutXyd) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnKyAccount = btnKyAccount;
    this.btnXydAccount = btnXydAccount;
    this.layoutKy = layoutKy;
    this.layoutXyd = layoutXyd;
  }

  /**
   * Returns the root typed as ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the bound root is always the inflated view. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_bind_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // For example, if layout_ky is absent, the break leaves id as R.id.layout_ky after the header
    // and both buttons were found, and layout_xyd is never checked.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.btn_ky_account;
      QMUIRoundButton btnKyAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnKyAccount == null) {
        break missingId;
      }

      id = R.id.btn_xyd_account;
      QMUIRoundButton btnXydAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnXydAccount == null) {
        break missingId;
      }

      id = R.id.layout_ky;
      QMUIRoundRelativeLayout layoutKy = ViewBindings.findChildViewById(rootView, id);
      if (layoutKy == null) {
        break missingId;
      }

      id = R.id.layout_xyd;
      QMUIRoundRelativeLayout layoutXyd = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyd == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // exception.
      return new ActBindHomeBinding((ConstraintLayout) rootView, binding_bar, btnKyAccount,
          btnXydAccount, layoutKy, layoutXyd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
