/*
 * Connects the act_visit_details layout to typed fields so callers can reach its views without
 * looking up ids themselves. A caller gets an instance either from inflate, which builds the
 * layout and passes its root to bind, or by calling bind on a root it already has. bind finds the
 * fifteen required children by id in a fixed order and stops at the first one that is missing. So
 * an instance exists only when every child reference and the root were found. All fields are final
 * and the constructor is private, so nothing is reassigned after bind returns.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActVisitDetailsBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to LinearLayoutCompat. It is
   * private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding built from the child with id bar, not that view itself. Reach the
   * header's own children through it.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  @NonNull
  public final LinearLayoutCompat dataLayout;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout mainLayout;

  @NonNull
  public final RelativeLayout rlSerialNumber;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatTextView tvIdNumber;

  @NonNull
  public final AppCompatTextView tvPerson;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVisitTime;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null when
   * it is stored.
   */
  private ActVisitDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull LinearLayoutCompat dataLayout,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout mainLayout, @NonNull RelativeLayout rlSerialNumber,
      @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView tvIdNumber,
      @NonNull AppCompatTextView tvPerson, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvReason, @NonNull AppCompatTextView tvSerialNumber,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvVisitTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.dataLayout = dataLayout;
    this.ivStatus = ivStatus;
    this.llBottom = llBottom;
    this.mainLayout = mainLayout;
    this.rlSerialNumber = rlSerialNumber;
    this.rlTop = rlTop;
    this.tvIdNumber = tvIdNumber;
    this.tvPerson = tvPerson;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVisitTime = tvVisitTime;
  }

  /**
   * Returns the root the instance was bound to. When attachToParent was false, the caller must
   * place this view in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root is built without layout params from
   * any parent.
   */
  @NonNull
  public static ActVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * view.
   */
  @NonNull
  public static ActVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. Passing parent
    // still lets it build layout params from that parent; the add is done by hand just below.
    View root = inflater.inflate(R.layout.act_visit_details, parent, false);
    // The view is added before bind runs, so if bind throws for a missing child, the inflated tree
    // is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayoutCompat root whose descendants carry all fifteen ids below. A root of
   * another type fails with a ClassCastException at the constructor call, and only after every
   * lookup has passed.
   */
  @NonNull
  public static ActVisitDetailsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Leaving this block by break skips the return and falls through to the exception below, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // From here on only the nested binding is kept; the raw bar view is not stored.
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);

      id = R.id.data_layout;
      LinearLayoutCompat dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.main_layout;
      SmartRefreshLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rl_serial_number;
      RelativeLayout rlSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlSerialNumber == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      AppCompatTextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_person;
      AppCompatTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      AppCompatTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      AppCompatTextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups broke out.
      return new ActVisitDetailsBinding((LinearLayoutCompat) rootView, barBinding, dataLayout,
          ivStatus, llBottom, mainLayout, rlSerialNumber, rlTop, tvIdNumber, tvPerson, tvPhone,
          tvReason, tvSerialNumber, tvStatus, tvTime, tvVisitTime);
    }
    // Turns the failing numeric id into its full resource name. For example, a missing tv_phone
    // gives a name ending in ":id/tv_phone", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
