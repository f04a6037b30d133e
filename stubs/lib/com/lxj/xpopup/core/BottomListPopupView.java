// Stand-in for XPopup's bottom list popup (com.lxj.xpopup, XPopup.Builder.asBottomList): a title and one row
// per item; tapping a row closes the popup and reports the row.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context, CharSequence title, String[] data,
                               OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    View createImplView(ViewGroup parent) {
        Context context = getContext();
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, (int) (8 * dp), 0, (int) (8 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = 12 * dp;
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        layout.setBackground(bg);

        int rowHeight = (int) (50 * dp);
        if (title != null && title.length() > 0) {
            TextView tvTitle = row(context, title, 0xFF999999, 15);
            layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        if (data != null) {
            // In this stub the rows sit in a plain LinearLayout with no scrolling, so rows below
            // the window's bottom edge cannot be reached. XPopup's bottom list is a scrolling
            // RecyclerView.
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                final String text = data[i];
                TextView item = row(context, text, 0xFF333333, 17);
                item.setOnClickListener(v -> {
                    dismiss();
                    if (selectListener != null) selectListener.onSelect(position, text);
                });
                layout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
        }
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return layout;
    }

    private static TextView row(Context context, CharSequence text, int color, int sp) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        row.setGravity(Gravity.CENTER);
        return row;
    }
}
