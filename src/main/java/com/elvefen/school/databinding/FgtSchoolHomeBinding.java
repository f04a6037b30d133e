/*
 * Binds the fgt_school_home layout, rooted in a FrameLayout, to ten typed fields. inflate builds
 * the view tree and passes its root to bind; bind can also take a root inflated elsewhere. bind
 * looks up each id in turn, and only a complete set reaches the private constructor. The first
 * absent view is reported by name in a NullPointerException.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FgtSchoolHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both buttons share the QMUIAlphaImageButton type, so only their ids tell them apart.
   */
  @NonNull
  public final QMUIAlphaImageButton btnSetup;

  @NonNull
  public final QMUIAlphaImageButton btnSwitch;

  @NonNull
  public final QMUIRadiusImageView2 ivChildHead;

  @NonNull
  public final Banner noticeBanner;

  /**
   * Two separate lists under separate ids; each needs its own adapter and layout manager from the
   * caller.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rvModule;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvChildName;

  @NonNull
  public final AppCompatTextView tvSchName;

  /**
   * Only bind calls this, after all ten lookups have returned a view.
   */
  private FgtSchoolHomeBinding(@NonNull FrameLayout rootView, @NonNull QMUIAlphaImageButton btnSetup,
      @NonNull QMUIAlphaImageButton btnSwitch, @NonNull QMUIRadiusImageView2 ivChildHead,
      @NonNull Banner noticeBanner, @NonNull RecyclerView rv1, @NonNull RecyclerView rvModule,
      @NonNull SmartRefreshLayout smartLayout, @NonNull AppCompatTextView tvBalance,
      @NonNull AppCompatTextView tvChildName, @NonNull AppCompatTextView tvSchName) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.btnSwitch = btnSwitch;
    this.ivChildHead = ivChildHead;
    this.noticeBanner = noticeBanner;
    this.rv1 = rv1;
    this.rvModule = rvModule;
    this.smartLayout = smartLayout;
    this.tvBalance = tvBalance;
    this.tvChildName = tvChildName;
    this.tvSchName = tvSchName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtSchoolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtSchoolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root even when the caller asked to
    // attach; attaching is done separately below.
    View root = inflater.inflate(R.layout.fgt_school_home, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtSchoolHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      id = R.id.btn_setup;
      QMUIAlphaImageButton btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      QMUIAlphaImageButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_child_head;
      QMUIRadiusImageView2 ivChildHead = ViewBindings.findChildViewById(rootView, id);
      if (ivChildHead == null) {
        break missingId;
      }

      // notice_banner and smart_layout are the same R.id constants used by FgtSchoolHome2Binding;
      // each lookup searches only under this binding's own rootView, so the two layouts do not
      // interfere.
      id = R.id.notice_banner;
      Banner noticeBanner = ViewBindings.findChildViewById(rootView, id);
      if (noticeBanner == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_module;
      RecyclerView rvModule = ViewBindings.findChildViewById(rootView, id);
      if (rvModule == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_child_name;
      AppCompatTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tv_sch_name;
      AppCompatTextView tvSchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // FrameLayout.
      return new FgtSchoolHomeBinding((FrameLayout) rootView, btnSetup, btnSwitch, ivChildHead,
          noticeBanner, rv1, rvModule, smartLayout, tvBalance, tvChildName, tvSchName);
    }
    // Only the first missing id in lookup order is reported, e.g. btn_setup if every view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
