/*
 * Gives typed access to the act_affection_add layout: a header, two QMUIRoundButton views
 * (btn_delete, btn_save) and two AppCompatEditText fields (et1, et2) under a LinearLayoutCompat
 * root. inflate builds the view tree and passes its root to bind. bind looks up the five children
 * in a fixed order and constructs the binding only when all are found. Callers reach the root
 * through getRoot and the children through the public final fields.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActAffectionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnDelete;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final AppCompatEditText et1;

  @NonNull
  public final AppCompatEditText et2;

  private ActAffectionAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnDelete,
      @NonNull QMUIRoundButton btnSave, @NonNull AppCompatEditText et1,
      @NonNull AppCompatEditText et2) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.et1 = et1;
    this.et2 = et2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAffectionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAffectionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is done by addView
    // below so that bind gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.act_affection_add, parent, false);
    // Passing attachToParent true with a null parent fails at addView, so a parent is needed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAffectionAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
      // Lookups run in field order. If btn_delete and btn_save exist but et1 does not, id is
      // R.id.et1 at the break, so only et1 is reported and et2 is never checked.
      id = R.id.btn_delete;
      QMUIRoundButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.et1;
      AppCompatEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }
      id = R.id.et2;
      AppCompatEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }
      // Reached only when all five lookups returned non-null; the cast then needs the root to be a
      // LinearLayoutCompat.
      return new ActAffectionAddBinding((LinearLayoutCompat) rootView, barBinding, btnDelete,
          btnSave, et1, et2);
    }
    // getResourceName gives the "package:type/name" form, for example "com.elvefen.school:id/et2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
