/*
 * Binds the common_header_layout2 layout, whose root is a QMUITopBarLayout. inflate builds the
 * view tree and passes its root to bind, which needs no child lookups because the root and
 * topBarLayout are the same object.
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

public final class CommonHeaderLayout2Binding implements ViewBinding {
  @NonNull
  private final QMUITopBarLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  private CommonHeaderLayout2Binding(@NonNull QMUITopBarLayout rootView,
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
  public static CommonHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new view rather than parent. parent only
    // shapes layout parameters, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_header_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderLayout2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    QMUITopBarLayout topBarLayout = (QMUITopBarLayout) rootView;

    return new CommonHeaderLayout2Binding((QMUITopBarLayout) rootView, topBarLayout);
  }
}
