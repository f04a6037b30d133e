// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a full-width popup at the bottom of the window
// that slides up; getMaxHeight caps its height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    View createImplView(ViewGroup parent) {
        View view = super.createImplView(parent);
        ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
        return view;
    }

    @Override
    FrameLayout.LayoutParams containerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
    }

    /**
     * Only slides up. Unlike XPopup's BottomPopupView, the popup here cannot be dragged down to
     * close it.
     */
    @Override
    void defaultAnimateIn(View view) {
        view.setTranslationY(getContext().getResources().getDisplayMetrics().heightPixels);
        view.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }
}
