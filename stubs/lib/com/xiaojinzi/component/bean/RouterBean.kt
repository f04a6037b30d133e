// Stand-in for the router library's com.xiaojinzi.component.bean.RouterBean (KComponent): one route.
package com.xiaojinzi.component.bean

import kotlin.reflect.KClass

data class RouterBean(
    val group: String,
    /** "<scheme>://<host>/<path>" */
    val path: String,
    val desc: String,
    /** Names of the interceptors (from the modules' initInterceptor maps) this route runs. */
    val interceptorNames: List<String>,
    val target: KClass<*>,
)
