/*
 * Binds the act_score_example layout, exposing a Banner, a header binding and a QMUIRoundButton as
 * public fields and the LinearLayoutCompat root through getRoot. inflate inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind looks up banner, bar and
 * btn_go_buy in that order and throws a NullPointerException naming the first one missing.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;

public final class ActScoreExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final QMUIRoundButton btnGoBuy;

  private ActScoreExampleBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnGoBuy) {
    this.rootView = rootView;
    this.banner = banner;
    this.bar = bar;
    this.btnGoBuy = btnGoBuy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout parameters while the call
    // returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.act_score_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreExampleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // banner is checked before bar here, so when both are missing the message names banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The header view is replaced by its binding here; only the binding is stored.
      CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.btn_go_buy;
      QMUIRoundButton btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayoutCompat, or ClassCastException is
      // thrown after all three lookups succeeded.
      return new ActScoreExampleBinding((LinearLayoutCompat) rootView, banner, binding_bar,
          btnGoBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
