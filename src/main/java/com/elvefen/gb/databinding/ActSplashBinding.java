/*
 * Wraps the splash screen's layout, whose only bound view is its FrameLayout root. bind needs no
 * child lookups, so the holder is built directly from the given view.
 */
package com.elvefen.gb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvefen.gb.R;

public final class ActSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splash;

  /**
   * rootView and splash receive the same object from bind.
   */
  private ActSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splash) {
    this.rootView = rootView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // The view is checked explicitly because the cast below would not reject null, and a holder
    // would otherwise be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so it is only cast and never searched for. A root of any
    // other type throws ClassCastException here.
    FrameLayout splash = (FrameLayout) rootView;

    return new ActSplashBinding((FrameLayout) rootView, splash);
  }
}
