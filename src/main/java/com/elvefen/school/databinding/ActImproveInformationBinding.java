/*
 * Holds typed references to the views of the act_improve_information layout so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the hierarchy from
 * that layout and passes its root to bind, and bind can also be called directly on a hierarchy
 * that already exists. bind looks up the 23 required ids one after another and stops at the first
 * one that is absent, throwing with its resource name. Only when all are found does it call the
 * private constructor, so a finished object never holds a null field. The references are fixed
 * once set, and the object keeps no other state.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActImproveInformationBinding implements ViewBinding {
    /**
     * Private, so the root is handed out only through getRoot; its LinearLayoutCompat type depends
     * on the cast in bind succeeding.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatRadioButton cbZhu;

    @NonNull
    public final AppCompatRadioButton cbZou;

    @NonNull
    public final AppCompatRadioButton cbZouHalf;

    @NonNull
    public final AppCompatEditText etIdCard;

    @NonNull
    public final AppCompatImageView ivFace;

    @NonNull
    public final AppCompatImageView ivFoodCard;

    @NonNull
    public final LinearLayoutCompat llClazz;

    @NonNull
    public final LinearLayoutCompat llSyncFace;

    @NonNull
    public final RadioGroup rgZzd;

    @NonNull
    public final LinearLayoutCompat rlCardPhoto;

    @NonNull
    public final RelativeLayout rlChild;

    @NonNull
    public final LinearLayoutCompat rlFace;

    @NonNull
    public final LinearLayoutCompat rlIdCard;

    @NonNull
    public final LinearLayoutCompat rlZzd;

    /**
     * Unlike every other field, this holds the CommonHeaderLayoutBinding built from the view with
     * id top_bar rather than that view.
     */
    @NonNull
    public final CommonHeaderLayoutBinding topBar;

    @NonNull
    public final AppCompatTextView tvCardInput;

    @NonNull
    public final AppCompatTextView tvClass;

    @NonNull
    public final AppCompatTextView tvClazzName;

    @NonNull
    public final QMUIRoundButton tvComfirm;

    @NonNull
    public final AppCompatTextView tvFaceInput;

    @NonNull
    public final AppCompatTextView tvIdCardInput;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvSyncFaceInput;

    private ActImproveInformationBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatRadioButton cbZhu, @NonNull AppCompatRadioButton cbZou,
            @NonNull AppCompatRadioButton cbZouHalf, @NonNull AppCompatEditText etIdCard,
            @NonNull AppCompatImageView ivFace, @NonNull AppCompatImageView ivFoodCard,
            @NonNull LinearLayoutCompat llClazz, @NonNull LinearLayoutCompat llSyncFace,
            @NonNull RadioGroup rgZzd, @NonNull LinearLayoutCompat rlCardPhoto,
            @NonNull RelativeLayout rlChild, @NonNull LinearLayoutCompat rlFace,
            @NonNull LinearLayoutCompat rlIdCard, @NonNull LinearLayoutCompat rlZzd,
            @NonNull CommonHeaderLayoutBinding topBar, @NonNull AppCompatTextView tvCardInput,
            @NonNull AppCompatTextView tvClass, @NonNull AppCompatTextView tvClazzName,
            @NonNull QMUIRoundButton tvComfirm, @NonNull AppCompatTextView tvFaceInput,
            @NonNull AppCompatTextView tvIdCardInput, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvSyncFaceInput) {
        this.rootView = rootView;
        this.cbZhu = cbZhu;
        this.cbZou = cbZou;
        this.cbZouHalf = cbZouHalf;
        this.etIdCard = etIdCard;
        this.ivFace = ivFace;
        this.ivFoodCard = ivFoodCard;
        this.llClazz = llClazz;
        this.llSyncFace = llSyncFace;
        this.rgZzd = rgZzd;
        this.rlCardPhoto = rlCardPhoto;
        this.rlChild = rlChild;
        this.rlFace = rlFace;
        this.rlIdCard = rlIdCard;
        this.rlZzd = rlZzd;
        this.topBar = topBar;
        this.tvCardInput = tvCardInput;
        this.tvClass = tvClass;
        this.tvClazzName = tvClazzName;
        this.tvComfirm = tvComfirm;
        this.tvFaceInput = tvFaceInput;
        this.tvIdCardInput = tvIdCardInput;
        this.tvName = tvName;
        this.tvSyncFaceInput = tvSyncFaceInput;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the root is built without a parent, so it gets
     * no layout params from one and is left detached for the caller to place.
     */
    @NonNull
    public static ActImproveInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is then called on it
     * and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActImproveInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, which is what bind needs; a non-null parent still supplies the root's
        // layout params.
        View root = inflater.inflate(R.layout.act_improve_information, parent, false);
        if (attachToParent) {
            // Adds root as the last child of parent, keeping the layout params set during
            // inflation.
            parent.addView(root);
        }
        // The result still goes through bind, so a layout missing any required id fails here even
        // after root has been added to parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the root of an act_improve_information hierarchy: each lookup must
     * return a view of the declared type, and rootView itself must be a LinearLayoutCompat, or a
     * ClassCastException is thrown instead of the NullPointerException below.
     */
    @NonNull
    public static ActImproveInformationBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed; the error message is built from it.
        int id;
        // Each break jumps to the end of this block and skips the return, so control reaches the
        // throw only when some lookup returned null.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so with both et_id_card
            // (fourth) and tv_name (twenty-second) absent, only et_id_card is reported.
            id = R.id.cb_zhu;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none has the id; the assignment then casts the result to AppCompatRadioButton.
            AppCompatRadioButton cbZhu = ViewBindings.findChildViewById(rootView, id);
            if (cbZhu == null) {
                break missingId;
            }

            id = R.id.cb_zou;
            AppCompatRadioButton cbZou = ViewBindings.findChildViewById(rootView, id);
            if (cbZou == null) {
                break missingId;
            }

            id = R.id.cb_zou_half;
            AppCompatRadioButton cbZouHalf = ViewBindings.findChildViewById(rootView, id);
            if (cbZouHalf == null) {
                break missingId;
            }

            id = R.id.et_id_card;
            AppCompatEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.iv_face;
            AppCompatImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.iv_food_card;
            AppCompatImageView ivFoodCard = ViewBindings.findChildViewById(rootView, id);
            if (ivFoodCard == null) {
                break missingId;
            }

            id = R.id.ll_clazz;
            LinearLayoutCompat llClazz = ViewBindings.findChildViewById(rootView, id);
            if (llClazz == null) {
                break missingId;
            }

            id = R.id.ll_sync_face;
            LinearLayoutCompat llSyncFace = ViewBindings.findChildViewById(rootView, id);
            if (llSyncFace == null) {
                break missingId;
            }

            id = R.id.rg_zzd;
            RadioGroup rgZzd = ViewBindings.findChildViewById(rootView, id);
            if (rgZzd == null) {
                break missingId;
            }

            id = R.id.rl_card_photo;
            LinearLayoutCompat rlCardPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rlCardPhoto == null) {
                break missingId;
            }

            id = R.id.rl_child;
            RelativeLayout rlChild = ViewBindings.findChildViewById(rootView, id);
            if (rlChild == null) {
                break missingId;
            }

            id = R.id.rl_face;
            LinearLayoutCompat rlFace = ViewBindings.findChildViewById(rootView, id);
            if (rlFace == null) {
                break missingId;
            }

            id = R.id.rl_id_card;
            LinearLayoutCompat rlIdCard = ViewBindings.findChildViewById(rootView, id);
            if (rlIdCard == null) {
                break missingId;
            }

            id = R.id.rl_zzd;
            LinearLayoutCompat rlZzd = ViewBindings.findChildViewById(rootView, id);
            if (rlZzd == null) {
                break missingId;
            }

            id = R.id.top_bar;
            // Read as a plain View, not a specific widget, because it is passed on to
            // CommonHeaderLayoutBinding.bind rather than stored.
            View topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Called only after the null check above, so CommonHeaderLayoutBinding.bind never
            // receives null; an exception from it is not caught here and passes to the caller of
            // bind.
            CommonHeaderLayoutBinding binding_topBar = CommonHeaderLayoutBinding.bind(topBar);

            id = R.id.tv_card_input;
            AppCompatTextView tvCardInput = ViewBindings.findChildViewById(rootView, id);
            if (tvCardInput == null) {
                break missingId;
            }

            id = R.id.tv_class;
            AppCompatTextView tvClass = ViewBindings.findChildViewById(rootView, id);
            if (tvClass == null) {
                break missingId;
            }

            id = R.id.tv_clazz_name;
            AppCompatTextView tvClazzName = ViewBindings.findChildViewById(rootView, id);
            if (tvClazzName == null) {
                break missingId;
            }

            id = R.id.tv_comfirm;
            // The only lookup typed as QMUIRoundButton, so any other widget under tv_comfirm fails
            // the cast instead of taking the break.
            QMUIRoundButton tvComfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvComfirm == null) {
                break missingId;
            }

            id = R.id.tv_face_input;
            AppCompatTextView tvFaceInput = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceInput == null) {
                break missingId;
            }

            id = R.id.tv_id_card_input;
            AppCompatTextView tvIdCardInput = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardInput == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sync_face_input;
            AppCompatTextView tvSyncFaceInput = ViewBindings.findChildViewById(rootView, id);
            if (tvSyncFaceInput == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; a root of any other type than
            // LinearLayoutCompat fails this cast after every child was found.
            return new ActImproveInformationBinding((LinearLayoutCompat) rootView, cbZhu, cbZou,
                cbZouHalf, etIdCard, ivFace, ivFoodCard, llClazz, llSyncFace, rgZzd,
                rlCardPhoto, rlChild, rlFace, rlIdCard, rlZzd, binding_topBar, tvCardInput,
                tvClass, tvClazzName, tvComfirm, tvFaceInput, tvIdCardInput, tvName,
                tvSyncFaceInput);
        }
        // getResourceName returns the full package:type/entry form. For example, a missing tv_name
        // is reported as com.elvefen.school:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing after the failed lookup is searched, so the message names exactly one id and no
        // partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
