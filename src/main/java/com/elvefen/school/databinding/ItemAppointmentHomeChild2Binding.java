/*
 * Binds the item_appointment_home_child2 layout, keeping its root plus the two text views found
 * under it. The inflate overloads produce the view and pass it to bind. bind uses the root itself
 * as mainLayout and then resolves the two child ids in order, throwing on the first that is
 * absent.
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
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class ItemAppointmentHomeChild2Binding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This is the same object as rootView. It is taken from the root in bind and not searched for,
   * so it can never be reported missing.
   */
  @NonNull
  public final QMUILinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemAppointmentHomeChild2Binding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout mainLayout, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentHomeChild2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentHomeChild2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointment_home_child2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentHomeChild2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the root is not a QMUILinearLayout, this cast throws ClassCastException before any
      // child lookup runs.
      QMUILinearLayout mainLayout = (QMUILinearLayout) rootView;

      // id is assigned before each lookup, so a break leaves it naming the view that could not be
      // found.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and mainLayout arguments are the same view cast twice. Both fields therefore
      // refer to one object.
      return new ItemAppointmentHomeChild2Binding((QMUILinearLayout) rootView, mainLayout, tvTime,
          tvTitle);
    }
    // When tv_time is absent, the message ends with its full resource name, for example
    // package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
