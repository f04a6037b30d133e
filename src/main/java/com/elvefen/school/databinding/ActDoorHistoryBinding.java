/*
 * Gives typed access to the act_door_history layout under a LinearLayoutCompat root: a header
 * binding, a confirm QMUIRoundButton, an inner LinearLayoutCompat, a RadioGroup with four
 * AppCompatRadioButtons, a RecyclerView, a SmartRefreshLayout and two text views. Both inflate
 * overloads end in bind. bind finds all twelve children by id in a fixed order and calls the
 * private constructor only when every lookup succeeds, so no public field is ever null. The first
 * id it cannot find stops the lookups and becomes the subject of a NullPointerException.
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

public final class ActDoorHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final LinearLayoutCompat llTimeSelect;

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

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Private, so instances come only from bind, with every argument already checked for null.
   */
  private ActDoorHistoryBinding(@NonNull LinearLayoutCompat rootView,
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
    return rootView;
  }

  @NonNull
  public static ActDoorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root is returned detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDoorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root instead of the parent, which
    // bind must receive.
    View root = inflater.inflate(R.layout.act_door_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDoorHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Every failed lookup breaks out of this block to the throw; the return inside is reached only
    // when all twelve views exist.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header View is wrapped in its own binding at once, and that binding goes to the
      // constructor.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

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

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rg_time_rb1;
      // Looked up from rootView directly rather than through rgTime, so the button must still sit
      // somewhere under the root.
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
      // Final lookup: if only tv_start_time is absent, the eleven earlier views were found and the
      // error names tv_start_time.
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat, even if every child
      // was found.
      return new ActDoorHistoryBinding((LinearLayoutCompat) rootView, binding_bar, btnConfirm,
          llTimeSelect, rgTime, rgTimeRb1, rgTimeRb2, rgTimeRb3, rgTimeRb4, rv, smartLayout,
          tvEndTime, tvStartTime);
    }
    // id holds the last lookup tried, which is the one that failed; getResourceName gives its
    // readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
