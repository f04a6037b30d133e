/*
 * Binds the act_take_pic layout, exposing an image view, a header binding and two text views as
 * public fields with the ConstraintLayout root through getRoot. inflate inflates without
 * attaching, adds the root to parent only on request, and then calls bind. bind finds iv_img,
 * top_bar_layout, tv_btn and tv_confirm_btn in that order. It builds the object only when all four
 * exist and otherwise throws a NullPointerException naming the first absent id.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;

public final class ActTakePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * Holds the binding built from the child with id top_bar_layout rather than that view itself.
   */
  @NonNull
  public final CommonHeaderLayoutBinding topBarLayout;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvConfirmBtn;

  private ActTakePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull CommonHeaderLayoutBinding topBarLayout,
      @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvConfirmBtn) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.topBarLayout = topBarLayout;
    this.tvBtn = tvBtn;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.act_take_pic, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent must be given whenever
    // attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTakePicBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block; e.g. a missing tv_btn means
    // tv_confirm_btn is never looked up and the message names tv_btn.
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      View topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }
      // Wrapping happens before tv_btn is looked up, so the header's own required children are
      // checked first.
      CommonHeaderLayoutBinding binding_topBarLayout = CommonHeaderLayoutBinding.bind(topBarLayout);

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      AppCompatTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, matching the type getRoot returns.
      return new ActTakePicBinding((ConstraintLayout) rootView, ivImg, binding_topBarLayout, tvBtn,
          tvConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
