// Stand-in for LoadSir's HintCallback (com.kingja.loadsir.callback): a hint page, an image over a title and a
// subtitle. A tap on it reloads.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HintCallback extends Callback {

    private final String title;
    private final String subTitle;
    private final int imgResId;

    private HintCallback(Builder builder) {
        this.title = builder.title;
        this.subTitle = builder.subTitle;
        this.imgResId = builder.imgResId;
    }

    @Override
    protected View onBuildView(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (imgResId != 0) {
            ImageView img = new ImageView(context);
            img.setImageResource(imgResId);
            layout.addView(img, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (title != null && !title.isEmpty()) {
            layout.addView(text(context, title, 0xFF333333, 16), params(16 * dp));
        }
        if (subTitle != null && !subTitle.isEmpty()) {
            layout.addView(text(context, subTitle, 0xFF999999, 14), params(6 * dp));
        }
        return layout;
    }

    private static TextView text(Context context, String text, int color, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static LinearLayout.LayoutParams params(float topMargin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) topMargin;
        return lp;
    }

    public static class Builder {
        private String title;
        private String subTitle;
        private int imgResId;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setHintImg(int imgResId) {
            this.imgResId = imgResId;
            return this;
        }

        public HintCallback build() {
            return new HintCallback(this);
        }
    }
}
