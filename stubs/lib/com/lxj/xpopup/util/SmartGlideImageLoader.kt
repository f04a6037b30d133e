// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup.util): loads the image viewer's picture, here with Coil.
package com.lxj.xpopup.util

import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

class SmartGlideImageLoader {

    /** data is anything Coil takes: a URL or path string, a Uri, a File, a resource id. */
    fun loadImage(data: Any?, imageView: ImageView) {
        val request = ImageRequest.Builder(imageView.context).data(data).target(imageView).build()
        SingletonImageLoader.get(imageView.context).enqueue(request)
    }
}
