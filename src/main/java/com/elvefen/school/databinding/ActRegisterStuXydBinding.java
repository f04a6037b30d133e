/*
 * Binds the views of the act_register_stu_xyd layout into one object whose public final fields
 * give typed access to its children. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order and wraps the bar child in its own CommonHeaderLayout2Binding. The
 * private constructor runs only after every lookup has returned a view. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource id, so a
 * returned binding never holds a null field. The object holds nothing beyond these references.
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

public final class ActRegisterStuXydBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but the nested binding that bind builds from the child with id bar; the header's
   * own views are reached through it.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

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
  public final AppCompatImageView ivArrow;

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
  public final ConstraintLayout lt5;

  @NonNull
  public final AppCompatTextView tvClassName;

  @NonNull
  public final AppCompatTextView tvGradeName;

  @NonNull
  public final AppCompatTextView tvSchName;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActRegisterStuXydBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnConfirm,
      @NonNull AppCompatEditText etAccountId, @NonNull AppCompatEditText etStuName,
      @NonNull AppCompatImageView ic1, @NonNull AppCompatImageView ic2,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivArrow2,
      @NonNull AppCompatImageView ivArrow3, @NonNull ConstraintLayout lt1,
      @NonNull ConstraintLayout lt2, @NonNull ConstraintLayout lt3, @NonNull ConstraintLayout lt4,
      @NonNull ConstraintLayout lt5, @NonNull AppCompatTextView tvClassName,
      @NonNull AppCompatTextView tvGradeName, @NonNull AppCompatTextView tvSchName) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnConfirm = btnConfirm;
    this.etAccountId = etAccountId;
    this.etStuName = etStuName;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.lt1 = lt1;
    this.lt2 = lt2;
    this.lt3 = lt3;
    this.lt4 = lt4;
    this.lt5 = lt5;
    this.tvClassName = tvClassName;
    this.tvGradeName = tvGradeName;
    this.tvSchName = tvSchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root's own layout_
   * attributes have no container to be resolved against.
   */
  @NonNull
  public static ActRegisterStuXydBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout parameters come from it, but with attachToRoot
   * false so the inflater returns the layout root rather than parent; attachToParent true needs a
   * non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ActRegisterStuXydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_register_stu_xyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing an expected child throws here even though
    // its root may already sit in parent.
    return bind(root);
  }

  /**
   * rootView is expected to be the layout's root: on success it is cast to ConstraintLayout, so
   * another root type throws ClassCastException, and children are found anywhere below it by id.
   */
  @NonNull
  public static ActRegisterStuXydBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, so later views are not
    // looked up; e.g. if btn_confirm is missing, bar has already been bound and et_account_id
    // onward are skipped.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar child is held as a plain View until it is wrapped here, since the field exposes
      // its binding rather than the view.
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_account_id;
      // The declared type of the variable decides the cast on the returned view, so a child with
      // this id but another view class throws ClassCastException here rather than returning null.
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

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.lt5;
      ConstraintLayout lt5 = ViewBindings.findChildViewById(rootView, id);
      if (lt5 == null) {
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

      id = R.id.tv_sch_name;
      AppCompatTextView tvSchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchName == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the root plus those 17 values fill the 18
      // constructor parameters in field order.
      return new ActRegisterStuXydBinding((ConstraintLayout) rootView, binding_bar, btnConfirm,
          etAccountId, etStuName, ic1, ic2, ivArrow, ivArrow2, ivArrow3, lt1, lt2, lt3, lt4, lt5,
          tvClassName, tvGradeName, tvSchName);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.elvefen.school:id/btn_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
