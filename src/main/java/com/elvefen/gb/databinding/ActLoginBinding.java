/*
 * Gives typed access to the fifteen child views of the login screen: four buttons, two input
 * fields, a check icon, three container layouts and five text views. The inflate overloads create
 * the view tree and pass it to bind. bind looks up each view by id in a fixed order and stops at
 * the first one that is absent, throwing with that view's resource name. Only when all fifteen are
 * found does it wrap the RelativeLayout root and those views in an immutable holder.
 */
package com.elvefen.gb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.gb.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Every field is final and set once by the private constructor, so a holder never points at views
 * from a different tree.
 */
public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnCaptchaLogin;

  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final QMUIRoundButton btnOneClickLogin;

  @NonNull
  public final QMUIRoundButton btnTipOneClickLogin;

  @NonNull
  public final AppCompatEditText etCaptcha;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final LinearLayoutCompat layoutCaptchaLogin;

  /**
   * Unlike the other two container fields, this one is a RelativeLayout, and bind looks it up with
   * that same type.
   */
  @NonNull
  public final RelativeLayout layoutOneClickLogin;

  @NonNull
  public final LinearLayoutCompat layoutWechat;

  @NonNull
  public final AppCompatTextView tvGetCaptcha;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvUserAgreement;

  /**
   * Argument order must match the call in bind, since several parameters share a type and a swap
   * would still compile.
   */
  private ActLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnCaptchaLogin, @NonNull QMUIRoundButton btnLogin,
      @NonNull QMUIRoundButton btnOneClickLogin, @NonNull QMUIRoundButton btnTipOneClickLogin,
      @NonNull AppCompatEditText etCaptcha, @NonNull AppCompatEditText etPhoneNum,
      @NonNull AppCompatImageView ivCheck, @NonNull LinearLayoutCompat layoutCaptchaLogin,
      @NonNull RelativeLayout layoutOneClickLogin, @NonNull LinearLayoutCompat layoutWechat,
      @NonNull AppCompatTextView tvGetCaptcha, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnCaptchaLogin = btnCaptchaLogin;
    this.btnLogin = btnLogin;
    this.btnOneClickLogin = btnOneClickLogin;
    this.btnTipOneClickLogin = btnTipOneClickLogin;
    this.etCaptcha = etCaptcha;
    this.etPhoneNum = etPhoneNum;
    this.ivCheck = ivCheck;
    this.layoutCaptchaLogin = layoutCaptchaLogin;
    this.layoutOneClickLogin = layoutOneClickLogin;
    this.layoutWechat = layoutWechat;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvPhone = tvPhone;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTip = tvTip;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and attaching is never
    // attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned to bind; attaching
    // is done separately afterwards.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The ids are checked in alphabetical order of their names, and that order decides which id is
    // reported. For example, if both et_captcha and tv_tip are absent, the break happens at
    // et_captcha, the fifth lookup, and tv_tip is never checked.
    missingId: {
      id = R.id.btn_captcha_login;
      // The lookup is generic, so the view's actual class must match the declared type; a layout
      // that uses a different widget class under this id fails with ClassCastException instead of
      // reaching the null check.
      QMUIRoundButton btnCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.btn_login;
      QMUIRoundButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_one_click_login;
      QMUIRoundButton btnOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOneClickLogin == null) {
        break missingId;
      }

      id = R.id.btn_tip_one_click_login;
      QMUIRoundButton btnTipOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTipOneClickLogin == null) {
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

      id = R.id.iv_check;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.layout_captcha_login;
      LinearLayoutCompat layoutCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.layout_one_click_login;
      RelativeLayout layoutOneClickLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneClickLogin == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayoutCompat layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_get_captcha;
      AppCompatTextView tvGetCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      AppCompatTextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The cast requires the
      // tree's root to be a RelativeLayout.
      return new ActLoginBinding((RelativeLayout) rootView, btnCaptchaLogin, btnLogin,
          btnOneClickLogin, btnTipOneClickLogin, etCaptcha, etPhoneNum, ivCheck,
          layoutCaptchaLogin, layoutOneClickLogin, layoutWechat, tvGetCaptcha, tvPhone,
          tvPrivacyPolicy, tvTip, tvUserAgreement);
    }
    // id still holds the value assigned just before the failed lookup. Its resource name makes the
    // exception identify the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
