/*
 * Binds the views of the act_reissue_card layout into one object with a typed public field per
 * child and the LinearLayoutCompat root behind getRoot. Both inflate overloads inflate without
 * attaching, optionally add the root to parent, then call bind. bind looks up eleven children by
 * id in a fixed order and wraps the bar child in a CommonHeaderLayoutBinding. It builds the object
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first id
 * not found.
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
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActReissueCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, not a view, built from the child with id bar by
   * CommonHeaderLayoutBinding.bind.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnCommit;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final LinearLayoutCompat ly1;

  /**
   * Typed as QMUIRoundLinearLayout while ly1 is a LinearLayoutCompat, so the layout must use those
   * classes for these ids or bind fails with ClassCastException.
   */
  @NonNull
  public final QMUIRoundLinearLayout ly2;

  @NonNull
  public final AppCompatTextView tvCardCount;

  @NonNull
  public final AppCompatTextView tvCardNum;

  @NonNull
  public final AppCompatTextView tvClassName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTk;

  /**
   * Private; only bind creates instances, after checking each child for null.
   */
  private ActReissueCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnCommit,
      @NonNull AppCompatImageView iv1, @NonNull LinearLayoutCompat ly1,
      @NonNull QMUIRoundLinearLayout ly2, @NonNull AppCompatTextView tvCardCount,
      @NonNull AppCompatTextView tvCardNum, @NonNull AppCompatTextView tvClassName,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTk) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCommit = btnCommit;
    this.iv1 = iv1;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.tvCardCount = tvCardCount;
    this.tvCardNum = tvCardNum;
    this.tvClassName = tvClassName;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTk = tvTk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReissueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReissueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, while
    // parent still supplies layout parameters; the root is added by hand only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_reissue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReissueCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup jumps past the return to the throw, so the message names that view and
    // later ones are never checked; e.g. a missing tv_name leaves tv_tip and tv_tk unchecked.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is wrapped before the next lookup, so a failure inside the header's own bind
      // surfaces before any later id here is checked.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_commit;
      QMUIRoundButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ly1;
      LinearLayoutCompat ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly2;
      QMUIRoundLinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.tv_card_count;
      AppCompatTextView tvCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCount == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      AppCompatTextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      AppCompatTextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tk;
      AppCompatTextView tvTk = ViewBindings.findChildViewById(rootView, id);
      if (tvTk == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayoutCompat, matching the type of
      // getRoot.
      return new ActReissueCardBinding((LinearLayoutCompat) rootView, binding_bar, btnCommit, iv1,
          ly1, ly2, tvCardCount, tvCardNum, tvClassName, tvName, tvTip, tvTk);
    }
    // id holds the value set just before the failed lookup, e.g. R.id.tv_card_num when that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
