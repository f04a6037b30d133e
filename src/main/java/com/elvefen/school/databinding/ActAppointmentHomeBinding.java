/*
 * Binds the act_appointment_home layout: inflate creates the view tree, and bind looks up the
 * header include, rlChooseChildren, the RecyclerView rv, smartLayout and tvNameClazz by ID before
 * building the binding. The first ID not found stops binding with a NullPointerException that
 * names it, so every field of a returned instance refers to a real view. Callers then use the
 * fields and getRoot.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAppointmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the wrapped header binding, not a raw View, and its inner views are reached through it.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final RelativeLayout rlChooseChildren;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvNameClazz;

  private ActAppointmentHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull RelativeLayout rlChooseChildren,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smartLayout,
      @NonNull AppCompatTextView tvNameClazz) {
    this.rootView = rootView;
    this.bar = bar;
    this.rlChooseChildren = rlChooseChildren;
    this.rv = rv;
    this.smartLayout = smartLayout;
    this.tvNameClazz = tvNameClazz;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAppointmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches afterwards by hand, so the result is
    // always the inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_appointment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActAppointmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // For example, if rl_choose_children is absent, the break leaves id as
    // R.id.rl_choose_children, and rv, smart_layout and tv_name_clazz are never looked up.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.rl_choose_children;
      RelativeLayout rlChooseChildren = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseChildren == null) {
        break missingId;
      }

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

      id = R.id.tv_name_clazz;
      AppCompatTextView tvNameClazz = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClazz == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException.
      return new ActAppointmentHomeBinding((LinearLayoutCompat) rootView, binding_bar,
          rlChooseChildren, rv, smartLayout, tvNameClazz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
