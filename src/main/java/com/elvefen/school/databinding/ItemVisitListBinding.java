/*
 * Holds direct references to the ten child views of the item_visit_list layout, which has a
 * RelativeLayout root: a status image and text, a time text, a top and bottom container, and visit
 * fields for person, phone, ID number, reason and time. inflate creates the view tree and hands it
 * to bind, which looks each child up once in a fixed order. bind either builds the holder or
 * throws naming the first absent child. After that, code that fills the item reads the public
 * fields instead of calling findViewById.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class ItemVisitListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvVisitIdNumber;

  @NonNull
  public final TextView tvVisitPerson;

  @NonNull
  public final TextView tvVisitPhone;

  @NonNull
  public final TextView tvVisitReason;

  @NonNull
  public final TextView tvVisitTime;

  /**
   * Only bind calls this constructor, so every field is set to a view already checked as non-null.
   */
  private ItemVisitListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayoutCompat llBottom,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvVisitIdNumber,
      @NonNull TextView tvVisitPerson, @NonNull TextView tvVisitPhone,
      @NonNull TextView tvVisitReason, @NonNull TextView tvVisitTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.rlTop = rlTop;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVisitIdNumber = tvVisitIdNumber;
    this.tvVisitPerson = tvVisitPerson;
    this.tvVisitPhone = tvVisitPhone;
    this.tvVisitReason = tvVisitReason;
    this.tvVisitTime = tvVisitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // without adding the view; adding happens only when attachToParent is true, and then parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_visit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // The lookup order sets which ID is reported: if both tv_status and tv_time are absent, id
    // still holds R.id.tv_status when the break happens, so that one is named.
    missingId: {
      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_id_number;
      TextView tvVisitIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_visit_person;
      TextView tvVisitPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPerson == null) {
        break missingId;
      }

      id = R.id.tv_visit_phone;
      TextView tvVisitPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_reason;
      TextView tvVisitReason = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitReason == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout; binding a view of another type fails
      // here with a ClassCastException, after all ten children were found.
      return new ItemVisitListBinding((RelativeLayout) rootView, ivStatus, llBottom, rlTop,
          tvStatus, tvTime, tvVisitIdNumber, tvVisitPerson, tvVisitPhone, tvVisitReason,
          tvVisitTime);
    }
    // id holds the lookup that failed, and getResourceName turns it into the full
    // package:type/entry form for the message, for example the package followed by
    // :id/tv_visit_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
