/*
 * Holds references to the views of one inflated layout, including text inputs, a confirm button
 * and a header, so screen code can use them directly. Either inflate overload produces the root
 * view and passes it to bind. bind finds each required id in turn, converts the header into a
 * nested binding, and builds the instance only once every view exists. Otherwise it throws an
 * exception that names the first missing id. No state is kept beyond the final view fields set
 * once by the private constructor.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * An instance only exists after bind has found every listed view, so callers never need to
 * null-check these fields.
 */
public final class ActUpdateAccountKyBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The header is exposed as its own binding, so its inner views are reached as bar's fields
   * rather than here.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  /**
   * The button type comes from the QMUI library, so the layout must declare that exact widget
   * class for btn_confirm.
   */
  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final AppCompatEditText etAccountId;

  @NonNull
  public final AppCompatEditText etStuName;

  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic2;

  @NonNull
  public final AppCompatImageView ivArrow2;

  @NonNull
  public final AppCompatImageView ivArrow3;

  @NonNull
  public final ConstraintLayout lt1;

  @NonNull
  public final ConstraintLayout lt2;

  @NonNull
  public final ConstraintLayout lt3;

  @NonNull
  public final ConstraintLayout lt4;

  @NonNull
  public final AppCompatTextView tvClassName;

  @NonNull
  public final AppCompatTextView tvGradeName;

  /**
   * Private and reached only from bind, so every argument has already passed its null check.
   */
  private ActUpdateAccountKyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnConfirm,
      @NonNull AppCompatEditText etAccountId, @NonNull AppCompatEditText etStuName,
      @NonNull AppCompatImageView ic1, @NonNull AppCompatImageView ic2,
      @NonNull AppCompatImageView ivArrow2, @NonNull AppCompatImageView ivArrow3,
      @NonNull ConstraintLayout lt1, @NonNull ConstraintLayout lt2, @NonNull ConstraintLayout lt3,
      @NonNull ConstraintLayout lt4, @NonNull AppCompatTextView tvClassName,
      @NonNull AppCompatTextView tvGradeName) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnConfirm = btnConfirm;
    this.etAccountId = etAccountId;
    this.etStuName = etStuName;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.lt1 = lt1;
    this.lt2 = lt2;
    this.lt3 = lt3;
    this.lt4 = lt4;
    this.tvClassName = tvClassName;
    this.tvGradeName = tvGradeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateAccountKyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no parent LayoutParams are generated for the root at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateAccountKyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that attaching happens in one place below; a null
    // parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.act_update_account_ky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built the same way for attached and detached roots.
    return bind(root);
  }

  @NonNull
  public static ActUpdateAccountKyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The id variable is updated before each lookup, so after a break it identifies exactly the
      // view that was not found.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Converts the header subtree into its own binding type before the remaining lookups run.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      // Lookups go in this order, so when both btn_confirm and tv_grade_name are missing, the
      // exception names btn_confirm.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_account_id;
      AppCompatEditText etAccountId = ViewBindings.findChildViewById(rootView, id);
      if (etAccountId == null) {
        break missingId;
      }

      id = R.id.et_stu_name;
      AppCompatEditText etStuName = ViewBindings.findChildViewById(rootView, id);
      if (etStuName == null) {
        break missingId;
      }

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      AppCompatImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      AppCompatImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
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

      id = R.id.tv_class_name;
      AppCompatTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      AppCompatTextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // line throws ClassCastException instead of the missing-view error.
      return new ActUpdateAccountKyBinding((ConstraintLayout) rootView, binding_bar, btnConfirm,
          etAccountId, etStuName, ic1, ic2, ivArrow2, ivArrow3, lt1, lt2, lt3, lt4, tvClassName,
          tvGradeName);
    }
    // Reached only after a break; the numeric id is turned into its package:type/name resource
    // string so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
