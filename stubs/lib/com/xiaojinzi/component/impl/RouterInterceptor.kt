// Stand-in for the router library's com.xiaojinzi.component.impl.RouterInterceptor (KComponent).
package com.xiaojinzi.component.impl

interface RouterInterceptor {

    suspend fun intercept(chain: Chain): RouterResult

    interface Chain {
        /** The request as the previous interceptor handed it on. */
        fun request(): RouterRequest

        /** Runs the next interceptor; after the last one the target activity is started. */
        suspend fun proceed(request: RouterRequest): RouterResult
    }
}
