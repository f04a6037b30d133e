/*
 * Binds the item_appointment_my layout and keeps typed references to nine descendants: a round
 * relative layout, a round button and seven text views. The inflate overloads create the view and
 * pass it to bind, and bind is also callable on a view inflated elsewhere. bind resolves the nine
 * ids strictly in sequence and returns only when all of them are present. Otherwise it throws an
 * exception naming the first id that was absent. Every field is final and set once in the private
 * constructor, so a binding always reflects the single view tree it was made from.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ItemAppointmentMyBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * This is held as a QMUIRoundRelativeLayout, so the matching element in the layout must be of
   * that class. A different class would make the assignment in bind fail.
   */
  @NonNull
  public final QMUIRoundRelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvAppointmentTime;

  @NonNull
  public final AppCompatTextView tvLast;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Unlike the other tv fields, this one is typed as QMUIRoundButton, not AppCompatTextView. Code
   * using it must rely on that type.
   */
  @NonNull
  public final QMUIRoundButton tvTime1;

  @NonNull
  public final AppCompatTextView tvTime2;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that no
   * argument is null.
   */
  private ItemAppointmentMyBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundRelativeLayout rlTop, @NonNull AppCompatTextView tvAppointmentTime,
      @NonNull AppCompatTextView tvLast, @NonNull AppCompatTextView tvPerson,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvStatus, @NonNull QMUIRoundButton tvTime1,
      @NonNull AppCompatTextView tvTime2) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvLast = tvLast;
    this.tvPerson = tvPerson;
    this.tvReason = tvReason;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attaching. The caller receives a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself. When it is needed, attaching
    // happens only once, through addView below.
    View root = inflater.inflate(R.layout.item_appointment_my, parent, false);
    if (attachToParent) {
      // This is skipped when attachToParent is false. When it is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentMyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup exit early to the shared error path without nesting nine
    // if statements.
    missingId: {
      // rl_top is checked first. If it is absent, none of the later eight ids are looked up at
      // all.
      id = R.id.rl_top;
      QMUIRoundRelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      AppCompatTextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_last;
      AppCompatTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_person;
      AppCompatTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      QMUIRoundButton tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several adjacent
      // parameters share the AppCompatTextView type, so a swap would still compile.
      return new ItemAppointmentMyBinding((QMUIRoundLinearLayout) rootView, rlTop, tvAppointmentTime,
          tvLast, tvPerson, tvReason, tvSign, tvStatus, tvTime1, tvTime2);
    }
    // This is reached only after a break. id is the last value assigned, which is the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
