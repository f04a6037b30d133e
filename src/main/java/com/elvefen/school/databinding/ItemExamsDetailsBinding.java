/*
 * Binds the item_exams_details layout, a QMUIRoundLinearLayout root holding one RelativeLayout and
 * four text views, to typed fields. inflate loads the layout and hands it to bind, which finds
 * each child by id and throws if one is absent, so every field of a returned instance is non-null.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemExamsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to QMUIRoundLinearLayout, so binding a view
   * with another root type throws ClassCastException.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final RelativeLayout rlZgzd;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreHigh;

  @NonNull
  public final AppCompatTextView tvScoreLow;

  @NonNull
  public final AppCompatTextView tvSubject;

  private ItemExamsDetailsBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull RelativeLayout rlZgzd, @NonNull AppCompatTextView tvScore,
      @NonNull AppCompatTextView tvScoreHigh, @NonNull AppCompatTextView tvScoreLow,
      @NonNull AppCompatTextView tvSubject) {
    this.rootView = rootView;
    this.rlZgzd = rlZgzd;
    this.tvScore = tvScore;
    this.tvScoreHigh = tvScoreHigh;
    this.tvScoreLow = tvScoreLow;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent, so layout params declared on the root in XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the item root rather than parent.
    // Attaching happens separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_exams_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamsDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Lookups run in field order, and a null result breaks out with id naming that view. Only the
    // first absent view is reported, so fixing it may expose another on the next run.
    missingId: {
      id = R.id.rl_zgzd;
      RelativeLayout rlZgzd = ViewBindings.findChildViewById(rootView, id);
      if (rlZgzd == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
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

      id = R.id.tv_subject;
      AppCompatTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      return new ItemExamsDetailsBinding((QMUIRoundLinearLayout) rootView, rlZgzd, tvScore,
          tvScoreHigh, tvScoreLow, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
