/*
 * Gives typed access to the views of the act_exams_contrast layout: a header binding, two round
 * buttons, two images, a RelativeLayout, a list and five text views. inflate creates the view tree
 * and passes it to bind. bind resolves each child by id in a set order and stops at the first
 * miss, reporting its resource name in the exception. Only when all twelve resolve does it call
 * the private constructor, whose final fields then never change. A caller holding an instance can
 * rely on every field being non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActExamsContrastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Wraps the bar view in CommonHeaderLayoutBinding inside bind, so callers go through this field
   * to reach the header's children.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  /**
   * Both buttons are QMUIRoundButton; bind casts each found view to that class, so changing either
   * widget type in the layout needs this type changed too.
   */
  @NonNull
  public final QMUIRoundButton btnCurrent;

  @NonNull
  public final QMUIRoundButton btnDb;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIc;

  /**
   * A RelativeLayout, unlike the LinearLayoutCompat root; its lookup fails with ClassCastException
   * if the layout uses another class for this id.
   */
  @NonNull
  public final RelativeLayout rlDb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvScoreGrew;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * tvTitle and tvTitle2 are distinct ids (tv_title and tv_title2), each looked up and required on
   * its own.
   */
  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTotalScore;

  @NonNull
  public final AppCompatTextView tvTotalScore2;

  private ActExamsContrastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnCurrent,
      @NonNull QMUIRoundButton btnDb, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivIc, @NonNull RelativeLayout rlDb, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvScoreGrew, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTotalScore,
      @NonNull AppCompatTextView tvTotalScore2) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCurrent = btnCurrent;
    this.btnDb = btnDb;
    this.ivArrow = ivArrow;
    this.ivIc = ivIc;
    this.rlDb = rlDb;
    this.rv = rv;
    this.tvScoreGrew = tvScoreGrew;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScore2 = tvTotalScore2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root that bind cast to LinearLayoutCompat, so no further cast is needed by
    // callers.
    return rootView;
  }

  @NonNull
  public static ActExamsContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to place the root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExamsContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the root is added right after, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.act_exams_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExamsContrastBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Leaving this block by break skips the return, so control can only reach the code after it
    // with id holding a missing view's id.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // bar is found as a plain View because it is only passed on to build the nested header
      // binding.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_current;
      // The generic result of findChildViewById is cast to QMUIRoundButton on assignment, so a
      // matching id on another widget class throws ClassCastException rather than null.
      QMUIRoundButton btnCurrent = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrent == null) {
        break missingId;
      }

      id = R.id.btn_db;
      QMUIRoundButton btnDb = ViewBindings.findChildViewById(rootView, id);
      if (btnDb == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_ic;
      AppCompatImageView ivIc = ViewBindings.findChildViewById(rootView, id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.rl_db;
      RelativeLayout rlDb = ViewBindings.findChildViewById(rootView, id);
      if (rlDb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      AppCompatTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score2;
      AppCompatTextView tvTotalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore2 == null) {
        break missingId;
      }

      // All twelve views are non-null at this point; the root cast still throws ClassCastException
      // if the top element of the view tree is another class.
      return new ActExamsContrastBinding((LinearLayoutCompat) rootView, barBinding, btnCurrent,
          btnDb, ivArrow, ivIc, rlDb, rv, tvScoreGrew, tvTitle, tvTitle2, tvTotalScore,
          tvTotalScore2);
    }
    // The numeric id is turned into its full resource name for the message, such as the app
    // package followed by :id/tv_total_score2 when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
