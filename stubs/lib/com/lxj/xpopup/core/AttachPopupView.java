// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup that opens just under the Builder's
// atView (at the top of the window when there is none).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
        // Once laid out, the container is moved under the anchor.
        shadow.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeUnderAnchor());
    }

    @Override
    FrameLayout.LayoutParams containerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START);
    }

    private void placeUnderAnchor() {
        View anchor = popupInfo.atView;
        if (anchor == null || shadow.getChildCount() == 0) return;
        View container = shadow.getChildAt(0);
        int[] anchorPos = new int[2];
        int[] selfPos = new int[2];
        anchor.getLocationOnScreen(anchorPos);
        shadow.getLocationOnScreen(selfPos);
        int x = Math.max(0, Math.min(anchorPos[0] - selfPos[0], shadow.getWidth() - container.getWidth()));
        container.setTranslationX(x);
        container.setTranslationY(anchorPos[1] - selfPos[1] + anchor.getHeight());
    }
}
