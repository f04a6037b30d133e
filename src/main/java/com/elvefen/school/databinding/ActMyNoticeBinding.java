/*
 * Gives typed access to the four required views of the act_my_notice layout, with the header under
 * bar stored as a CommonHeaderLayoutBinding. inflate creates the layout and hands its root to
 * bind. bind finds bar, data_layout, main_layout and rv in that order and throws, naming the first
 * one absent.
 */
package com.elvefen.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvefen.school.R;
import com.ky.libBase.databinding.CommonHeaderLayoutBinding;

public final class ActMyNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final CommonHeaderLayoutBinding bar;

    @NonNull
    public final LinearLayoutCompat dataLayout;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final RecyclerView rv;

    private ActMyNoticeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CommonHeaderLayoutBinding bar, @NonNull LinearLayoutCompat dataLayout,
            @NonNull FrameLayout mainLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.bar = bar;
        this.dataLayout = dataLayout;
        this.mainLayout = mainLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since true leads to parent.addView.
     */
    @NonNull
    public static ActMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_my_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayoutCompat with all four ids below it; a wrong widget type under
     * an id fails with ClassCastException, and an absent id fails with the NullPointerException at
     * the end.
     */
    @NonNull
    public static ActMyNoticeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bar;
            View bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            // The header binding is made right after its view is found and before the other
            // lookups, so an exception from it comes before any check of data_layout.
            CommonHeaderLayoutBinding binding_bar = CommonHeaderLayoutBinding.bind(bar);

            id = R.id.data_layout;
            LinearLayoutCompat dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) {
                break missingId;
            }

            id = R.id.main_layout;
            FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the cast of rootView is the last
            // check.
            return new ActMyNoticeBinding((LinearLayoutCompat) rootView, binding_bar, dataLayout,
                mainLayout, rv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
