/*
 * Binds the item_appointment_home layout and exposes a list view, two round buttons and two text
 * views found inside it. Both inflate overloads create the view and then delegate to bind, which
 * does all the lookups. bind checks the five child ids one after another and returns a filled
 * binding only when all of them resolve. If any lookup fails, it throws instead, so a caller never
 * gets a binding with null fields.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemAppointmentHomeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * Only the view reference is held here. No adapter or layout manager is set in this class, so
   * the caller must configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final QMUIRoundButton tvAppointment;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final QMUIRoundButton tvTopTime;

  private ItemAppointmentHomeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RecyclerView rvChild, @NonNull QMUIRoundButton tvAppointment,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTip,
      @NonNull QMUIRoundButton tvTopTime) {
    this.rootView = rootView;
    this.rvChild = rvChild;
    this.tvAppointment = tvAppointment;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTopTime = tvTopTime;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no parent-derived layout params and is never attached.
    // The caller adds it to a container, if needed, after this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and attaching is left to the explicit addView below. This
    // keeps a single attach path for both cases.
    View root = inflater.inflate(R.layout.item_appointment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, which skips
    // the constructor.
    missingId: {
      // Lookups run in this order. If both rv_child and tv_name are absent, for example, only
      // rv_child is reported because the first break ends the search.
      id = R.id.rv_child;
      RecyclerView rvChild = ViewBindings.findChildViewById(rootView, id);
      if (rvChild == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      QMUIRoundButton tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_top_time;
      QMUIRoundButton tvTopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTime == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null values. The root must also be a
      // QMUIRoundLinearLayout, or the cast throws.
      return new ItemAppointmentHomeBinding((QMUIRoundLinearLayout) rootView, rvChild,
          tvAppointment, tvName, tvTip, tvTopTime);
    }
    // id still holds the value that failed, and its resource name is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
