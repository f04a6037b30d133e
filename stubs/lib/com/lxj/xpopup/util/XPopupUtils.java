// Stand-in for XPopup's XPopupUtils (com.lxj.xpopup.util): window size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Height in pixels of the app's window area. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
