/*
 * Gives typed access to the act_affection_home layout: a header, a QMUIRoundButton and a
 * RecyclerView under a LinearLayoutCompat root. inflate creates the views and hands the root to
 * bind. bind resolves the three children by ID and returns a binding only if all of them exist;
 * otherwise it throws a NullPointerException carrying the missing ID.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActAffectionHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnAdd;

  @NonNull
  public final RecyclerView rv;

  private ActAffectionHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnAdd,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnAdd = btnAdd;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAffectionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAffectionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always this layout's root; attaching happens
    // separately through addView.
    View root = inflater.inflate(R.layout.act_affection_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAffectionHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the return straight to the error path, with id
    // still set to the ID just tried.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
      id = R.id.btn_add;
      QMUIRoundButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // Throws ClassCastException here if the root is not a LinearLayoutCompat.
      return new ActAffectionHomeBinding((LinearLayoutCompat) rootView, barBinding, btnAdd, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
