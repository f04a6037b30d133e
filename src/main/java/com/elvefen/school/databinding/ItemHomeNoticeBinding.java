/*
 * Binds the item_home_notice layout, whose root is itself a single AppCompatTextView. No child
 * lookups are made: bind casts the root and stores the same object twice, as rootView and
 * tvContent.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elvefen.school.R;

public final class ItemHomeNoticeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as the root, so setting text here changes the view that getRoot returns.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  private ItemHomeNoticeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeBinding bind(@NonNull View rootView) {
    // Explicit null guard. With no child lookup that could fail, this is the only check before the
    // cast, which throws ClassCastException if the view is not an AppCompatTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemHomeNoticeBinding((AppCompatTextView) rootView, tvContent);
  }
}
