// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir.core): the frame that holds a LoadService's target view
// and the page views, one visible at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

class LoadLayout extends FrameLayout {

    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private View successView;
    private Class<? extends Callback> currentCallback;

    LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        View page = null;
        if (callbackClass != SuccessCallback.class) {
            page = pages.get(callbackClass);
            if (page == null) {
                Callback callback = callbacks.get(callbackClass);
                if (callback == null) {
                    throw new IllegalArgumentException(callbackClass.getSimpleName()
                            + " was not added with LoadSir.beginBuilder().addCallback(...)");
                }
                page = callback.createView(getContext(), onReloadListener);
                pages.put(callbackClass, page);
                addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        for (View p : pages.values()) p.setVisibility(p == page ? VISIBLE : GONE);
        successView.setVisibility(page == null ? VISIBLE : INVISIBLE);
        currentCallback = callbackClass;
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }
}
