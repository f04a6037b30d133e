/*
 * Describes the "app" module to the component router. Its overrides return four page routes, each
 * a scheme-prefixed path bound to an activity, and empty or no-op results for regex routes,
 * interceptors, fragments, lifecycle objects, service setup and degrades. Every override forwards
 * to a private logic function that builds its value on each call, so nothing is cached between
 * calls. The route list reads the configured default scheme when it is built, so the component
 * configuration has to exist before initRouterList is called.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import com.elvefen.gb.acts.BindPhoneAct
import com.elvefen.gb.acts.Login
import com.elvefen.gb.acts.MainActivity
import com.elvefen.gb.acts.SplashAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

internal class AppModuleGenerated : ModuleImpl() {
    override fun initRegExRouterMap(): Map<String, RouterBean> = logicGetRegExRouterMap()

    override fun initFragment() = logicInitFragment()

    override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> = logicGetInterceptor()

    override fun initRouterList(): List<RouterBean> = logicGetUriBean()

    override fun initApplication(): List<IApplicationLifecycle> = logicGetApplication()

    override fun initSpi(application: Application) = logicInitSpi(application)

    override fun initRouterDegrade(): List<RouterDegradeBean> = logicGetDegradeBean()

    override fun getModuleName(): String = logicGetModuleName() 

    /**
     * Priority 0, the same value every other module in this group returns.
     */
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
     * Returns a new, empty map, so this module names no interceptors that routes could refer to.
     */
    private fun  logicGetInterceptor(): Map<String,KClass<out RouterInterceptor>> {
        val map = mutableMapOf<String, KClass<out RouterInterceptor>>()
        return map
    }
    private fun  logicGetUriBean(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        return listOf(
        RouterBean(
            /* group = */ "",/* path = */ "$scheme://app/bindPhone",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ BindPhoneAct::class
          ),RouterBean(
            /* group = */ "",/* path = */ "$scheme://app/login",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ Login::class
          ),RouterBean(
            /* group = */ "",/* path = */ "$scheme://app/main",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ MainActivity::class
          ),RouterBean(
            /* group = */ "",/* path = */ "$scheme://app/splash",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ SplashAct::class
          )
        )
    }
    private fun  logicGetApplication(): List<IApplicationLifecycle> {
        return emptyList<IApplicationLifecycle>()
    }
    /**
     * Ignores the application it is given; this module sets up no services.
     */
    private fun  logicInitSpi(application: Application) {
    }
    private fun  logicGetDegradeBean(): List<RouterDegradeBean> {
        return emptyList<RouterDegradeBean>()
    }
    private fun  logicGetModuleName(): String {
        return "app"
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
