/*
 * Gives typed access to the act_action_vacate layout: a LinearLayoutCompat root holding a header,
 * a SmartRefreshLayout and a RecyclerView. inflate creates the layout and passes the root to bind,
 * which looks up bar, refreshLayout and rv in that order. It builds the instance only when all
 * three are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActActionVacateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps every field
   * non-null.
   */
  private ActActionVacateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bar = bar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActActionVacateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActionVacateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root and not the parent; the parent,
    // if given, only contributes layout params.
    View root = inflater.inflate(R.layout.act_action_vacate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActActionVacateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header is exposed only through its own binding object, not as a raw View, so callers
      // reach its children through bar.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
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
      // The cast requires the root to be a LinearLayoutCompat; a root of another type throws
      // ClassCastException.
      return new ActActionVacateBinding((LinearLayoutCompat) rootView, barBinding, refreshLayout,
          rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
