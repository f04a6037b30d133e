// Stand-in for the router library's com.xiaojinzi.component.impl.interceptor.InterceptorBean (KComponent).
package com.xiaojinzi.component.impl.interceptor

import com.xiaojinzi.component.impl.RouterInterceptor
import kotlin.reflect.KClass

/** A global interceptor; a higher priority runs earlier. */
data class InterceptorBean(
    val interceptor: KClass<out RouterInterceptor>,
    val priority: Int,
)
