// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): a popup in the middle of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int containerMaxWidth() {
        return (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    @Override
    void defaultAnimateIn(View view) {
        scaleAlphaIn(view);
    }
}
