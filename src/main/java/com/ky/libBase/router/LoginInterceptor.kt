/*
 * Router interceptor that sends the user to the login route when BaseApp.vm.dbUser is null and
 * suspends until that route returns, before continuing.
 */
package com.ky.libBase.router

import com.ky.libBase.base.BaseApp
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterInterceptor.Chain
import com.xiaojinzi.component.impl.RouterResult

/**
 * des：登录拦截器
 */
@MainThread
class LoginInterceptor : RouterInterceptor {
    override suspend fun intercept(chain: Chain): RouterResult {

        if (BaseApp.vm.dbUser == null) {
            // The !! throws if the request has no live context, and resultCodeMatchAwait keeps
            // this interceptor suspended until the login page returns a result.
            Router.with(chain.request().rawAliveContext!!)
                .hostAndPath("app/login")
                .requestCodeRandom()
                .resultCodeMatchAwait()
        }

        // The original request proceeds whether or not login happened, and dbUser is not checked
        // again here.
        return chain.proceed(chain.request())
    }
}
