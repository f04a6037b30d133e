/*
 * Binds the item_open_vip2 layout to typed fields: a recommendation block and four text views for
 * amount, bottom line, currency and type, all under a RelativeLayout root. The inflate overloads
 * inflate the layout and hand it to bind, which builds the binding only after every child lookup
 * succeeds.
 */
package com.elvefen.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.my.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ItemOpenVip2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root rather than by an
   * ID lookup. Changing one therefore changes what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final QMUIRoundRelativeLayout layoutRecommendation;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvRmb;

  @NonNull
  public final AppCompatTextView tvType;

  private ItemOpenVip2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent,
      @NonNull QMUIRoundRelativeLayout layoutRecommendation, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvBottom, @NonNull AppCompatTextView tvRmb,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.layoutRecommendation = layoutRecommendation;
    this.tvAmount = tvAmount;
    this.tvBottom = tvBottom;
    this.tvRmb = tvRmb;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVip2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVip2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; when attachToParent is true, it
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_open_vip2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVip2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup. If the root is not a RelativeLayout, this throws
      // ClassCastException first, and no missing-ID message is produced. Because this view is
      // never looked up, it can never be the one reported.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_recommendation;
      QMUIRoundRelativeLayout layoutRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      AppCompatTextView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and layoutParent are passed as the same view, so the binding holds the root under
      // both names.
      return new ItemOpenVip2Binding((RelativeLayout) rootView, layoutParent,
          layoutRecommendation, tvAmount, tvBottom, tvRmb, tvType);
    }
    // id still holds the last ID assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
