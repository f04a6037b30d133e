// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): one picture over a black window; a tap
// anywhere closes it. While the picture loads, the tapped thumbnail (srcView) is shown in its place.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.SmartGlideImageLoader;

public class ImageViewerPopupView extends BasePopupView {

    private final ImageView srcView;
    private final Object url;
    private final SmartGlideImageLoader imageLoader;

    public ImageViewerPopupView(@NonNull Context context, ImageView srcView, Object url,
                                SmartGlideImageLoader imageLoader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.imageLoader = imageLoader;
        shadow.setBackgroundColor(Color.BLACK);
    }

    @Override
    View createImplView(ViewGroup parent) {
        ImageView imageView = new ImageView(getContext());
        // In this stub the picture is only fitted and cannot be pinch-zoomed, and it does not
        // animate out of srcView. XPopup's viewer uses a zoomable photo view with that transition.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null && srcView.getDrawable() != null) {
            Drawable.ConstantState state = srcView.getDrawable().getConstantState();
            if (state != null) imageView.setImageDrawable(state.newDrawable());
        }
        imageView.setOnClickListener(v -> dismiss());
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageLoader != null) imageLoader.loadImage(url, imageView);
        return imageView;
    }

    @Override
    FrameLayout.LayoutParams containerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }
}
