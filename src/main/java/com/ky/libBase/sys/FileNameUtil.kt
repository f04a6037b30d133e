/*
 * Builds absolute folder paths under the app's external cache and files directories by appending
 * the folder constants declared below.
 */
package com.ky.libBase.sys

import com.ky.libBase.base.BaseApp

/**
 * describe:保存文件名字
 */
object FileNameUtil {
    /**
     * Reading any path initializes this object, which needs BaseApp.mContext to be set first.
     */
    val path_log = BaseApp.mContext.externalCacheDir?.absolutePath + dir_log
    val path_crash = BaseApp.mContext.externalCacheDir?.absolutePath + dir_crash
    val path_app = BaseApp.mContext.externalCacheDir?.absolutePath + dir_app

    val path_file_images = BaseApp.mContext.getExternalFilesDir(dir_name_images)?.absolutePath + '/'
    val path_cache_images = BaseApp.mContext.externalCacheDir?.absolutePath + images

    //文件夹
    const val dir_log = "/logs/"
    const val dir_crash = "/crash/"
    const val dir_app = "/app/"

    const val dir_name_images = "images"
    const val images = "/images/"
}
