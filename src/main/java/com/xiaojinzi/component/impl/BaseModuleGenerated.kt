/*
 * Describes the "base" module to the component router: one route to the common web page, a login
 * interceptor registered by name, and one global interceptor. Every override forwards to a private
 * logic function that builds a fresh value per call. Regex routes, lifecycle objects, degrades and
 * service setup are empty or no-ops. The route path is built from the configured default scheme,
 * so the configuration must exist first.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import com.ky.libBase.acts.CommonWeb
import com.ky.libBase.router.GlobalInterceptor
import com.ky.libBase.router.LoginInterceptor
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

internal class BaseModuleGenerated : ModuleImpl() {
    override fun initRegExRouterMap(): Map<String, RouterBean> = logicGetRegExRouterMap()

    override fun initFragment() = logicInitFragment()

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> = logicGetInterceptor()

    override fun initRouterList(): List<RouterBean> = logicGetUriBean()

    override fun initApplication(): List<IApplicationLifecycle> = logicGetApplication()

    override fun initSpi(application: Application) = logicInitSpi(application)

    override fun initRouterDegrade(): List<RouterDegradeBean> = logicGetDegradeBean()

    override fun getModuleName(): String = logicGetModuleName() 

    override fun getPriority(): Int = logicGetPriority() 

    override fun destroySpi() = logicDestroySpi()

    override fun destroyFragment() = logicDestroyFragment()

    override fun initGlobalInterceptor(): List<InterceptorBean> = logicGetGlobalInterceptor()
    private fun  logicGetRegExRouterMap(): Map<String,RouterBean> {
        return emptyMap<String,RouterBean>()
    }
    private fun  logicInitFragment() {
    }
    private fun  logicGetInterceptor(): Map<String,KClass<out RouterInterceptor>> {
        val map = mutableMapOf<String, KClass<out RouterInterceptor>>()
        // Registers LoginInterceptor under the key "interceptorLogin", the name by which a route's
        // interceptor name list would refer to it; the commonWeb route below lists none.
        map["interceptorLogin"] = LoginInterceptor::class
        return map
    }
    private fun  logicGetUriBean(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        return listOf(
        RouterBean(
            /* group = */ "",/* path = */ "$scheme://base/commonWeb",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ CommonWeb::class
          )
        )
    }
    private fun  logicGetApplication(): List<IApplicationLifecycle> {
        return emptyList<IApplicationLifecycle>()
    }
    private fun  logicInitSpi(application: Application) {
    }
    private fun  logicGetDegradeBean(): List<RouterDegradeBean> {
        return emptyList<RouterDegradeBean>()
    }
    private fun  logicGetModuleName(): String {
        return "base"
    }
    private fun  logicGetPriority() : Int {
        return 0
    }
    private fun  logicDestroySpi() {
    }
    private fun  logicDestroyFragment() {
    }
    private fun  logicGetGlobalInterceptor(): List<InterceptorBean> {
        // Adds GlobalInterceptor as a global interceptor, with 0 as the bean's second argument; no
        // other module in this group declares a global interceptor.
        val list = mutableListOf<InterceptorBean>()
        list.add(
            InterceptorBean(
                 GlobalInterceptor::class,
                 0
            )
        )
        return list
    }
}
