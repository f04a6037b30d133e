/*
 * Wraps the view_empty_two layout. No child views are exposed, so inflate builds the tree and bind
 * only checks the root for null and casts it to LinearLayoutCompat.
 */
package com.ky.libBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ky.libBase.R;

public final class ViewEmptyTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewEmptyTwoBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back. parent supplies layout parameters and
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyTwoBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException naming the argument, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEmptyTwoBinding((LinearLayoutCompat) rootView);
  }
}
