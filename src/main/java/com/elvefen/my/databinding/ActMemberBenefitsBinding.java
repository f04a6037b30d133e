/*
 * Binds the member-benefits layout to a typed field. inflate builds the view tree and passes its
 * root to bind, which finds the header view by id and wraps it in its own binding, stopping with
 * an exception if that view is absent.
 */
package com.elvefen.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.my.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;

public final class ActMemberBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonHeaderLayout2Binding bar;

  private ActMemberBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout params. Attaching is done by hand
    // below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_member_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberBenefitsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing
    // resource, so the exception below names exactly that view, e.g. com.elvefen.my:id/bar.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayout2Binding binding_bar = CommonHeaderLayout2Binding.bind(bar);

      return new ActMemberBenefitsBinding((ConstraintLayout) rootView, binding_bar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
