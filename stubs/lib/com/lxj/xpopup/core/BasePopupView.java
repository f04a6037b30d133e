// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a popup shown as an android.app.Dialog over the
// activity. The dialog's full-window content is a dim shadow; the popup's own view (getImplLayoutId, inflated on
// the first show) sits on it in a container placed by the popup kind. findViewById looks in that view.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView {

    static final int SHADOW_COLOR = 0x7F000000;
    static final long ANIMATION_DURATION = 220L;

    public PopupInfo popupInfo = new PopupInfo();

    private final Context context;
    /** The dialog's content: the shadow the container sits on. */
    final FrameLayout shadow;
    private Container container;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        this.context = context;
        shadow = new FrameLayout(context);
        shadow.setBackgroundColor(SHADOW_COLOR);
        // A tap that lands on the shadow, not on the popup's own view.
        shadow.setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    public Context getContext() {
        return context;
    }

    /** A view of the popup's own layout (inflated on the first show); null before that. */
    public <T extends View> T findViewById(int id) {
        return shadow.findViewById(id);
    }

    /** The layout of the popup's own view. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound for the popup view's height in pixels; 0: none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, after the popup's own view is inflated, before it is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            container = new Container(getContext());
            // Taps inside the popup's own view never reach the shadow's dismiss.
            container.setClickable(true);
            container.addView(createImplView(container));
            shadow.addView(container, containerLayoutParams());

            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(shadow, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (popupInfo.hasBlurBg && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                    window.getAttributes().setBlurBehindRadius(
                            (int) (20 * context.getResources().getDisplayMetrics().density));
                }
            }
            onCreate();
        }
        container.maxWidth = containerMaxWidth();
        container.maxHeight = getMaxHeight();
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        if (!dialog.isShowing()) {
            dialog.show();
            animateIn(container);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            container.animate().cancel();
            dialog.dismiss();
        }
    }

    /** The popup's own view; the built-in popups build theirs in code. */
    View createImplView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        return view;
    }

    /** Where the popup kind puts the container on the shadow. */
    FrameLayout.LayoutParams containerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
    }

    /** Upper bound for the popup view's width in pixels; 0: none. */
    int containerMaxWidth() {
        return 0;
    }

    void animateIn(View view) {
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            scaleAlphaIn(view);
        } else {
            defaultAnimateIn(view);
        }
    }

    /** The popup kind's own show animation, used when the Builder asked for none. */
    void defaultAnimateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
    }

    static void scaleAlphaIn(View view) {
        view.setAlpha(0f);
        view.setScaleX(0.85f);
        view.setScaleY(0.85f);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }

    /** Holds the popup's own view and caps its size. */
    static final class Container extends FrameLayout {
        int maxWidth;
        int maxHeight;

        Container(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(cap(widthMeasureSpec, maxWidth), cap(heightMeasureSpec, maxHeight));
        }

        private static int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
