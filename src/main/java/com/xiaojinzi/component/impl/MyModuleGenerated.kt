/*
 * Describes the "my" module to the component router: three routes open the settings, member
 * benefits and open membership activities. Every override forwards to a private logic function
 * that builds its value anew per call. All parts other than routes, name and priority come back
 * empty or do nothing. Route paths take the configured default scheme when the list is built, so
 * the component configuration must be ready before initRouterList runs.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import com.elvefen.my.acts.SettingAct
import com.elvefen.my.acts.members.MemberBenefitsAct
import com.elvefen.my.acts.members.OpenMembershipAct
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

internal class MyModuleGenerated : ModuleImpl() {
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
     * No interceptors are registered, so routes here name none.
     */
    private fun  logicGetInterceptor(): Map<String,KClass<out RouterInterceptor>> {
        val map = mutableMapOf<String, KClass<out RouterInterceptor>>()
        return map
    }
    private fun  logicGetUriBean(): List<RouterBean> {
        val scheme = Component.requiredConfig().defaultScheme
        return listOf(
        RouterBean(
            /* group = */ "",/* path = */ "$scheme://my/setting",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ SettingAct::class
          ),RouterBean(
            /* group = */ "",/* path = */ "$scheme://my/memberBenefits",/* description = */ "会员权益",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ MemberBenefitsAct::class
          ),RouterBean(
            /* group = */ "",/* path = */ "$scheme://my/memberOpen",/* description = */ "",/* interceptorNameList = */ listOf<String>(),/* targetActivity = */ OpenMembershipAct::class
          )
        )
    }
    private fun  logicGetApplication(): List<IApplicationLifecycle> {
        return emptyList<IApplicationLifecycle>()
    }
    /**
     * Does nothing with the application; no services are set up.
     */
    private fun  logicInitSpi(application: Application) {
    }
    private fun  logicGetDegradeBean(): List<RouterDegradeBean> {
        return emptyList<RouterDegradeBean>()
    }
    private fun  logicGetModuleName(): String {
        return "my"
    }
    /**
     * Priority 0, like every other module in this group.
     */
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
