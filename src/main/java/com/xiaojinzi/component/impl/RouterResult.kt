/*
 * Outcome of one routing call: the starting request, the request actually used, and an optional
 * Intent.
 */
package com.xiaojinzi.component.impl

import android.content.Intent

data class RouterResult(
    /**
     * 客户端原始发起的请求
     */
    val originalRequest: RouterRequest,
    /**
     * 最终会跳转到目标页面的请求,可能与发起的请求不一样
     */
    val finalRequest: RouterRequest,
    /**
     * 跳转。原生的意图Intent
     */
    val targetIntent: Intent? = null,
)
