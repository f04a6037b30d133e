/*
 * Binds the common_header_layout layout, whose root is a QMUITopBarLayout, so topBarLayout and
 * getRoot return the same view. WebCommonBinding also calls bind, passing it the header view it
 * finds under the bar ID.
 */
package com.ky.libBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.libBase.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public final class CommonHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUITopBarLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private CommonHeaderLayoutBinding(@NonNull QMUITopBarLayout rootView,
      @NonNull QMUITopBarLayout topBarLayout) {
    this.rootView = rootView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public QMUITopBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view itself is returned. Attaching happens afterwards
    // through parent.addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a QMUITopBarLayout.
    QMUITopBarLayout topBarLayout = (QMUITopBarLayout) rootView;

    return new CommonHeaderLayoutBinding((QMUITopBarLayout) rootView, topBarLayout);
  }
}
