/*
 * Inflates the layout this class is tied to and collects eleven of its descendant views plus the
 * root into final fields. Callers then reach widgets such as the two recycler views and the
 * refresh layout without further lookups. inflate delegates to bind, which checks each id in a
 * fixed order. bind either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.information.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgtInformationHomeBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as LinearLayoutCompat rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPingTai;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final QMUIRadiusImageView2 ivTopBg;

  @NonNull
  public final RelativeLayout layContainer;

  @NonNull
  public final RelativeLayout layTopInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvTopContent;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  /**
   * Only bind calls this, and it does so after confirming that every argument was found, so the
   * NonNull markers on the fields hold for any instance.
   */
  private FgtInformationHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPingTai, @NonNull AppCompatImageView ivScan,
      @NonNull AppCompatImageView ivSearch, @NonNull QMUIRadiusImageView2 ivTopBg,
      @NonNull RelativeLayout layContainer, @NonNull RelativeLayout layTopInfo,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvTop,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvTopContent,
      @NonNull AppCompatTextView tvTopTitle) {
    this.rootView = rootView;
    this.ivPingTai = ivPingTai;
    this.ivScan = ivScan;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.layContainer = layContainer;
    this.layTopInfo = layTopInfo;
    this.rv = rv;
    this.rvTop = rvTop;
    this.smartLayout = smartLayout;
    this.tvTopContent = tvTopContent;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtInformationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtInformationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params. The root joins the parent
    // solely through the addView call that follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fgt_information_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtInformationHomeBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a break from the labelled block leaves id pointing at
    // the view that failed. For example, a layout without smart_layout leaves id as
    // R.id.smart_layout when control reaches the throw.
    int id;
    missingId: {
      id = R.id.iv_ping_tai;
      AppCompatImageView ivPingTai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingTai == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      QMUIRadiusImageView2 ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.lay_container;
      RelativeLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.lay_top_info;
      RelativeLayout layTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layTopInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_content;
      AppCompatTextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found their views. The cast expects the layout's
      // root to be a LinearLayoutCompat and throws ClassCastException for any other root type.
      return new FgtInformationHomeBinding((LinearLayoutCompat) rootView, ivPingTai, ivScan,
          ivSearch, ivTopBg, layContainer, layTopInfo, rv, rvTop, smartLayout, tvTopContent,
          tvTopTitle);
    }
    // Resolves the failing id to its resource name for the exception text. Because checks stop at
    // the first miss, later absent views go unreported until that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
