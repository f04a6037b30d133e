// Stand-in for LoadSir's Callback (com.kingja.loadsir.callback): one state page (loading, empty, error...) that a
// LoadService can show in place of its target. A page comes from onBuildView, else from the layout onCreateView
// names; onViewCreate fills it. A tap on the page calls the LoadService's reload listener unless onReloadEvent
// returns true (handled).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The page's layout, used when onBuildView gives no view. */
    protected int onCreateView() {
        return 0;
    }

    /** The page built in code; null: inflate onCreateView(). */
    protected View onBuildView(Context context) {
        return null;
    }

    /** Called with each new page view, before it is first shown. */
    protected void onViewCreate(Context context, View view) {
    }

    /** A tap on the page; true: handled here, the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Builds a new page view for one LoadService; the tap goes to onReloadEvent, then to the listener. */
    public final View createView(final Context context, final OnReloadListener onReloadListener) {
        View view = onBuildView(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), null, false);
        }
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, view);
        return view;
    }
}
