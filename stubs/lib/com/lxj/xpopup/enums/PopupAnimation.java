// Stand-in for XPopup's PopupAnimation (com.lxj.xpopup.enums): the show animation a Builder can ask for.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** The popup grows from 85 % and fades in around its centre. */
    ScaleAlphaFromCenter
}
