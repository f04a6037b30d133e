/*
 * Connects the act_appointment_detail layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which finds each required child by ID, wraps the included header view in
 * CommonHeaderLayoutBinding, and only then calls the private constructor. Callers read the views
 * through the public final fields and through getRoot. Every lookup must succeed, and the first
 * absent ID ends binding with a NullPointerException naming that ID, so a half-filled binding is
 * never returned. The fields are set once and never change afterwards.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per bound view plus the root. An instance exists only after bind has found
 * every view, so no field needs a null check.
 */
public final class ActAppointmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is not a raw View. The header found under R.id.bar is wrapped in its own binding, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final AppCompatImageView ivContentIcon;

  @NonNull
  public final QMUIRoundLinearLayout llCancel;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final QMUIRoundRelativeLayout rlContent;

  @NonNull
  public final QMUIRoundRelativeLayout rlSign;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvApplyTime;

  @NonNull
  public final AppCompatTextView tvAppointmentTime;

  @NonNull
  public final AppCompatTextView tvCancelTip;

  @NonNull
  public final AppCompatTextView tvContentReply;

  @NonNull
  public final AppCompatTextView tvContentTime;

  @NonNull
  public final AppCompatTextView tvContentTitle;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSignOutRuleTime;

  @NonNull
  public final AppCompatTextView tvSignRecord;

  @NonNull
  public final AppCompatTextView tvSignRuleTime;

  @NonNull
  public final AppCompatTextView tvSignState;

  @NonNull
  public final AppCompatTextView tvSignTip;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Typed as QMUIRoundButton although its name starts with tv, so it exposes button APIs rather
   * than AppCompatTextView ones.
   */
  @NonNull
  public final QMUIRoundButton tvTime1;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * checks nothing itself.
   */
  private ActAppointmentDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnCancel,
      @NonNull LinearLayout dataLayout, @NonNull AppCompatImageView ivContentIcon,
      @NonNull QMUIRoundLinearLayout llCancel, @NonNull LinearLayout mainLayout,
      @NonNull QMUIRoundRelativeLayout rlContent, @NonNull QMUIRoundRelativeLayout rlSign,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvApplyTime,
      @NonNull AppCompatTextView tvAppointmentTime, @NonNull AppCompatTextView tvCancelTip,
      @NonNull AppCompatTextView tvContentReply, @NonNull AppCompatTextView tvContentTime,
      @NonNull AppCompatTextView tvContentTitle, @NonNull AppCompatTextView tvPerson,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSignOutRuleTime,
      @NonNull AppCompatTextView tvSignRecord, @NonNull AppCompatTextView tvSignRuleTime,
      @NonNull AppCompatTextView tvSignState, @NonNull AppCompatTextView tvSignTip,
      @NonNull AppCompatTextView tvStatus, @NonNull QMUIRoundButton tvTime1) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCancel = btnCancel;
    this.dataLayout = dataLayout;
    this.ivContentIcon = ivContentIcon;
    this.llCancel = llCancel;
    this.mainLayout = mainLayout;
    this.rlContent = rlContent;
    this.rlSign = rlSign;
    this.smartLayout = smartLayout;
    this.tvApplyTime = tvApplyTime;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvCancelTip = tvCancelTip;
    this.tvContentReply = tvContentReply;
    this.tvContentTime = tvContentTime;
    this.tvContentTitle = tvContentTitle;
    this.tvPerson = tvPerson;
    this.tvReason = tvReason;
    this.tvSignOutRuleTime = tvSignOutRuleTime;
    this.tvSignRecord = tvSignRecord;
    this.tvSignRuleTime = tvSignRuleTime;
    this.tvSignState = tvSignState;
    this.tvSignTip = tvSignTip;
    this.tvStatus = tvStatus;
    this.tvTime1 = tvTime1;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, which bind enforces with
   * its cast of the root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params for the root, so
   * layout_ attributes on the root element are not applied until the root is added somewhere.
   */
  @NonNull
  public static ActAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match the parent's type. Attaching is
    // always deferred (false), so the inflated root, not the parent, comes back as the result.
    View root = inflater.inflate(R.layout.act_appointment_detail, parent, false);
    // Attaching requires a non-null parent. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that has these IDs under rootView, such as one inflated earlier.
   * rootView must itself be a LinearLayoutCompat, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActAppointmentDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent ID, so each call reports only one
    // missing view even if several are absent.
    missingId: {
      // Each step assigns id before its lookup, which lets the code after the block name the view
      // that failed. Moving an assignment after its lookup would report the previous ID.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The included header is found as a plain View and then handed to
      // CommonHeaderLayoutBinding.bind, whose result is what the bar field stores.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_cancel;
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.iv_content_icon;
      AppCompatImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContentIcon == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      QMUIRoundLinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      QMUIRoundRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // For example, if bar through rl_content are all present but rl_sign is absent, the break
      // leaves id equal to R.id.rl_sign and nothing after it is looked up.
      id = R.id.rl_sign;
      QMUIRoundRelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_time;
      AppCompatTextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_appointment_time;
      AppCompatTextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tip;
      AppCompatTextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTip == null) {
        break missingId;
      }

      id = R.id.tv_content_reply;
      AppCompatTextView tvContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReply == null) {
        break missingId;
      }

      id = R.id.tv_content_time;
      AppCompatTextView tvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTime == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      AppCompatTextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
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

      id = R.id.tv_sign_out_rule_time;
      AppCompatTextView tvSignOutRuleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOutRuleTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_record;
      AppCompatTextView tvSignRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRecord == null) {
        break missingId;
      }

      id = R.id.tv_sign_rule_time;
      AppCompatTextView tvSignRuleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRuleTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      AppCompatTextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      AppCompatTextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 24 lookups, the header
      // included, found a view.
      id = R.id.tv_time1;
      QMUIRoundButton tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The cast is unchecked here. A root of another type throws ClassCastException instead of
      // the missing-view exception.
      return new ActAppointmentDetailBinding((LinearLayoutCompat) rootView, binding_bar, btnCancel,
          dataLayout, ivContentIcon, llCancel, mainLayout, rlContent, rlSign, smartLayout,
          tvApplyTime, tvAppointmentTime, tvCancelTip, tvContentReply, tvContentTime,
          tvContentTitle, tvPerson, tvReason, tvSignOutRuleTime, tvSignRecord, tvSignRuleTime,
          tvSignState, tvSignTip, tvStatus, tvTime1);
    }
    // getResourceName gives the full "package:type/entry" form. For example, it gives
    // "com.elvefen.school:id/tv_status" when tv_status is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind never hands back a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
