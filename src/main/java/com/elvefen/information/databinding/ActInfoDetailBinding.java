/*
 * Gives typed access to the views of the layout it inflates. inflate turns that layout resource
 * into a view tree, then bind looks up each required child by its id and hands them all to the
 * private constructor. The resulting object keeps a final reference to the root and to every
 * looked-up view, so callers reach widgets through fields instead of repeated lookups. Binding
 * succeeds or fails as a whole: a NullPointerException names the first id not found, and no partly
 * filled object is ever returned.
 */
package com.elvefen.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.information.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class ActInfoDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the interface's return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds an included header through that header's own binding, so its inner views are reached as
   * fields of bar rather than directly here.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final AppCompatImageView ivApplaud;

  @NonNull
  public final AppCompatImageView ivDept;

  @NonNull
  public final LinearLayoutCompat layApplaud;

  @NonNull
  public final RelativeLayout layBottom;

  @NonNull
  public final LinearLayoutCompat layRead;

  @NonNull
  public final AppCompatTextView tvApplaudNum;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvReadNum;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final QMUIWebView web;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * views is null.
   */
  private ActInfoDetailBinding(@NonNull RelativeLayout rootView, @NonNull CommonHeaderLayoutBinding bar,
      @NonNull AppCompatImageView ivApplaud, @NonNull AppCompatImageView ivDept,
      @NonNull LinearLayoutCompat layApplaud, @NonNull RelativeLayout layBottom,
      @NonNull LinearLayoutCompat layRead, @NonNull AppCompatTextView tvApplaudNum,
      @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvReadNum,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull QMUIWebView web) {
    this.rootView = rootView;
    this.bar = bar;
    this.ivApplaud = ivApplaud;
    this.ivDept = ivDept;
    this.layApplaud = layApplaud;
    this.layBottom = layBottom;
    this.layRead = layRead;
    this.tvApplaudNum = tvApplaudNum;
    this.tvAuthor = tvAuthor;
    this.tvReadNum = tvReadNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the explicit addView below, which runs only when the caller asks for it.
    View root = inflater.inflate(R.layout.act_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInfoDetailBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a lookup fails and breaks out of the
    // labelled block, id still holds the view that was missing. For example, a layout lacking
    // tv_author leaves id equal to R.id.tv_author.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The found header view is handed to the header binding's own bind, which runs its own
      // required-view checks inside the included layout.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.iv_applaud;
      AppCompatImageView ivApplaud = ViewBindings.findChildViewById(rootView, id);
      if (ivApplaud == null) {
        break missingId;
      }

      id = R.id.iv_dept;
      AppCompatImageView ivDept = ViewBindings.findChildViewById(rootView, id);
      if (ivDept == null) {
        break missingId;
      }

      id = R.id.lay_applaud;
      LinearLayoutCompat layApplaud = ViewBindings.findChildViewById(rootView, id);
      if (layApplaud == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      RelativeLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_read;
      LinearLayoutCompat layRead = ViewBindings.findChildViewById(rootView, id);
      if (layRead == null) {
        break missingId;
      }

      id = R.id.tv_applaud_num;
      AppCompatTextView tvApplaudNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplaudNum == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      AppCompatTextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      QMUIWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root element to
      // be a RelativeLayout; any other root type throws ClassCastException.
      return new ActInfoDetailBinding((RelativeLayout) rootView, binding_bar, ivApplaud, ivDept,
          layApplaud, layBottom, layRead, tvApplaudNum, tvAuthor, tvReadNum, tvTime, tvTitle, web);
    }
    // Converts the numeric id into its resource name so the message is readable. Lookups run in a
    // fixed order, so only the first absent view is reported even if several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
