/*
 * Binds the item_door_attend_statistics layout, holding an image view, six linear layouts and nine
 * text views taken from it. The inflate overloads create the view and delegate to bind, which
 * resolves all sixteen ids in declaration order. Lookup stops at the first absent id and throws,
 * naming that id. A returned binding therefore always has all sixteen fields non-null. Each layout
 * field shares its name suffix with a text view field: llCd1 with tvCd1, llWd1 with tvWd1, llWd2
 * with tvWd2, llZc1 with tvZc1, llZc2 with tvZc2 and llZt2 with tvZt2.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemDoorAttendStatisticsBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * This is held as an AppCompatImageView, so the layout element with this id must be of that
   * class.
   */
  @NonNull
  public final AppCompatImageView iv;

  /**
   * The six LinearLayoutCompat fields are separate references from the text views, and each is
   * looked up on its own id.
   */
  @NonNull
  public final LinearLayoutCompat llCd1;

  @NonNull
  public final LinearLayoutCompat llWd1;

  @NonNull
  public final LinearLayoutCompat llWd2;

  @NonNull
  public final LinearLayoutCompat llZc1;

  @NonNull
  public final LinearLayoutCompat llZc2;

  @NonNull
  public final LinearLayoutCompat llZt2;

  @NonNull
  public final AppCompatTextView tvCd1;

  @NonNull
  public final AppCompatTextView tvRuleTime1;

  @NonNull
  public final AppCompatTextView tvRuleTime2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWd1;

  @NonNull
  public final AppCompatTextView tvWd2;

  @NonNull
  public final AppCompatTextView tvZc1;

  @NonNull
  public final AppCompatTextView tvZc2;

  @NonNull
  public final AppCompatTextView tvZt2;

  /**
   * The constructor takes seventeen positional arguments with long runs of the same type. Swapping
   * two LinearLayoutCompat or AppCompatTextView arguments compiles silently but binds the wrong
   * views.
   */
  private ItemDoorAttendStatisticsBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull LinearLayoutCompat llCd1,
      @NonNull LinearLayoutCompat llWd1, @NonNull LinearLayoutCompat llWd2,
      @NonNull LinearLayoutCompat llZc1, @NonNull LinearLayoutCompat llZc2,
      @NonNull LinearLayoutCompat llZt2, @NonNull AppCompatTextView tvCd1,
      @NonNull AppCompatTextView tvRuleTime1, @NonNull AppCompatTextView tvRuleTime2,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWd1,
      @NonNull AppCompatTextView tvWd2, @NonNull AppCompatTextView tvZc1,
      @NonNull AppCompatTextView tvZc2, @NonNull AppCompatTextView tvZt2) {
    this.rootView = rootView;
    this.iv = iv;
    this.llCd1 = llCd1;
    this.llWd1 = llWd1;
    this.llWd2 = llWd2;
    this.llZc1 = llZc1;
    this.llZc2 = llZc2;
    this.llZt2 = llZt2;
    this.tvCd1 = tvCd1;
    this.tvRuleTime1 = tvRuleTime1;
    this.tvRuleTime2 = tvRuleTime2;
    this.tvTitle = tvTitle;
    this.tvWd1 = tvWd1;
    this.tvWd2 = tvWd2;
    this.tvZc1 = tvZc1;
    this.tvZc2 = tvZc2;
    this.tvZt2 = tvZt2;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoorAttendStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached. The caller adds the returned root to a container
    // if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoorAttendStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.item_door_attend_statistics, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoorAttendStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share this one exit. Any null result breaks here and skips the constructor.
    missingId: {
      // iv is resolved first. If both iv and tv_zt2 are absent, only iv appears in the exception.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_cd1;
      LinearLayoutCompat llCd1 = ViewBindings.findChildViewById(rootView, id);
      if (llCd1 == null) {
        break missingId;
      }

      id = R.id.ll_wd1;
      LinearLayoutCompat llWd1 = ViewBindings.findChildViewById(rootView, id);
      if (llWd1 == null) {
        break missingId;
      }

      id = R.id.ll_wd2;
      LinearLayoutCompat llWd2 = ViewBindings.findChildViewById(rootView, id);
      if (llWd2 == null) {
        break missingId;
      }

      id = R.id.ll_zc1;
      LinearLayoutCompat llZc1 = ViewBindings.findChildViewById(rootView, id);
      if (llZc1 == null) {
        break missingId;
      }

      id = R.id.ll_zc2;
      LinearLayoutCompat llZc2 = ViewBindings.findChildViewById(rootView, id);
      if (llZc2 == null) {
        break missingId;
      }

      id = R.id.ll_zt2;
      LinearLayoutCompat llZt2 = ViewBindings.findChildViewById(rootView, id);
      if (llZt2 == null) {
        break missingId;
      }

      id = R.id.tv_cd1;
      AppCompatTextView tvCd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCd1 == null) {
        break missingId;
      }

      id = R.id.tv_rule_time1;
      AppCompatTextView tvRuleTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTime1 == null) {
        break missingId;
      }

      id = R.id.tv_rule_time2;
      AppCompatTextView tvRuleTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wd1;
      AppCompatTextView tvWd1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWd1 == null) {
        break missingId;
      }

      id = R.id.tv_wd2;
      AppCompatTextView tvWd2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWd2 == null) {
        break missingId;
      }

      id = R.id.tv_zc1;
      AppCompatTextView tvZc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZc1 == null) {
        break missingId;
      }

      id = R.id.tv_zc2;
      AppCompatTextView tvZc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZc2 == null) {
        break missingId;
      }

      id = R.id.tv_zt2;
      AppCompatTextView tvZt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZt2 == null) {
        break missingId;
      }

      // The argument order mirrors the parameter list exactly: the image view, then the six
      // layouts, then the nine text views. Reordering lookups above does not need to change this
      // call, but changing parameter order does.
      return new ItemDoorAttendStatisticsBinding((QMUIRoundLinearLayout) rootView, iv, llCd1,
          llWd1, llWd2, llZc1, llZc2, llZt2, tvCd1, tvRuleTime1, tvRuleTime2, tvTitle, tvWd1, tvWd2,
          tvZc1, tvZc2, tvZt2);
    }
    // id keeps the value of the failed lookup. It is turned into a name of the form
    // package:id/ll_wd2 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
