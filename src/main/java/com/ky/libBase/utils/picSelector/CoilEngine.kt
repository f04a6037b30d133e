package com.ky.libBase.utils.picSelector

import android.content.Context
import android.widget.ImageView
import coil3.load
import coil3.request.placeholder
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 图片加载引擎, backed by Coil's singleton image loader.
 */
class CoilEngine : ImageEngine {

    /**
     * Preview: the image at full size.
     */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Preview of a large image, decoded no larger than maxWidth x maxHeight.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        imageView.load(url) {
            size(maxWidth, maxHeight)
        }
    }

    /**
     * Album cover in the folder list: small, with the selector's placeholder.
     */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url) {
            size(180, 180)
            placeholder(R.drawable.ps_image_placeholder)
        }
    }

    /**
     * Thumbnail in the grid, with the selector's placeholder.
     */
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        imageView.load(url) {
            size(200, 200)
            placeholder(R.drawable.ps_image_placeholder)
        }
    }

    // Coil has no global pause; requests of views that leave the screen are cancelled by Coil.
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}
}
