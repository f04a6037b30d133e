/*
 * Binds the act_appointment_my layout, which needs only a header include, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind finds the three
 * IDs in order and wraps the header in CommonHeaderLayoutBinding. It then either returns a
 * complete binding or throws a NullPointerException naming the first ID it could not find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAppointmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  private ActAppointmentMyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartLayout) {
    this.rootView = rootView;
    this.bar = bar;
    this.rv = rv;
    this.smartLayout = smartLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAppointmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppointmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_appointment_my, parent, false);
    // Passing true needs a non-null parent. The root is added before bind runs, so it stays
    // attached even if binding then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAppointmentMyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // With only three lookups, a missing smart_layout is reported after bar and rv have both been
    // found and the header already bound.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      return new ActAppointmentMyBinding((LinearLayoutCompat) rootView, binding_bar, rv,
          smartLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
