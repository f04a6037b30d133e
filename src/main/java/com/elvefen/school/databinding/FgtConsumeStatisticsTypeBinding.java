/*
 * Wraps the inflated fgt_consume_statistics_type layout in one object with a typed field for each
 * view that callers need. Either inflate overload inflates the layout and passes its root to bind,
 * and bind can also be called alone on a view that is already inflated. bind looks up every id in
 * a fixed order and calls the private constructor only when all of them are found, so every field
 * holds a view or a nested binding. The first id it cannot find ends the lookup with a
 * NullPointerException that names it.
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
import com.ky.libBase.databinding.ViewEmptyBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgtConsumeStatisticsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRoundLinearLayout layoutContent;

  /**
   * Holds a binding for the included section rather than a view, so that section's own children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final ViewEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayoutCompat llTimeSelect;

  @NonNull
  public final RadioGroup rgTime;

  /**
   * The four buttons are kept as separate fields alongside rgTime, so each one can be reached
   * directly as well as through the group.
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

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded.
   */
  private FgtConsumeStatisticsTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull QMUIRoundLinearLayout layoutContent,
      @NonNull ViewEmptyBinding layoutEmpty, @NonNull LinearLayoutCompat llTimeSelect,
      @NonNull RadioGroup rgTime, @NonNull AppCompatRadioButton rgTimeRb1,
      @NonNull AppCompatRadioButton rgTimeRb2, @NonNull AppCompatRadioButton rgTimeRb3,
      @NonNull AppCompatRadioButton rgTimeRb4, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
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
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtConsumeStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so layout_ attributes on
    // the root element have nothing to resolve against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtConsumeStatisticsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when the caller wants to attach. The parent is still used to build the
    // root's layout params, and the inflater returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fgt_consume_statistics_type, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FgtConsumeStatisticsTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_content;
      QMUIRoundLinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // The included layout is looked up as a plain View and then wrapped by its own binding, so
      // any check on its children happens in that bind call rather than here.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      ViewEmptyBinding binding_layoutEmpty = ViewEmptyBinding.bind(layoutEmpty);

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

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayoutCompat, for example
      // when bind is handed a view from some other layout.
      return new FgtConsumeStatisticsTypeBinding((LinearLayoutCompat) rootView, btnConfirm,
          layoutContent, binding_layoutEmpty, llTimeSelect, rgTime, rgTimeRb1, rgTimeRb2,
          rgTimeRb3, rgTimeRb4, rv, smartLayout, tvEndTime, tvStartTime, tvTime);
    }
    // Reached only through a break, so id holds the first absent id in lookup order. If
    // btn_confirm and rv were both missing, btn_confirm would be reported, as a package:type/name
    // string ending in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
