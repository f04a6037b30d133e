/*
 * Wraps the common_header layout, whose root view is itself the QMUITopBar, so inflate and bind
 * return an object that exposes that one view under two names: getRoot and topBar.
 */
package com.ky.libBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ky.libBase.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final QMUITopBar rootView;

  @NonNull
  public final QMUITopBar topBar;

  private CommonHeaderBinding(@NonNull QMUITopBar rootView, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public QMUITopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the inflated view. When parent is given it only
    // supplies layout parameters. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    QMUITopBar topBar = (QMUITopBar) rootView;

    return new CommonHeaderBinding((QMUITopBar) rootView, topBar);
  }
}
