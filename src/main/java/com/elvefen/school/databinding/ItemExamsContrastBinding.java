/*
 * Holds typed references to the views of the item_exams_contrast layout: an image view and four
 * text views under a RelativeLayout root. Both inflate overloads end in bind, which looks up each
 * child by id once and throws if any is missing, so every field of a returned instance is set.
 * Callers read these fields instead of searching the view tree again.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class ItemExamsContrastBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout only after all lookups
   * succeed, so a root of another type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIc;

  @NonNull
  public final AppCompatTextView tvScore1;

  @NonNull
  public final AppCompatTextView tvScore2;

  @NonNull
  public final AppCompatTextView tvScoreGrew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemExamsContrastBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIc, @NonNull AppCompatTextView tvScore1,
      @NonNull AppCompatTextView tvScore2, @NonNull AppCompatTextView tvScoreGrew,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivIc = ivIc;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScoreGrew = tvScoreGrew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamsContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamsContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the returned view is the item root, while parent can still
    // supply layout params. Attaching happens separately below, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_exams_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamsContrastBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ic;
      AppCompatImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.tv_score1;
      AppCompatTextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      AppCompatTextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score_grew;
      AppCompatTextView tvScoreGrew = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreGrew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemExamsContrastBinding((RelativeLayout) rootView, ivIc, tvScore1, tvScore2,
          tvScoreGrew, tvTitle);
    }
    // Reached only by a break, with id still holding the first id whose lookup failed, in the
    // order iv_ic, tv_score1, tv_score2, tv_score_grew, tv_title. If tv_score1 and tv_title are
    // both absent, the message names tv_score1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
