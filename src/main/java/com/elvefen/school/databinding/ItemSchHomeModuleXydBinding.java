/*
 * Binds the item_sch_home_module_xyd layout, a QMUIAlphaLinearLayout root with a
 * QMUIRadiusImageView2 and a title text view, to typed fields. inflate delegates to bind, which
 * resolves both children by id or throws, so a returned instance has every view set.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemSchHomeModuleXydBinding implements ViewBinding {
  /**
   * bind casts the incoming view to QMUIAlphaLinearLayout, so a different root type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final QMUIAlphaLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 iv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSchHomeModuleXydBinding(@NonNull QMUIAlphaLinearLayout rootView,
      @NonNull QMUIRadiusImageView2 iv, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchHomeModuleXydBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so root layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchHomeModuleXydBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root. The manual addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sch_home_module_xyd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchHomeModuleXydBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // iv is looked up before tv_title, so if both are missing the message names iv.
    missingId: {
      id = R.id.iv;
      QMUIRadiusImageView2 iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSchHomeModuleXydBinding((QMUIAlphaLinearLayout) rootView, iv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
