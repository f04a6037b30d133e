/*
 * Describes the "information" module to the component router; its one route opens the information
 * detail activity. Every override forwards to a private logic function. Everything other than the
 * route list, the name and the priority is empty or a no-op, so the module adds no interceptors,
 * regex routes, lifecycle objects or degrades. The path is built from the configured default
 * scheme each time the list is requested, so the configuration must be set beforehand.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import com.elvefen.information.acts.InformationDetailAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

internal class InformationModuleGenerated : ModuleImpl() {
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
    /**
     * Returns a new empty map on each call, so this module adds no named interceptors.
     */
    private fun  logicGetInterceptor(): Map<String,KClass<out RouterInterceptor>> {
        val map = mutableMapOf<String, KClass<out RouterInterceptor>>()
        return map
    }
    private fun  logicGetUriBean(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        return listOf(
        RouterBean(
            /* group = */ "",/* path = */ "$scheme://information/detail",/* description = */ "资讯详情",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ InformationDetailAct::class
          )
        )
    }
    private fun  logicGetApplication(): List<IApplicationLifecycle> {
        return emptyList<IApplicationLifecycle>()
    }
    /**
     * The application argument is not used.
     */
    private fun  logicInitSpi(application: Application) {
    }
    private fun  logicGetDegradeBean(): List<RouterDegradeBean> {
        return emptyList<RouterDegradeBean>()
    }
    private fun  logicGetModuleName(): String {
        return "information"
    }
    private fun  logicGetPriority() : Int {
        return 0
    }
    private fun  logicDestroySpi() {
    }
    private fun  logicDestroyFragment() {
    }
    private fun  logicGetGlobalInterceptor(): List<InterceptorBean> {
        return emptyList<InterceptorBean>()
    }
}
