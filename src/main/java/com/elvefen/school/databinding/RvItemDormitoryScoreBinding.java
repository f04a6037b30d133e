/*
 * Holds typed references to the children of the rv_item_dormitory_score layout, whose root is a
 * LinearLayoutCompat: two containers, two RecyclerViews and a total score text. inflate creates
 * the layout and ends in bind, which finds the five children once, in declaration order. bind
 * returns a holder only if all five exist, otherwise it throws with the name of the first absent
 * ID. bind sets no adapter or layout manager on rvDetails or rvTypeDetails.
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

public final class RvItemDormitoryScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final LinearLayoutCompat llTypeDetails;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvTypeDetails;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  private RvItemDormitoryScoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDetails, @NonNull LinearLayoutCompat llTypeDetails,
      @NonNull RecyclerView rvDetails, @NonNull RecyclerView rvTypeDetails,
      @NonNull AppCompatTextView tvTotalScore) {
    this.rootView = rootView;
    this.llDetails = llDetails;
    this.llTypeDetails = llTypeDetails;
    this.rvDetails = rvDetails;
    this.rvTypeDetails = rvTypeDetails;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemDormitoryScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemDormitoryScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_dormitory_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemDormitoryScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_details;
      LinearLayoutCompat llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_type_details;
      LinearLayoutCompat llTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTypeDetails == null) {
        break missingId;
      }

      // Both RecyclerViews are required like the other children; a layout without rv_details fails
      // here even though ll_details and ll_type_details were found.
      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.rv_type_details;
      RecyclerView rvTypeDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeDetails == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayoutCompat or the
      // cast throws.
      return new RvItemDormitoryScoreBinding((LinearLayoutCompat) rootView, llDetails, llTypeDetails,
          rvDetails, rvTypeDetails, tvTotalScore);
    }
    // id names the failed lookup, in full resource form, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
