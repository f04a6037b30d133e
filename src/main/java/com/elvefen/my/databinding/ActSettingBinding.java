/*
 * Binds the settings layout. inflate builds the view tree and forwards its root to bind, which
 * finds twelve child views by id in a fixed order, wraps the included header in its own binding,
 * and returns an object exposing each as a final field. The root must be a LinearLayoutCompat, and
 * binding stops at the first id that cannot be found, with an exception that names it.
 */
package com.elvefen.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.my.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActSettingBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, kept so getRoot hands back the exact instance that owns
   * every field below.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as CommonHeaderLayoutBinding, not the CommonHeaderLayout2Binding used by the member
   * bindings, so this layout must include the header that this binding class expects.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnLogOut;

  /**
   * Eight fields of this class follow. Each is typed to QMUIAlphaRelativeLayout, so if a view's
   * class changes in the layout, its field type must change too or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIAlphaRelativeLayout layoutAppVersion;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutBindWeChat;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutChangePhone;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutClearCache;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutPersonalInformation;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutServiceAgreement;

  @NonNull
  public final QMUIAlphaRelativeLayout layoutThirdPartyInformation;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvVerCode;

  /**
   * Private so only bind can create an instance, and only after each lookup has been checked. The
   * fields are assigned once and never change.
   */
  private ActSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnLogOut,
      @NonNull QMUIAlphaRelativeLayout layoutAppVersion,
      @NonNull QMUIAlphaRelativeLayout layoutBindWeChat,
      @NonNull QMUIAlphaRelativeLayout layoutChangePhone,
      @NonNull QMUIAlphaRelativeLayout layoutClearCache,
      @NonNull QMUIAlphaRelativeLayout layoutPersonalInformation,
      @NonNull QMUIAlphaRelativeLayout layoutPrivacyPolicy,
      @NonNull QMUIAlphaRelativeLayout layoutServiceAgreement,
      @NonNull QMUIAlphaRelativeLayout layoutThirdPartyInformation,
      @NonNull AppCompatTextView tvLogout, @NonNull AppCompatTextView tvVerCode) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnLogOut = btnLogOut;
    this.layoutAppVersion = layoutAppVersion;
    this.layoutBindWeChat = layoutBindWeChat;
    this.layoutChangePhone = layoutChangePhone;
    this.layoutClearCache = layoutClearCache;
    this.layoutPersonalInformation = layoutPersonalInformation;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutServiceAgreement = layoutServiceAgreement;
    this.layoutThirdPartyInformation = layoutThirdPartyInformation;
    this.tvLogout = tvLogout;
    this.tvVerCode = tvVerCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. Attachment is done by addView
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this labelled block leaves id on the
    // first missing view. Views are checked in field order, so when several are missing only the
    // earliest is reported.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header view is handed to its binding class's bind before the remaining lookups run.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_log_out;
      QMUIRoundButton btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.layout_app_version;
      QMUIAlphaRelativeLayout layoutAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppVersion == null) {
        break missingId;
      }

      id = R.id.layout_bind_weChat;
      QMUIAlphaRelativeLayout layoutBindWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindWeChat == null) {
        break missingId;
      }

      id = R.id.layout_change_phone;
      QMUIAlphaRelativeLayout layoutChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePhone == null) {
        break missingId;
      }

      id = R.id.layout_clear_cache;
      QMUIAlphaRelativeLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.layout_personal_information;
      QMUIAlphaRelativeLayout layoutPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalInformation == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      QMUIAlphaRelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_service_agreement;
      QMUIAlphaRelativeLayout layoutServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceAgreement == null) {
        break missingId;
      }

      id = R.id.layout_third_party_information;
      QMUIAlphaRelativeLayout layoutThirdPartyInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutThirdPartyInformation == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      AppCompatTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_ver_code;
      AppCompatTextView tvVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerCode == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat. A root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActSettingBinding((LinearLayoutCompat) rootView, binding_bar, btnLogOut,
          layoutAppVersion, layoutBindWeChat, layoutChangePhone, layoutClearCache,
          layoutPersonalInformation, layoutPrivacyPolicy, layoutServiceAgreement,
          layoutThirdPartyInformation, tvLogout, tvVerCode);
    }
    // Reached only through a break. getResourceName yields package:type/entry form, e.g.
    // com.elvefen.my:id/tv_ver_code when that is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
