/*
 * Gives typed access to the views of the phone-binding screen: a nested header holder, the bind
 * button, the captcha and phone-number fields and the get-captcha text. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every required child by id before any
 * holder exists, so a holder is only ever built with all five present.
 */
package com.elvefen.gb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.gb.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holder for the header layout, produced by binding the view found under R.id.bar rather than
   * the raw view itself.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnBind;

  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final AppCompatTextView tvGetCaptcha;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActBindPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnBind,
      @NonNull AppCompatEditText etCaptcha, @NonNull AppCompatEditText etPhoneNum,
      @NonNull AppCompatTextView tvGetCaptcha) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnBind = btnBind;
    this.etCaptcha = etCaptcha;
    this.etPhoneNum = etPhoneNum;
    this.tvGetCaptcha = tvGetCaptcha;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned instead of parent, while
    // parent can still supply layout params for that root.
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is set before each lookup, so after a break it holds exactly the id that was not found.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the remaining four views are looked up.
      CommonHeaderLayoutBinding bar_binding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_bind;
      QMUIRoundButton btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      AppCompatEditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      AppCompatTextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActBindPhoneBinding((LinearLayoutCompat) rootView, bar_binding, btnBind, etCaptcha,
          etPhoneNum, tvGetCaptcha);
    }
    // Reached only through a break, and turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
