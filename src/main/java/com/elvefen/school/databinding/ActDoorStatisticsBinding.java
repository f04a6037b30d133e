/*
 * Gives typed access to the views of the act_door_statistics layout, so callers never look them up
 * by id themselves. Both inflate overloads end in bind, which searches the root for each required
 * child in a fixed order. If one is absent, bind throws an exception naming it; otherwise it
 * passes every view to the private constructor. The fields are final and set only there, so an
 * instance exists only when every listed view was found. The root must be a LinearLayoutCompat,
 * because bind casts it to that type.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActDoorStatisticsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The header is held as its own nested binding, built in bind from the bar view, so its inner
   * views are reached through this field rather than through this class.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final LinearLayoutCompat llTimeSelect;

  @NonNull
  public final RadioGroup rgTime;

  /**
   * Each of the four buttons is a separate required lookup in bind, so dropping any one from the
   * layout makes bind throw even if the other three and rgTime are present.
   */
  @NonNull
  public final AppCompatRadioButton rgTimeRb1;

  @NonNull
  public final AppCompatRadioButton rgTimeRb2;

  @NonNull
  public final AppCompatRadioButton rgTimeRb3;

  @NonNull
  public final AppCompatRadioButton rgTimeRb4;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  private ActDoorStatisticsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnConfirm,
      @NonNull LinearLayoutCompat llTimeSelect, @NonNull RadioGroup rgTime,
      @NonNull AppCompatRadioButton rgTimeRb1, @NonNull AppCompatRadioButton rgTimeRb2,
      @NonNull AppCompatRadioButton rgTimeRb3, @NonNull AppCompatRadioButton rgTimeRb4,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartLayout,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnConfirm = btnConfirm;
    this.llTimeSelect = llTimeSelect;
    this.rgTime = rgTime;
    this.rgTimeRb1 = rgTimeRb1;
    this.rgTimeRb2 = rgTimeRb2;
    this.rgTimeRb3 = rgTimeRb3;
    this.rgTimeRb4 = rgTimeRb4;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // The return type is narrowed to LinearLayoutCompat, matching the cast in bind, so callers can
    // use layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ActDoorStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so params
    // declared on the root element are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDoorStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the parent only shapes layout params; attaching happens
    // below. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_door_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDoorStatisticsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step overwrites id before its lookup, so when several views are absent only the first
    // in this order, starting with bar, is named in the exception.
    missingId: {
      id = R.id.bar;
      // Kept as a plain View, because it is only handed to CommonHeaderLayoutBinding.bind to build
      // the nested binding.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView and returns a generic result. It is
      // cast to the variable's declared type, so a view with this id but another class throws
      // ClassCastException here instead of returning null.
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayoutCompat llTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rg_time_rb1;
      AppCompatRadioButton rgTimeRb1 = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeRb1 == null) {
        break missingId;
      }

      id = R.id.rg_time_rb2;
      AppCompatRadioButton rgTimeRb2 = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeRb2 == null) {
        break missingId;
      }

      id = R.id.rg_time_rb3;
      AppCompatRadioButton rgTimeRb3 = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeRb3 == null) {
        break missingId;
      }

      id = R.id.rg_time_rb4;
      AppCompatRadioButton rgTimeRb4 = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeRb4 == null) {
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

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayoutCompat.
      return new ActDoorStatisticsBinding((LinearLayoutCompat) rootView, barBinding, btnConfirm,
          llTimeSelect, rgTime, rgTimeRb1, rgTimeRb2, rgTimeRb3, rgTimeRb4, rv, smartLayout,
          tvEndTime, tvStartTime);
    }
    // getResourceName turns the numeric id into its full name for the message. For example, a
    // missing rv gives the app package followed by :id/rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
