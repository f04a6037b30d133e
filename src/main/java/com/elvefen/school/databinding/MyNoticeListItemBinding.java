/*
 * Gives typed access to the six children of the my_notice_list_item layout, whose root is a
 * LinearLayoutCompat: a content text and image, a notice1 container, a notice1 image and text, and
 * a time text. inflate produces the view tree and delegates to bind. bind searches for each child
 * once, in field order, and either returns the filled holder or throws naming the first child it
 * could not find.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class MyNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView notice1Image;

  @NonNull
  public final LinearLayoutCompat notice1Layout;

  @NonNull
  public final AppCompatTextView notice1Text;

  @NonNull
  public final AppCompatTextView tvTime;

  private MyNoticeListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatImageView ivContent,
      @NonNull AppCompatImageView notice1Image, @NonNull LinearLayoutCompat notice1Layout,
      @NonNull AppCompatTextView notice1Text, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.ivContent = ivContent;
    this.notice1Image = notice1Image;
    this.notice1Layout = notice1Layout;
    this.notice1Text = notice1Text;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterwards, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.my_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNoticeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_content;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.notice1_image;
      AppCompatImageView notice1Image = ViewBindings.findChildViewById(rootView, id);
      if (notice1Image == null) {
        break missingId;
      }

      // The container notice1_layout gets its own field, separate from notice1_image and
      // notice1_text, so callers can act on it without a further lookup.
      id = R.id.notice1_layout;
      LinearLayoutCompat notice1Layout = ViewBindings.findChildViewById(rootView, id);
      if (notice1Layout == null) {
        break missingId;
      }

      id = R.id.notice1_text;
      AppCompatTextView notice1Text = ViewBindings.findChildViewById(rootView, id);
      if (notice1Text == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only after all six lookups returned non-null; the cast to LinearLayoutCompat fails
      // for a root of any other type.
      return new MyNoticeListItemBinding((LinearLayoutCompat) rootView, contentText, ivContent,
          notice1Image, notice1Layout, notice1Text, tvTime);
    }
    // For example, a layout lacking both iv_content and tv_time reports iv_content, because the
    // break happens at the second lookup and id still holds that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
