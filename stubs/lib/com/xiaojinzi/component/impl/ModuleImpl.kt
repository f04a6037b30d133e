// Stand-in for the router library's com.xiaojinzi.component.impl.ModuleImpl (KComponent): what a
// module's route table (*ModuleGenerated) provides.
package com.xiaojinzi.component.impl

import android.app.Application
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

abstract class ModuleImpl {
    abstract fun getModuleName(): String
    abstract fun getPriority(): Int
    abstract fun initApplication(): List<IApplicationLifecycle>
    abstract fun initSpi(application: Application)
    abstract fun destroySpi()
    abstract fun initGlobalInterceptor(): List<InterceptorBean>
    abstract fun initInterceptor(): Map<String, KClass<out RouterInterceptor>>
    abstract fun initRegExRouterMap(): Map<String, RouterBean>
    abstract fun initRouterList(): List<RouterBean>
    abstract fun initRouterDegrade(): List<RouterDegradeBean>
    abstract fun initFragment()
    abstract fun destroyFragment()
}
