/*
 * Gives typed access to the act_all_exams layout under a LinearLayoutCompat root. It holds a
 * header, four QMUIRoundButton views, a FrameLayout, two LinearLayoutCompat containers, a
 * RecyclerView, a QMUIRoundLinearLayout and three AppCompatTextView fields. inflate builds the
 * view tree and passes the root to bind, which resolves the thirteen children one by one and
 * constructs the binding only when every one is found. The class only holds references: it sets no
 * text, visibility or listeners on any view.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * All thirteen child references and the root are final and fixed by the constructor, so one
 * instance always describes one inflated tree; binding another root takes another bind call.
 */
public final class ActAllExamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnCkcjd;

  @NonNull
  public final QMUIRoundButton btnDbfx;

  @NonNull
  public final QMUIRoundButton btnMore;

  @NonNull
  public final QMUIRoundButton btnXqbg;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llNoService;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final QMUIRoundLinearLayout topLayout;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order matches the field order and the lookup order in bind. A new child has to be
   * added in all three places and in the constructor call at the end of bind.
   */
  private ActAllExamsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnCkcjd,
      @NonNull QMUIRoundButton btnDbfx, @NonNull QMUIRoundButton btnMore,
      @NonNull QMUIRoundButton btnXqbg, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llNoService,
      @NonNull RecyclerView rv, @NonNull QMUIRoundLinearLayout topLayout,
      @NonNull AppCompatTextView tvScore, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCkcjd = btnCkcjd;
    this.btnDbfx = btnDbfx;
    this.btnMore = btnMore;
    this.btnXqbg = btnXqbg;
    this.layoutAd = layoutAd;
    this.llContent = llContent;
    this.llNoService = llNoService;
    this.rv = rv;
    this.topLayout = topLayout;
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
  public static ActAllExamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAllExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root even when a parent is
    // given; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.act_all_exams, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAllExamsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
      // Every lookup from here on follows the same pattern, so the message always names the
      // earliest missing view in this order. For example, if only tv_time and tv_title are absent,
      // the break happens with id equal to R.id.tv_time and tv_title is never looked up.
      id = R.id.btn_ckcjd;
      QMUIRoundButton btnCkcjd = ViewBindings.findChildViewById(rootView, id);
      if (btnCkcjd == null) {
        break missingId;
      }
      id = R.id.btn_dbfx;
      QMUIRoundButton btnDbfx = ViewBindings.findChildViewById(rootView, id);
      if (btnDbfx == null) {
        break missingId;
      }
      id = R.id.btn_more;
      QMUIRoundButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }
      id = R.id.btn_xqbg;
      QMUIRoundButton btnXqbg = ViewBindings.findChildViewById(rootView, id);
      if (btnXqbg == null) {
        break missingId;
      }
      // layout_ad is required like every other child: a layout without it makes bind throw even
      // when all the other views exist.
      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }
      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }
      id = R.id.ll_no_service;
      LinearLayoutCompat llNoService = ViewBindings.findChildViewById(rootView, id);
      if (llNoService == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.top_layout;
      QMUIRoundLinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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
      // The root must be a LinearLayoutCompat for this cast to succeed; otherwise a
      // ClassCastException is thrown instead of the missing-ID error.
      return new ActAllExamsBinding((LinearLayoutCompat) rootView, barBinding, btnCkcjd, btnDbfx,
          btnMore, btnXqbg, layoutAd, llContent, llNoService, rv, topLayout, tvScore, tvTime,
          tvTitle);
    }
    // Runs only after a break, so id holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
