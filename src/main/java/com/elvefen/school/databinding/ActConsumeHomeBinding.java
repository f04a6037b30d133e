/*
 * Builds a typed holder for the act_consume_home layout: a LinearLayoutCompat root, a nested
 * header binding, five round buttons, six LinearLayoutCompat containers, a SmartRefreshLayout,
 * three RecyclerViews and four text views. The inflate overloads produce the tree, and bind
 * resolves all twenty children by id before calling the private constructor. The binding only
 * finds views; it sets no adapters, listeners or text, so callers configure everything after bind
 * returns.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActConsumeHomeBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; it is also the view bind searched for every child.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included header, built from the view found under R.id.bar.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnBk;

  @NonNull
  public final QMUIRoundButton btnGoCharge;

  @NonNull
  public final QMUIRoundButton btnLoadMore;

  @NonNull
  public final QMUIRoundButton btnReportLoss;

  @NonNull
  public final QMUIRoundButton btnWalletManager;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCenter;

  @NonNull
  public final LinearLayoutCompat llMore;

  @NonNull
  public final LinearLayoutCompat llTip1;

  @NonNull
  public final LinearLayoutCompat llTip2;

  @NonNull
  public final LinearLayoutCompat llTip3;

  /**
   * Found under R.id.refreshLayout, the same resource constant act_consume_info_list binds its
   * refresh layout with, because R ids are shared across layouts.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Each of the three lists is only looked up; it has no adapter or layout manager until a caller
   * sets one.
   */
  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvCardState;

  @NonNull
  public final AppCompatTextView tvClass;

  @NonNull
  public final AppCompatTextView tvStuName;

  private ActConsumeHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnBk,
      @NonNull QMUIRoundButton btnGoCharge, @NonNull QMUIRoundButton btnLoadMore,
      @NonNull QMUIRoundButton btnReportLoss, @NonNull QMUIRoundButton btnWalletManager,
      @NonNull LinearLayoutCompat llBottom, @NonNull LinearLayoutCompat llCenter,
      @NonNull LinearLayoutCompat llMore, @NonNull LinearLayoutCompat llTip1,
      @NonNull LinearLayoutCompat llTip2, @NonNull LinearLayoutCompat llTip3,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBottom,
      @NonNull RecyclerView rvCenter, @NonNull RecyclerView rvTop,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvCardState,
      @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvStuName) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnBk = btnBk;
    this.btnGoCharge = btnGoCharge;
    this.btnLoadMore = btnLoadMore;
    this.btnReportLoss = btnReportLoss;
    this.btnWalletManager = btnWalletManager;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llMore = llMore;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.llTip3 = llTip3;
    this.refreshLayout = refreshLayout;
    this.rvBottom = rvBottom;
    this.rvCenter = rvCenter;
    this.rvTop = rvTop;
    this.tvBalance = tvBalance;
    this.tvCardState = tvCardState;
    this.tvClass = tvClass;
    this.tvStuName = tvStuName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActConsumeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActConsumeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.act_consume_home, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so a missing child throws after the view is
    // already attached.
    return bind(root);
  }

  @NonNull
  public static ActConsumeHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The break target is this block, so control after a failed lookup skips the constructor and
    // goes straight to the error path.
    missingId: {
      id = R.id.bar;
      // findChildViewById looks among the root's descendants only; a root that is not a ViewGroup
      // yields null here and fails on the bar id.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header view is bound through its own binding class, which turns the included layout's
      // children into fields; an exception there passes straight out.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      // Ids are tried alphabetically (btn_bk … tv_stu_name, with refreshLayout sorted between
      // ll_tip3 and rv_bottom), so the error names the first missing id in that order; for
      // example, with ll_more and rv_top both absent, the message names ll_more.
      id = R.id.btn_bk;
      QMUIRoundButton btnBk = ViewBindings.findChildViewById(rootView, id);
      if (btnBk == null) {
        break missingId;
      }

      id = R.id.btn_go_charge;
      QMUIRoundButton btnGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCharge == null) {
        break missingId;
      }

      id = R.id.btn_load_more;
      QMUIRoundButton btnLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadMore == null) {
        break missingId;
      }

      id = R.id.btn_report_loss;
      QMUIRoundButton btnReportLoss = ViewBindings.findChildViewById(rootView, id);
      if (btnReportLoss == null) {
        break missingId;
      }

      id = R.id.btn_wallet_manager;
      QMUIRoundButton btnWalletManager = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletManager == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayoutCompat llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayoutCompat llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_tip1;
      LinearLayoutCompat llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      LinearLayoutCompat llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.ll_tip3;
      LinearLayoutCompat llTip3 = ViewBindings.findChildViewById(rootView, id);
      if (llTip3 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_card_state;
      AppCompatTextView tvCardState = ViewBindings.findChildViewById(rootView, id);
      if (tvCardState == null) {
        break missingId;
      }

      id = R.id.tv_class;
      AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      AppCompatTextView tvStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuName == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayoutCompat; a layout with another root throws
      // ClassCastException even after all twenty lookups succeed.
      return new ActConsumeHomeBinding((LinearLayoutCompat) rootView, binding_bar, btnBk,
          btnGoCharge, btnLoadMore, btnReportLoss, btnWalletManager, llBottom, llCenter, llMore,
          llTip1, llTip2, llTip3, refreshLayout, rvBottom, rvCenter, rvTop, tvBalance, tvCardState,
          tvClass, tvStuName);
    }
    // id still holds the value of the failed lookup, so getResourceName yields its
    // package:id/entry name; an id unknown to these resources throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
