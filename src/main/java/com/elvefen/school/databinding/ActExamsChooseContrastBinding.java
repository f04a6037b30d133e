/*
 * Binds the act_exams_choose_contrast layout: a LinearLayoutCompat root with a header binding and
 * one RecyclerView. Both inflate overloads lead to bind, which requires the two views in turn and
 * throws with the name of the first one absent. Fields are final and set only by the private
 * constructor, so each instance is complete.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;

public final class ActExamsChooseContrastBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding created in bind from the view with id bar, giving access to the header's own
   * children.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final RecyclerView rv;

  private ActExamsChooseContrastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bar = bar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExamsChooseContrastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and ignores its XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExamsChooseContrastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate addView call, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.act_exams_choose_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExamsChooseContrastBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bar;
      // bar is checked first, so if both views are absent the exception names bar.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other root class
      // throws ClassCastException.
      return new ActExamsChooseContrastBinding((LinearLayoutCompat) rootView, barBinding, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
