/*
 * Gives typed access to the views of the act_action_dormitory_score_stat layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each child by ID and wraps the bar and data_choose_layout children in their own binding
 * classes. It calls the private constructor only after every lookup succeeds, so each field of a
 * returned instance is set; a missing child ends bind with a NullPointerException instead.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActActionDormitoryScoreStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final DateChooseLayoutBinding dataChooseLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View viewLine;

  private ActActionDormitoryScoreStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull DateChooseLayoutBinding dataChooseLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bar = bar;
    this.dataChooseLayout = dataChooseLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActActionDormitoryScoreStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no parent layout params and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActionDormitoryScoreStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params for the root.
    // Attaching is left to the explicit addView so that bind always receives this layout's own
    // root; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.act_action_dormitory_score_stat, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActActionDormitoryScoreStatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it still holds the
      // ID that failed. For example, if bar, data_choose_layout and refreshLayout are found but rv
      // is not, id equals R.id.rv and the message names rv; view_line is never checked.
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayout2Binding barBinding = CommonHeaderLayout2Binding.bind(bar);
      id = R.id.data_choose_layout;
      View dataChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataChooseLayout == null) {
        break missingId;
      }
      DateChooseLayoutBinding dataChooseLayoutBinding = DateChooseLayoutBinding.bind(dataChooseLayout);
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      // The cast needs rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActActionDormitoryScoreStatBinding((ConstraintLayout) rootView, barBinding,
          dataChooseLayoutBinding, refreshLayout, rv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
