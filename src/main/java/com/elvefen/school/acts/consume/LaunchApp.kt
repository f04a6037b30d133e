/*
 * Parses url once and branches on whether the package named by its host is installed: launch that
 * package's start screen, otherwise offer a browser chooser for the download_url query parameter.
 */
package com.elvefen.school.acts.consume

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.AppUtils

/**
 * 打开第三方支付应用，未安装时打开下载地址（同首页缴费中心 module7）。
 * url 是 androidPayUri：host 为应用包名，download_url 参数为下载地址。
 */
fun Context.LaunchApp(url: String) {
    val uri = Uri.parse(url)
    if (AppUtils.isAppInstalled(uri.host)) {
        val intent = packageManager.getLaunchIntentForPackage(uri.host ?: "")
        // FLAG_ACTIVITY_NEW_TASK lets this start an activity even when the receiver Context is not
        // an Activity.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent != null) startActivity(intent)
    } else {
        val downloadUrl = uri.getQueryParameter("download_url")
        val intent = Intent(Intent.ACTION_VIEW, downloadUrl?.let { Uri.parse(it) })
        startActivity(Intent.createChooser(intent, "请选择浏览器"))
    }
}
