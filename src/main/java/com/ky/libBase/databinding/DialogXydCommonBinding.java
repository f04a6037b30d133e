/*
 * Binds the dialog_xyd_common layout, a QMUIRoundLinearLayout root with a go button, a dismiss
 * image and a content text view. inflate produces the tree and hands its root to bind. bind
 * resolves btn_go, iv_dismiss and tv_content one after another and returns a binding only when
 * every one is present; otherwise it throws.
 */
package com.ky.libBase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ky.libBase.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class DialogXydCommonBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnGo;

  @NonNull
  public final AppCompatImageView ivDismiss;

  @NonNull
  public final AppCompatTextView tvContent;

  private DialogXydCommonBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnGo, @NonNull AppCompatImageView ivDismiss,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivDismiss = ivDismiss;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXydCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXydCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns it. parent contributes layout
    // parameters, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_xyd_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXydCommonBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the code below, where id still holds the ID that failed.
    // For example, if iv_dismiss is missing, id is R.id.iv_dismiss and tv_content is never
    // searched.
    missingId: {
      id = R.id.btn_go;
      QMUIRoundButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      AppCompatImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogXydCommonBinding((QMUIRoundLinearLayout) rootView, btnGo, ivDismiss,
          tvContent);
    }
    // The ID is turned into its resource name so the exception message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
