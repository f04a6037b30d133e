/*
 * Gives typed references to the views of the act_exams_details layout, including a nested header
 * binding, a FrameLayout, three LinearLayoutCompat containers and three text views. inflate builds
 * the view tree and bind walks the required ids one after another. bind either returns a fully
 * populated instance through the private constructor or throws, naming the first id it could not
 * find. The root is cast to LinearLayoutCompat, so the layout's top element must be of that class.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActExamsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Built in bind by passing the bar view to CommonHeaderLayoutBinding.bind, so this field is a
   * binding and not a view.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnContrast;

  /**
   * A FrameLayout, not a LinearLayoutCompat; bind casts the view found under layout_ad to this
   * class, so a different container there throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutAd;

  /**
   * The three LinearLayoutCompat fields come from the separate ids ll_tip, ll_total_score and
   * ll_zgzd; each is required, and none of them is the root.
   */
  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final LinearLayoutCompat llTotalScore;

  @NonNull
  public final LinearLayoutCompat llZgzd;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActExamsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnContrast,
      @NonNull FrameLayout layoutAd, @NonNull LinearLayoutCompat llTip,
      @NonNull LinearLayoutCompat llTotalScore, @NonNull LinearLayoutCompat llZgzd,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnContrast = btnContrast;
    this.layoutAd = layoutAd;
    this.llTip = llTip;
    this.llTotalScore = llTotalScore;
    this.llZgzd = llZgzd;
    this.rv = rv;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExamsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and its XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExamsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of being passed through, so the parent here
    // only supplies layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_exams_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExamsDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // The ten lookups run in a fixed order, and id is rewritten before each, so if several views
    // are absent the exception names the earliest one in this sequence.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_contrast;
      // The found view is cast to QMUIRoundButton when assigned; a view of another class under
      // btn_contrast throws ClassCastException here.
      QMUIRoundButton btnContrast = ViewBindings.findChildViewById(rootView, id);
      if (btnContrast == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayoutCompat llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ll_total_score;
      LinearLayoutCompat llTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (llTotalScore == null) {
        break missingId;
      }

      id = R.id.ll_zgzd;
      LinearLayoutCompat llZgzd = ViewBindings.findChildViewById(rootView, id);
      if (llZgzd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all ten views are present; the private constructor stores them in final
      // fields that never change afterwards.
      return new ActExamsDetailsBinding((LinearLayoutCompat) rootView, barBinding, btnContrast,
          layoutAd, llTip, llTotalScore, llZgzd, rv, tvScore, tvTime, tvTitle);
    }
    // The id left by the failed step is turned into its full resource name, for example the app
    // package followed by :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
