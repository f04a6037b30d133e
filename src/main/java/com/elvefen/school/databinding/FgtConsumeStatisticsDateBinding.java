/*
 * Gives typed access to the fgt_consume_statistics_date layout. It holds a confirm button, a
 * time-select container, two radio groups with three and four buttons, a RecyclerView, a
 * SmartRefreshLayout, and start and end time text views. The inflate overloads inflate the layout
 * and pass the root to bind, which resolves all fifteen children under it and only then calls the
 * private constructor. The root is cast to LinearLayoutCompat, so any other root type fails in
 * bind even when every child exists.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgtConsumeStatisticsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final LinearLayoutCompat llTimeSelect;

  /**
   * rg1 and its buttons rg1Rb1 to rg1Rb3 are separate fields, each found from the root; nothing
   * here ties the buttons to the group.
   */
  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final AppCompatRadioButton rg1Rb1;

  @NonNull
  public final AppCompatRadioButton rg1Rb2;

  @NonNull
  public final AppCompatRadioButton rg1Rb3;

  /**
   * rgTime likewise comes with four separately found buttons, rgTimeRb1 to rgTimeRb4.
   */
  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final AppCompatRadioButton rgTimeRb1;

  @NonNull
  public final AppCompatRadioButton rgTimeRb2;

  @NonNull
  public final AppCompatRadioButton rgTimeRb3;

  @NonNull
  public final AppCompatRadioButton rgTimeRb4;

  /**
   * rv and smartLayout are each looked up from the root on their own, so whether the list sits
   * inside the refresh layout depends on the layout, not on this class.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Sixteen positional parameters, seven of them AppCompatRadioButton. Swapping two arguments of
   * the same type still compiles, so the call in bind must keep this order field for field.
   */
  private FgtConsumeStatisticsDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull LinearLayoutCompat llTimeSelect,
      @NonNull RadioGroup rg1, @NonNull AppCompatRadioButton rg1Rb1,
      @NonNull AppCompatRadioButton rg1Rb2, @NonNull AppCompatRadioButton rg1Rb3,
      @NonNull RadioGroup rgTime, @NonNull AppCompatRadioButton rgTimeRb1,
      @NonNull AppCompatRadioButton rgTimeRb2, @NonNull AppCompatRadioButton rgTimeRb3,
      @NonNull AppCompatRadioButton rgTimeRb4, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llTimeSelect = llTimeSelect;
    this.rg1 = rg1;
    this.rg1Rb1 = rg1Rb1;
    this.rg1Rb2 = rg1Rb2;
    this.rg1Rb3 = rg1Rb3;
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
    return rootView;
  }

  @NonNull
  public static FgtConsumeStatisticsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtConsumeStatisticsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params; attaching happens below on request, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fgt_consume_statistics_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtConsumeStatisticsDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The fifteen lookups run in the order of the assignments below. The first null breaks out
    // with id left on it, so other missing children are not named in the same error.
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_time_select;
      LinearLayoutCompat llTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSelect == null) {
        break missingId;
      }

      id = R.id.rg1;
      RadioGroup rg1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.rg1_rb1;
      AppCompatRadioButton rg1Rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rg1Rb1 == null) {
        break missingId;
      }

      id = R.id.rg1_rb2;
      AppCompatRadioButton rg1Rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rg1Rb2 == null) {
        break missingId;
      }

      id = R.id.rg1_rb3;
      AppCompatRadioButton rg1Rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rg1Rb3 == null) {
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

      // If rg_time and its first two buttons are present but rg_time_rb3 is absent, id is
      // R.id.rg_time_rb3 at the break, and the message names rg_time_rb3.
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

      // At this point all fifteen looked-up views are non-null, which is what the @NonNull fields
      // rely on.
      return new FgtConsumeStatisticsDateBinding((LinearLayoutCompat) rootView, btnConfirm,
          llTimeSelect, rg1, rg1Rb1, rg1Rb2, rg1Rb3, rgTime, rgTimeRb1, rgTimeRb2, rgTimeRb3,
          rgTimeRb4, rv, smartLayout, tvEndTime, tvStartTime);
    }
    // Resolves the failing id to its full resource name, such as package:id/smart_layout, before
    // throwing NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
