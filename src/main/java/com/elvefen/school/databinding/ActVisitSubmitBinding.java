/*
 * Connects the act_visit_submit layout to typed fields. These are three AppCompatEditText inputs,
 * two RadioButton views, a RelativeLayout, a QMUIAlphaButton, a text view and a header binding.
 * inflate builds the layout and passes the root to bind. bind looks up the nine ids in declaration
 * order and throws on the first absent one, so every public field of an instance refers to a found
 * view. The class only holds references; it sets no text, listeners or checked state.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public final class ActVisitSubmitBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayoutCompat; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding created from the child with id bar; the header's inner views are reached
   * through it.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final AppCompatEditText etIdNumber;

  @NonNull
  public final AppCompatEditText etPerson;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * The two radio buttons are bound as separate fields. Nothing here groups them or requires that
   * either one is checked.
   */
  @NonNull
  public final RadioButton rbVisitStudent;

  @NonNull
  public final RadioButton rbVisitTeacher;

  @NonNull
  public final RelativeLayout rlTimeSelect;

  /**
   * Despite the tv prefix, this field is typed QMUIAlphaButton, so code using it works with that
   * button class.
   */
  @NonNull
  public final QMUIAlphaButton tvSubmit;

  @NonNull
  public final AppCompatTextView tvVisitTime;

  /**
   * Private, and called only from bind once all nine lookups have returned non-null views.
   */
  private ActVisitSubmitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull AppCompatEditText etIdNumber,
      @NonNull AppCompatEditText etPerson, @NonNull AppCompatEditText etPhone,
      @NonNull RadioButton rbVisitStudent, @NonNull RadioButton rbVisitTeacher,
      @NonNull RelativeLayout rlTimeSelect, @NonNull QMUIAlphaButton tvSubmit,
      @NonNull AppCompatTextView tvVisitTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.etIdNumber = etIdNumber;
    this.etPerson = etPerson;
    this.etPhone = etPhone;
    this.rbVisitStudent = rbVisitStudent;
    this.rbVisitTeacher = rbVisitTeacher;
    this.rlTimeSelect = rlTimeSelect;
    this.tvSubmit = tvSubmit;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVisitSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it receives the view through
   * addView.
   */
  @NonNull
  public static ActVisitSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that bind works on the layout's own root.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.act_visit_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayoutCompat passes every lookup but fails at the cast in the
   * return statement.
   */
  @NonNull
  public static ActVisitSubmitBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view itself is dropped after this; only its binding goes into the new instance.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.et_id_number;
      AppCompatEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_person;
      AppCompatEditText etPerson = ViewBindings.findChildViewById(rootView, id);
      if (etPerson == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rb_visit_student;
      RadioButton rbVisitStudent = ViewBindings.findChildViewById(rootView, id);
      if (rbVisitStudent == null) {
        break missingId;
      }

      id = R.id.rb_visit_teacher;
      RadioButton rbVisitTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rbVisitTeacher == null) {
        break missingId;
      }

      id = R.id.rl_time_select;
      RelativeLayout rlTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSelect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      QMUIAlphaButton tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      AppCompatTextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the argument order must match the private
      // constructor.
      return new ActVisitSubmitBinding((LinearLayoutCompat) rootView, barBinding, etIdNumber,
          etPerson, etPhone, rbVisitStudent, rbVisitTeacher, rlTimeSelect, tvSubmit, tvVisitTime);
    }
    // id holds the last id assigned before the break, so the message names exactly the first
    // missing view, e.g. ending in ":id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
