// Stand-in for LoadSir's ProgressCallback (com.kingja.loadsir.callback): a loading page, a spinner with a title.
// Taps on it do not reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressCallback extends Callback {

    private final String title;

    private ProgressCallback(Builder builder) {
        this.title = builder.title;
    }

    @Override
    protected View onBuildView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        if (title != null && !title.isEmpty()) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(0xFF999999);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (12 * dp);
            layout.addView(tvTitle, lp);
        }
        return layout;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    public static class Builder {
        private String title;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ProgressCallback build() {
            return new ProgressCallback(this);
        }
    }
}
