/*
 * Gives typed access to fourteen views of the act_door_abnormal_detail layout under a
 * LinearLayoutCompat root: a header binding, a QMUIProgressBar, a QMUIRoundLinearLayout, a
 * RecyclerView, a SmartRefreshLayout, one image view and eight text views. inflate turns the
 * layout resource into a view tree and hands its root to bind. bind checks the ids one after
 * another and stops at the first one that is absent, throwing an exception that names it. Only
 * when all fourteen are found does it call the private constructor, so every public field in an
 * instance is non-null.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActDoorAbnormalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final QMUIProgressBar progress;

  @NonNull
  public final QMUIRoundLinearLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvBeginTime;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvProTitle;

  @NonNull
  public final AppCompatTextView tvProType;

  @NonNull
  public final AppCompatTextView tvRuleTime;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  /**
   * Private, so bind is the only path to an instance, and each argument has already passed its
   * null check there.
   */
  private ActDoorAbnormalDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull AppCompatImageView ivTime,
      @NonNull QMUIProgressBar progress, @NonNull QMUIRoundLinearLayout rlBottom,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartLayout,
      @NonNull AppCompatTextView tvBeginTime, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvProTitle, @NonNull AppCompatTextView tvProType,
      @NonNull AppCompatTextView tvRuleTime, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivTime = ivTime;
    this.progress = progress;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
    this.tvProTitle = tvProTitle;
    this.tvProType = tvProType;
    this.tvRuleTime = tvRuleTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDoorAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDoorAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the layout's own root, which bind
    // needs; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.act_door_abnormal_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDoorAbnormalDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Each failed lookup breaks to the code after this block, skipping the return; falling out of
    // the block therefore always means a view was missing.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // bar's view is wrapped in its own binding straight after the lookup, and that binding is
      // what the constructor receives.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.progress;
      QMUIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      QMUIRoundLinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.tv_begin_time;
      AppCompatTextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      AppCompatTextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      AppCompatTextView tvProType = ViewBindings.findChildViewById(rootView, id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.tv_rule_time;
      AppCompatTextView tvRuleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTime == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // This is the last lookup: if only tv_title3 is absent, the thirteen earlier views were
      // found and the error names tv_title3.
      id = R.id.tv_title3;
      AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat, even when all
      // fourteen children were found.
      return new ActDoorAbnormalDetailBinding((LinearLayoutCompat) rootView, binding_bar, ivTime,
          progress, rlBottom, rv, smartLayout, tvBeginTime, tvEndTime, tvProTitle, tvProType,
          tvRuleTime, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName turns the failing int id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
