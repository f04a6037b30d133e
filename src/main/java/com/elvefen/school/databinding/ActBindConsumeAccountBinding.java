/*
 * Binds the act_bind_consume_account layout: two buttons, the etIdNumber edit field, a header
 * included under top_bar and two text views. inflate produces the tree and calls bind, which looks
 * up the IDs in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The header is looked up fourth, after the buttons and the edit field, so a missing
 * btn_cancel is reported even when the header is also missing.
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

public final class ActBindConsumeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final QMUIRoundButton btnSave;

  @NonNull
  public final AppCompatEditText etIdNumber;

  /**
   * The included header lives under top_bar rather than bar, and is kept as its wrapping binding.
   */
  @NonNull
  public final CommonHeaderLayoutBinding topBar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSchName;

  /**
   * Private. bind calls it only once all six lookups have found a view, so every field holds a
   * real view.
   */
  private ActBindConsumeAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnCancel, @NonNull QMUIRoundButton btnSave,
      @NonNull AppCompatEditText etIdNumber, @NonNull CommonHeaderLayoutBinding topBar,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSchName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etIdNumber = etIdNumber;
    this.topBar = topBar;
    this.tvName = tvName;
    this.tvSchName = tvSchName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindConsumeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindConsumeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflated root is what gets bound. The parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.act_bind_consume_account, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindConsumeAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // For example, with btn_cancel, btn_save and et_id_number present but top_bar absent, the
    // break leaves id as R.id.top_bar, and tv_name and tv_sch_name are never checked.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      QMUIRoundButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_id_number;
      AppCompatEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding binding_topBar = CommonHeaderLayoutBinding.bind(topBar);

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sch_name;
      AppCompatTextView tvSchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchName == null) {
        break missingId;
      }

      return new ActBindConsumeAccountBinding((LinearLayoutCompat) rootView, btnCancel, btnSave,
          etIdNumber, binding_topBar, tvName, tvSchName);
    }
    // Gives the full resource name, for example "com.elvefen.school:id/top_bar" if the header include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
