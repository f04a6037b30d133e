/*
 * Holds typed references to the views of the act_vacate_apply layout that it names: a header
 * binding, seven round buttons, seven check boxes, two edit texts, six clickable rows, a list, an
 * upload image, six arrow images and a commit button. The inflate overloads turn the layout into
 * views and pass the root to bind. bind looks up each ID under that root in a fixed order and
 * throws with the resource name of the first ID it cannot find. Only bind calls the private
 * constructor, so an instance exists only when every lookup succeeded and every public field is
 * non-null.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActVacateApplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayoutCompat, and
   * getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Binding for the included header, built by passing the view found under R.id.bar to
   * CommonHeaderLayoutBinding.bind instead of storing it as a plain View.
   */
  @NonNull
  public final CommonHeaderLayoutBinding bar;

  /**
   * First of seven QMUIRoundButton fields, btnTimeZ1 to btnTimeZ7, each looked up under its own
   * ID, btn_time_z1 to btn_time_z7.
   */
  @NonNull
  public final QMUIRoundButton btnTimeZ1;

  @NonNull
  public final QMUIRoundButton btnTimeZ2;

  @NonNull
  public final QMUIRoundButton btnTimeZ3;

  @NonNull
  public final QMUIRoundButton btnTimeZ4;

  @NonNull
  public final QMUIRoundButton btnTimeZ5;

  @NonNull
  public final QMUIRoundButton btnTimeZ6;

  @NonNull
  public final QMUIRoundButton btnTimeZ7;

  /**
   * cb1 to cb5, cbQx1 and cbQx2 are seven separate AppCompatCheckBox fields; nothing here links
   * them into a group, so any exclusive or combined checking is up to the code that uses the
   * binding.
   */
  @NonNull
  public final AppCompatCheckBox cb1;

  @NonNull
  public final AppCompatCheckBox cb2;

  @NonNull
  public final AppCompatCheckBox cb3;

  @NonNull
  public final AppCompatCheckBox cb4;

  @NonNull
  public final AppCompatCheckBox cb5;

  @NonNull
  public final AppCompatCheckBox cbQx1;

  @NonNull
  public final AppCompatCheckBox cbQx2;

  /**
   * One of the two text inputs; reading or checking their contents is left to callers.
   */
  @NonNull
  public final AppCompatEditText edReason;

  @NonNull
  public final AppCompatEditText etIll;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final LinearLayoutCompat llBjType;

  /**
   * First of six QMUIAlphaRelativeLayout rows, each a separate field with its own ID; this class
   * attaches no click handling to them.
   */
  @NonNull
  public final QMUIAlphaRelativeLayout rlApprovalPerson;

  @NonNull
  public final QMUIAlphaRelativeLayout rlBeginTime;

  @NonNull
  public final QMUIAlphaRelativeLayout rlEndTime;

  @NonNull
  public final QMUIAlphaRelativeLayout rlIllTime;

  @NonNull
  public final QMUIAlphaRelativeLayout rlVacatePerson;

  @NonNull
  public final QMUIAlphaRelativeLayout rlVacateType;

  /**
   * The list view; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvBeginTime;

  /**
   * Typed as QMUIAlphaButton to match the type bind assigns it to, so if tv_commit in the layout
   * were a different widget class, bind would fail with ClassCastException.
   */
  @NonNull
  public final QMUIAlphaButton tvCommit;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvIllTime;

  @NonNull
  public final AppCompatTextView tvVacatePerson;

  @NonNull
  public final AppCompatTextView tvVacateType;

  /**
   * First of six image views, viewRightArrow1 to viewRightArrow6; bind requires each one even
   * though nothing in this class reads them.
   */
  @NonNull
  public final AppCompatImageView viewRightArrow1;

  @NonNull
  public final AppCompatImageView viewRightArrow2;

  @NonNull
  public final AppCompatImageView viewRightArrow3;

  @NonNull
  public final AppCompatImageView viewRightArrow4;

  @NonNull
  public final AppCompatImageView viewRightArrow5;

  @NonNull
  public final AppCompatImageView viewRightArrow6;

  /**
   * Private so that bind is the only way to build an instance; it stores views that bind has
   * already checked for null, so the parameter order here must match the argument order in bind.
   */
  private ActVacateApplyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonHeaderLayoutBinding bar, @NonNull QMUIRoundButton btnTimeZ1,
      @NonNull QMUIRoundButton btnTimeZ2, @NonNull QMUIRoundButton btnTimeZ3,
      @NonNull QMUIRoundButton btnTimeZ4, @NonNull QMUIRoundButton btnTimeZ5,
      @NonNull QMUIRoundButton btnTimeZ6, @NonNull QMUIRoundButton btnTimeZ7,
      @NonNull AppCompatCheckBox cb1, @NonNull AppCompatCheckBox cb2,
      @NonNull AppCompatCheckBox cb3, @NonNull AppCompatCheckBox cb4,
      @NonNull AppCompatCheckBox cb5, @NonNull AppCompatCheckBox cbQx1,
      @NonNull AppCompatCheckBox cbQx2, @NonNull AppCompatEditText edReason,
      @NonNull AppCompatEditText etIll, @NonNull AppCompatImageView ivUpload,
      @NonNull LinearLayoutCompat llBjType, @NonNull QMUIAlphaRelativeLayout rlApprovalPerson,
      @NonNull QMUIAlphaRelativeLayout rlBeginTime, @NonNull QMUIAlphaRelativeLayout rlEndTime,
      @NonNull QMUIAlphaRelativeLayout rlIllTime, @NonNull QMUIAlphaRelativeLayout rlVacatePerson,
      @NonNull QMUIAlphaRelativeLayout rlVacateType, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvBeginTime, @NonNull QMUIAlphaButton tvCommit,
      @NonNull AppCompatTextView tvEndTime, @NonNull AppCompatTextView tvIllTime,
      @NonNull AppCompatTextView tvVacatePerson, @NonNull AppCompatTextView tvVacateType,
      @NonNull AppCompatImageView viewRightArrow1, @NonNull AppCompatImageView viewRightArrow2,
      @NonNull AppCompatImageView viewRightArrow3, @NonNull AppCompatImageView viewRightArrow4,
      @NonNull AppCompatImageView viewRightArrow5, @NonNull AppCompatImageView viewRightArrow6) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnTimeZ1 = btnTimeZ1;
    this.btnTimeZ2 = btnTimeZ2;
    this.btnTimeZ3 = btnTimeZ3;
    this.btnTimeZ4 = btnTimeZ4;
    this.btnTimeZ5 = btnTimeZ5;
    this.btnTimeZ6 = btnTimeZ6;
    this.btnTimeZ7 = btnTimeZ7;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cbQx1 = cbQx1;
    this.cbQx2 = cbQx2;
    this.edReason = edReason;
    this.etIll = etIll;
    this.ivUpload = ivUpload;
    this.llBjType = llBjType;
    this.rlApprovalPerson = rlApprovalPerson;
    this.rlBeginTime = rlBeginTime;
    this.rlEndTime = rlEndTime;
    this.rlIllTime = rlIllTime;
    this.rlVacatePerson = rlVacatePerson;
    this.rlVacateType = rlVacateType;
    this.rv = rv;
    this.tvBeginTime = tvBeginTime;
    this.tvCommit = tvCommit;
    this.tvEndTime = tvEndTime;
    this.tvIllTime = tvIllTime;
    this.tvVacatePerson = tvVacatePerson;
    this.tvVacateType = tvVacateType;
    this.viewRightArrow1 = viewRightArrow1;
    this.viewRightArrow2 = viewRightArrow2;
    this.viewRightArrow3 = viewRightArrow3;
    this.viewRightArrow4 = viewRightArrow4;
    this.viewRightArrow5 = viewRightArrow5;
    this.viewRightArrow6 = viewRightArrow6;
  }

  /**
   * Returns the same LinearLayoutCompat that was passed to bind, typed narrower than the View the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no container
   * to build layout params from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ActVacateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVacateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while a non-null parent still lets the root's layout_ attributes become
    // LayoutParams. When attachToParent is true, parent must be non-null and the root is added
    // with addView before bind runs.
    View root = inflater.inflate(R.layout.act_vacate_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the ID is stored in id, so when a lookup returns null, break missingId
   * leaves the block with id naming exactly that view. For example, if tv_commit is missing but
   * every earlier view exists, id ends as R.id.tv_commit and the exception message carries its
   * resource name. If every lookup passes, the views go to the constructor; a rootView that is not
   * a LinearLayoutCompat fails the cast with ClassCastException instead.
   */
  @NonNull
  public static ActVacateApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // The header is fetched as a plain View and only then wrapped by its own binding; if it is
      // missing, bind stops before making that nested call.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      CommonHeaderLayoutBinding barBinding = CommonHeaderLayoutBinding.bind(bar);
      id = R.id.btn_time_z1;
      QMUIRoundButton btnTimeZ1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ1 == null) {
        break missingId;
      }

      id = R.id.btn_time_z2;
      QMUIRoundButton btnTimeZ2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ2 == null) {
        break missingId;
      }

      id = R.id.btn_time_z3;
      QMUIRoundButton btnTimeZ3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ3 == null) {
        break missingId;
      }

      id = R.id.btn_time_z4;
      QMUIRoundButton btnTimeZ4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ4 == null) {
        break missingId;
      }

      id = R.id.btn_time_z5;
      QMUIRoundButton btnTimeZ5 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ5 == null) {
        break missingId;
      }

      id = R.id.btn_time_z6;
      QMUIRoundButton btnTimeZ6 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ6 == null) {
        break missingId;
      }

      id = R.id.btn_time_z7;
      QMUIRoundButton btnTimeZ7 = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeZ7 == null) {
        break missingId;
      }

      id = R.id.cb1;
      AppCompatCheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      AppCompatCheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      AppCompatCheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      AppCompatCheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      AppCompatCheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb_qx1;
      AppCompatCheckBox cbQx1 = ViewBindings.findChildViewById(rootView, id);
      if (cbQx1 == null) {
        break missingId;
      }

      id = R.id.cb_qx2;
      AppCompatCheckBox cbQx2 = ViewBindings.findChildViewById(rootView, id);
      if (cbQx2 == null) {
        break missingId;
      }

      id = R.id.ed_reason;
      AppCompatEditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.et_ill;
      AppCompatEditText etIll = ViewBindings.findChildViewById(rootView, id);
      if (etIll == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ll_bj_type;
      LinearLayoutCompat llBjType = ViewBindings.findChildViewById(rootView, id);
      if (llBjType == null) {
        break missingId;
      }

      id = R.id.rl_approval_person;
      QMUIAlphaRelativeLayout rlApprovalPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlApprovalPerson == null) {
        break missingId;
      }

      id = R.id.rl_begin_time;
      QMUIAlphaRelativeLayout rlBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginTime == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      QMUIAlphaRelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_ill_time;
      QMUIAlphaRelativeLayout rlIllTime = ViewBindings.findChildViewById(rootView, id);
      if (rlIllTime == null) {
        break missingId;
      }

      id = R.id.rl_vacate_person;
      QMUIAlphaRelativeLayout rlVacatePerson = ViewBindings.findChildViewById(rootView, id);
      if (rlVacatePerson == null) {
        break missingId;
      }

      id = R.id.rl_vacate_type;
      QMUIAlphaRelativeLayout rlVacateType = ViewBindings.findChildViewById(rootView, id);
      if (rlVacateType == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      AppCompatTextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      QMUIAlphaButton tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_ill_time;
      AppCompatTextView tvIllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIllTime == null) {
        break missingId;
      }

      id = R.id.tv_vacate_person;
      AppCompatTextView tvVacatePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvVacatePerson == null) {
        break missingId;
      }

      id = R.id.tv_vacate_type;
      AppCompatTextView tvVacateType = ViewBindings.findChildViewById(rootView, id);
      if (tvVacateType == null) {
        break missingId;
      }

      id = R.id.view_right_arrow1;
      AppCompatImageView viewRightArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow1 == null) {
        break missingId;
      }

      id = R.id.view_right_arrow2;
      AppCompatImageView viewRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow2 == null) {
        break missingId;
      }

      id = R.id.view_right_arrow3;
      AppCompatImageView viewRightArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow3 == null) {
        break missingId;
      }

      id = R.id.view_right_arrow4;
      AppCompatImageView viewRightArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow4 == null) {
        break missingId;
      }

      id = R.id.view_right_arrow5;
      AppCompatImageView viewRightArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow5 == null) {
        break missingId;
      }

      id = R.id.view_right_arrow6;
      AppCompatImageView viewRightArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightArrow6 == null) {
        break missingId;
      }

      // Reached only if no lookup broke out. The arguments must stay in the constructor's
      // parameter order, since many parameters share a type and a swap would still compile.
      return new ActVacateApplyBinding((LinearLayoutCompat) rootView, barBinding, btnTimeZ1,
          btnTimeZ2, btnTimeZ3, btnTimeZ4, btnTimeZ5, btnTimeZ6, btnTimeZ7, cb1, cb2, cb3, cb4,
          cb5, cbQx1, cbQx2, edReason, etIll, ivUpload, llBjType, rlApprovalPerson, rlBeginTime,
          rlEndTime, rlIllTime, rlVacatePerson, rlVacateType, rv, tvBeginTime, tvCommit, tvEndTime,
          tvIllTime, tvVacatePerson, tvVacateType, viewRightArrow1, viewRightArrow2,
          viewRightArrow3, viewRightArrow4, viewRightArrow5, viewRightArrow6);
    }
    // Turns the numeric ID left in id into its resource name, so the error names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
