/*
 * Router interceptor that logs each request through LogUtil and then passes that same request,
 * unchanged, on down the chain.
 */
package com.ky.libBase.router

import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterInterceptor.Chain
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.LogUtil

/**
 * des：全局的路由拦截器
 */
class GlobalInterceptor : RouterInterceptor {
    override suspend fun intercept(chain: Chain): RouterResult {

        // The request's toString is the only thing logged, and the result comes entirely from the
        // rest of the chain.
        LogUtil.loge(chain.request().toString())

        // 不做任何处理
        return chain.proceed(chain.request())
    }
}
