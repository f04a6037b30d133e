/*
 * Gives typed access to the act_door_attend layout under a LinearLayoutCompat root: a header
 * binding, three QMUIRoundButtons, two QMUILinearLayouts, a RecyclerView and a SmartRefreshLayout.
 * inflate builds the view tree and passes its root to bind. bind finds each child by id in
 * declaration order and builds the instance through the private constructor only after all eight
 * lookups succeed. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActDoorAttendBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnBeforeDay;

  /**
   * Typed QMUILinearLayout rather than a button class, so click handling goes through the View
   * API.
   */
  @NonNull
  public final QMUILinearLayout btnHistory;

  @NonNull
  public final QMUIRoundButton btnNextDay;

  @NonNull
  public final QMUIRoundButton btnSelectTime;

  @NonNull
  public final QMUILinearLayout btnStatistics;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ActDoorAttendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnBeforeDay,
      @NonNull QMUILinearLayout btnHistory, @NonNull QMUIRoundButton btnNextDay,
      @NonNull QMUIRoundButton btnSelectTime, @NonNull QMUILinearLayout btnStatistics,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnBeforeDay = btnBeforeDay;
    this.btnHistory = btnHistory;
    this.btnNextDay = btnNextDay;
    this.btnSelectTime = btnSelectTime;
    this.btnStatistics = btnStatistics;
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDoorAttendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDoorAttendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; the parent only lends its layout
    // params here.
    View root = inflater.inflate(R.layout.act_door_attend, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDoorAttendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Any missing view breaks here to the throw; only a fully found set reaches the return inside.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The raw header View is wrapped at once; the binding, not the View, goes to the
      // constructor.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_before_day;
      QMUIRoundButton btnBeforeDay = ViewBindings.findChildViewById(rootView, id);
      if (btnBeforeDay == null) {
        break missingId;
      }

      id = R.id.btn_history;
      QMUILinearLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_next_day;
      QMUIRoundButton btnNextDay = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDay == null) {
        break missingId;
      }

      id = R.id.btn_select_time;
      QMUIRoundButton btnSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTime == null) {
        break missingId;
      }

      id = R.id.btn_statistics;
      QMUILinearLayout btnStatistics = ViewBindings.findChildViewById(rootView, id);
      if (btnStatistics == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      // Casts rootView to LinearLayoutCompat, throwing ClassCastException for any other root type.
      return new ActDoorAttendBinding((LinearLayoutCompat) rootView, binding_bar, btnBeforeDay,
          btnHistory, btnNextDay, btnSelectTime, btnStatistics, rv, smartLayout);
    }
    // Example: if btn_before_day and btn_history are found but btn_next_day is not, id still holds
    // btn_next_day and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
