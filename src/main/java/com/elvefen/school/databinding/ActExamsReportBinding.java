/*
 * Gives typed references to the act_exams_report layout, which holds a header binding, a LineChart
 * from the charting library, a tip container, a list and six text views. Either inflate overload
 * hands the new tree to bind. bind looks up ten required children one by one and throws with the
 * name of the first absent id. On success it builds the object through the private constructor, so
 * every field is set once and is non-null.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.github.mikephil.charting.charts.LineChart;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;

public final class ActExamsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The bar view is wrapped by CommonHeaderLayoutBinding.bind in bind; this field exposes that
   * nested binding, not the raw view.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  /**
   * The view found under chart is cast to LineChart on assignment, so another view class under
   * that id throws ClassCastException in bind.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvScoreHigh;

  @NonNull
  public final AppCompatTextView tvScoreLow;

  @NonNull
  public final AppCompatTextView tvScoreNew;

  /**
   * tvTip, tvTip1 and tvTip2 are three separate required ids, checked in that order after the
   * score text views.
   */
  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTip1;

  @NonNull
  public final AppCompatTextView tvTip2;

  private ActExamsReportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull LineChart chart,
      @NonNull LinearLayoutCompat llTip, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvScoreHigh, @NonNull AppCompatTextView tvScoreLow,
      @NonNull AppCompatTextView tvScoreNew, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.chart = chart;
    this.llTip = llTip;
    this.rv = rv;
    this.tvScoreHigh = tvScoreHigh;
    this.tvScoreLow = tvScoreLow;
    this.tvScoreNew = tvScoreNew;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as the LinearLayoutCompat it was cast to in bind.
    return rootView;
  }

  @NonNull
  public static ActExamsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout params are ignored and the caller
    // must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExamsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false lets the parent supply layout params only; the
    // explicit addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.act_exams_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExamsReportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each lookup sets id first, so a break carries out the id of the view that was not found.
    // With chart and tv_tip2 both absent, only chart is reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Kept as a plain View until here, because it is only used to build the nested header
      // binding.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayoutCompat llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_score_high;
      AppCompatTextView tvScoreHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreHigh == null) {
        break missingId;
      }

      id = R.id.tv_score_low;
      AppCompatTextView tvScoreLow = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLow == null) {
        break missingId;
      }

      id = R.id.tv_score_new;
      AppCompatTextView tvScoreNew = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNew == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // All ten required views exist here. The root cast fails with ClassCastException if the tree
      // passed to bind is not rooted in a LinearLayoutCompat.
      return new ActExamsReportBinding((LinearLayoutCompat) rootView, barBinding, chart, llTip, rv,
          tvScoreHigh, tvScoreLow, tvScoreNew, tvTip, tvTip1, tvTip2);
    }
    // getResourceName expands the numeric id to its full name for the message, such as the app
    // package followed by :id/tv_score_low.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
