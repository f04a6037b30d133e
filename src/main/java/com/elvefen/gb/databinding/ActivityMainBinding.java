/*
 * Gives typed access to the main screen's layout: the RelativeLayout root, a ViewPager2 and a QMUI
 * tab segment. The inflate overloads build the tree and hand it to bind. bind takes the root
 * itself as one bound view and looks up the other two by id, throwing with the missing view's
 * resource name if either is absent.
 */
package com.elvefen.gb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elvefen.gb.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, since the bound view of this name is the layout's root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final QMUITabSegment2 tab;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull ViewPager2 pager, @NonNull QMUITabSegment2 tab) {
    this.rootView = rootView;
    this.main = main;
    this.pager = pager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException before any missing-id check, and the root itself is never searched for
      // by id.
      RelativeLayout main = (RelativeLayout) rootView;

      // pager is checked before tab, so if both are missing the exception names pager.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      QMUITabSegment2 tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, main, pager, tab);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
