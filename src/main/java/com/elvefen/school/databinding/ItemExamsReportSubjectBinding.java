/*
 * Wraps the item_exams_report_subject layout, a RelativeLayout root with two text views that bind
 * finds by id. Both inflate overloads end in bind, so either both views are resolved or no
 * instance is created.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class ItemExamsReportSubjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as AppCompatTextView. If the view with id v_divide has an incompatible class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView vDivide;

  private ItemExamsReportSubjectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView vDivide) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamsReportSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamsReportSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by an optional addView keeps the returned view as the item root.
    // parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exams_report_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamsReportSubjectBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divide;
      AppCompatTextView vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      return new ItemExamsReportSubjectBinding((RelativeLayout) rootView, tvName, vDivide);
    }
    // Reached only through a break, with id still set to tv_name or v_divide, whichever lookup
    // failed first. getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
