// Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options an XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasBlurBg = false;
    /** Null: the popup kind's own animation. */
    public PopupAnimation popupAnimation;
    /** The view an AttachPopupView opens under. */
    public View atView;
}
