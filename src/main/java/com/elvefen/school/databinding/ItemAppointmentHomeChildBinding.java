/*
 * Binds the item_appointment_home_child layout, holding its root and three text views. The inflate
 * overloads create the view and delegate to bind. bind reuses the root as mainLayout and looks up
 * the three child ids in a set order. It throws on the first that cannot be found, so a returned
 * binding always has every field non-null.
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

public final class ItemAppointmentHomeChildBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * This refers to the root layout itself and is not a separate child. Changing it changes
   * rootView as well.
   */
  @NonNull
  public final QMUILinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTime2;

  private ItemAppointmentHomeChildBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout mainLayout, @NonNull AppCompatTextView tvNum,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTime2) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching waits for the explicit check below so
    // that the result is the same whichever path is taken.
    View root = inflater.inflate(R.layout.item_appointment_home_child, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would call addView on null, so callers that attach
      // must pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentHomeChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as mainLayout. A root of any other type throws ClassCastException here,
      // before tv_num is searched.
      QMUILinearLayout mainLayout = (QMUILinearLayout) rootView;

      // The order tv_num, tv_time, tv_time2 decides which id is reported when several are absent:
      // the earliest one wins.
      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      AppCompatTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is cast again for the rootView field, so both layout
      // fields point at the same view.
      return new ItemAppointmentHomeChildBinding((QMUILinearLayout) rootView, mainLayout, tvNum,
          tvTime, tvTime2);
    }
    // getResourceName turns the failed numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
