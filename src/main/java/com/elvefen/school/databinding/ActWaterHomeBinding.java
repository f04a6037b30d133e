/*
 * Binds the act_water_home layout to typed final fields for its header, scan button and
 * RecyclerView. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * every required child under the root and constructs the binding only if none is missing;
 * otherwise it throws instead of returning. The cast in bind requires the root to be a
 * ConstraintLayout.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActWaterHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Header binding created from the view with id bar, so callers get the header's typed binding
   * rather than a plain View.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final QMUIRoundButton btnScan;

  @NonNull
  public final RecyclerView rv;

  private ActWaterHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnScan,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnScan = btnScan;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWaterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params to the inflated root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWaterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; passing true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.act_water_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWaterHomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups run bar, btn_scan, rv. The first null breaks out, so only that one id is reported
    // even if later ones are absent too.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.btn_scan;
      QMUIRoundButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActWaterHomeBinding((ConstraintLayout) rootView, binding_bar, btnScan, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
