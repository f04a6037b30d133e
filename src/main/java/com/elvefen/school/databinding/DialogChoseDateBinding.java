/*
 * Binds the dialog_chose_date layout, a LinearLayoutCompat root with begin-time, confirm and
 * end-time text views, to typed final fields. Inflation ends in bind, which looks up the three
 * children under the root. It creates the binding only when each one exists; otherwise it throws,
 * naming the first missing id.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;

public final class DialogChoseDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBeginTime;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvEndTime;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DialogChoseDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvBeginTime, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvEndTime) {
    this.rootView = rootView;
    this.tvBeginTime = tvBeginTime;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach off gives the root parent-based layout params. addView
    // below attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_chose_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // The checked order is tv_begin_time, tv_confirm, tv_end_time. id is rewritten before each
    // lookup, so it names the failing one at the break.
    missingId: {
      id = R.id.tv_begin_time;
      AppCompatTextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      return new DialogChoseDateBinding((LinearLayoutCompat) rootView, tvBeginTime, tvConfirm,
          tvEndTime);
    }
    // A missing tv_confirm, for instance, yields a message ending in package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
