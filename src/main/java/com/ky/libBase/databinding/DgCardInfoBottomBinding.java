/*
 * Binds the dg_card_info_bottom layout: a QMUIRoundLinearLayout root holding a confirm button and
 * a RecyclerView. inflate creates the tree and hands it to bind. bind looks up each child by ID
 * and either returns a binding with every field set or throws, naming the first missing ID.
 */
package com.ky.libBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.libBase.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DgCardInfoBottomBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final RecyclerView rv;

  private DgCardInfoBottomBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgCardInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgCardInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root comes back instead of parent. The root is added to
    // parent here only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.dg_card_info_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgCardInfoBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. For example, with btn_confirm present and rv absent, id is R.id.rv when the
    // block exits.
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DgCardInfoBottomBinding((QMUIRoundLinearLayout) rootView, btnConfirm, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
