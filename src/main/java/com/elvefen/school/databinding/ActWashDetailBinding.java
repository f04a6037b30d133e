/*
 * Connects the act_wash_detail layout to typed fields. Unlike the other bindings shown, the root
 * is a ConstraintLayout and the header uses CommonHeaderLayout2Binding. inflate creates the layout
 * and passes the root to bind. bind looks up the eight ids in declaration order and throws a
 * NullPointerException naming the first one missing. A built instance therefore holds a non-null
 * reference for every field.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayout2Binding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActWashDetailBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CommonHeaderLayout2Binding built from the child with id bar, not the header binding type
   * used by the other screens.
   */
  @NonNull
  public final CommonHeaderLayout2Binding bar;

  @NonNull
  public final QMUIRoundButton btnUse;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * A second ConstraintLayout found by id among the root's descendants, held separately from the
   * root.
   */
  @NonNull
  public final ConstraintLayout ly1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, and reached only from bind after all eight views were found.
   */
  private ActWashDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderLayout2Binding bar, @NonNull QMUIRoundButton btnUse,
      @NonNull AppCompatImageView ivLogo, @NonNull ConstraintLayout ly1, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnUse = btnUse;
    this.ivLogo = ivLogo;
    this.ly1 = ly1;
    this.rv = rv;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add the returned root itself.
   */
  @NonNull
  public static ActWashDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWashDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the root cast in bind is this layout's own
    // root. parent only supplies layout params, and when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.act_wash_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; any other type fails at the cast in the return even when
   * every child is present.
   */
  @NonNull
  public static ActWashDetailBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // Only this nested binding is stored; the raw bar view is discarded.
      CommonHeaderLayout2Binding barBinding = CommonHeaderLayout2Binding.bind(bar);

      id = R.id.btn_use;
      QMUIRoundButton btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ly1;
      ConstraintLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActWashDetailBinding((ConstraintLayout) rootView, barBinding, btnUse, ivLogo, ly1,
          rv, tvName, tvState, tvTip);
    }
    // id still names the failed lookup, for example R.id.btn_use, so the message ends with a name
    // like ":id/btn_use".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
