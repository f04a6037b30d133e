/*
 * Holds typed references to the views of the act_vacate_info layout: a header binding, two image
 * views, two linear layouts, two lists and eight text views. It follows the same steps as
 * ActVacateApplyBinding: inflate produces the views, then bind finds each ID under the root in a
 * fixed order and throws with the resource name of the first one missing. Only bind constructs an
 * instance, so every field is non-null once one exists.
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

public final class ActVacateInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayoutCompat in bind and returned by getRoot with
   * that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Header binding, built from the view under R.id.bar by CommonHeaderLayoutBinding.bind.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayoutCompat llFj;

  @NonNull
  public final LinearLayoutCompat llHead;

  /**
   * rv and rvTop are two separate RecyclerView fields under their own IDs; this class sets an
   * adapter on neither.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTop;

  /**
   * First of eight AppCompatTextView fields; this class only finds them, and filling in their text
   * is left to callers.
   */
  @NonNull
  public final AppCompatTextView tvClazzName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvParentName;

  @NonNull
  public final AppCompatTextView tvQx;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSendTime;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private so that bind is the only caller; it stores views already checked for null, in the same
   * order bind passes them.
   */
  private ActVacateInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayoutCompat llFj,
      @NonNull LinearLayoutCompat llHead, @NonNull RecyclerView rv, @NonNull RecyclerView rvTop,
      @NonNull AppCompatTextView tvClazzName, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvParentName, @NonNull AppCompatTextView tvQx,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSendTime,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.llFj = llFj;
    this.llHead = llHead;
    this.rv = rv;
    this.rvTop = rvTop;
    this.tvClazzName = tvClazzName;
    this.tvName = tvName;
    this.tvParentName = tvParentName;
    this.tvQx = tvQx;
    this.tvReason = tvReason;
    this.tvSendTime = tvSendTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVacateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVacateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root and not parent. When
    // attachToParent is true, parent must be non-null, and addView runs before bind.
    View root = inflater.inflate(R.layout.act_vacate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID is stored in id, so the first null result leaves the labeled block
   * with id pointing at the missing view. For example, if only tv_type is absent, every other
   * lookup passes and the exception names tv_type.
   */
  @NonNull
  public static ActVacateInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // A missing header stops bind before this nested bind is called.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ll_fj;
      LinearLayoutCompat llFj = ViewBindings.findChildViewById(rootView, id);
      if (llFj == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayoutCompat llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_clazz_name;
      AppCompatTextView tvClazzName = ViewBindings.findChildViewById(rootView, id);
      if (tvClazzName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_parent_name;
      AppCompatTextView tvParentName = ViewBindings.findChildViewById(rootView, id);
      if (tvParentName == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      AppCompatTextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. Arguments must follow the
      // constructor's parameter order, since a swap between same-typed views would still compile.
      return new ActVacateInfoBinding((LinearLayoutCompat) rootView, barBinding, ivHead, ivState,
          llFj, llHead, rv, rvTop, tvClazzName, tvName, tvParentName, tvQx, tvReason, tvSendTime,
          tvTime, tvType);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
