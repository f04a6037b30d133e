// Part of the stand-in for the router library (KComponent): the registered route tables and the run
// of one request through the interceptors to the target activity.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import kotlin.reflect.KClass

internal object RouterCenter {

    private val moduleNames = mutableSetOf<String>()
    private val routes = mutableMapOf<String, RouterBean>()
    private val regExRoutes = mutableMapOf<String, RouterBean>()
    private val globalInterceptors = mutableListOf<InterceptorBean>()
    private val namedInterceptors = mutableMapOf<String, KClass<out RouterInterceptor>>()

    /** A module already registered (Component.init run again) is skipped. */
    fun register(module: ModuleImpl, application: Application) {
        if (!moduleNames.add(module.getModuleName())) return
        module.initApplication().forEach { it.onCreate(application) }
        module.initSpi(application)
        module.initFragment()
        module.initRouterList().forEach { routes[it.path] = it }
        regExRoutes += module.initRegExRouterMap()
        globalInterceptors += module.initGlobalInterceptor()
        namedInterceptors += module.initInterceptor()
    }

    private fun findRoute(uri: String): RouterBean? =
        routes[uri] ?: regExRoutes.entries.firstOrNull { Regex(it.key).matches(uri) }?.value

    private fun newInterceptor(type: KClass<out RouterInterceptor>): RouterInterceptor =
        type.java.getDeclaredConstructor().newInstance()

    /** Global interceptors (higher priority first), then the request's named ones, then the route's. */
    suspend fun navigate(request: RouterRequest): RouterResult {
        val names = request.interceptorNames + (findRoute(request.uri)?.interceptorNames ?: emptyList())
        val interceptors = globalInterceptors.sortedByDescending { it.priority }.map { newInterceptor(it.interceptor) } +
            names.map { name ->
                newInterceptor(namedInterceptors[name] ?: throw IllegalStateException("interceptor '$name' is not registered"))
            }
        return RealChain(request, interceptors, 0, request).proceed(request)
    }

    private class RealChain(
        private val originalRequest: RouterRequest,
        private val interceptors: List<RouterInterceptor>,
        private val index: Int,
        private val request: RouterRequest,
    ) : RouterInterceptor.Chain {

        override fun request() = request

        override suspend fun proceed(request: RouterRequest): RouterResult =
            if (index < interceptors.size) {
                interceptors[index].intercept(RealChain(originalRequest, interceptors, index + 1, request))
            } else {
                RouterResult(originalRequest, request, start(request))
            }
    }

    /** Builds the Intent of the route, puts the extras and starts the target activity. */
    private fun start(request: RouterRequest): Intent {
        val route = findRoute(request.uri) ?: throw IllegalStateException("no route for ${request.uri}")
        val context = request.rawAliveContext ?: throw IllegalStateException("the context of ${request.uri} is gone")
        val intent = Intent(context, route.target.java).putExtras(request.bundle)
        val result = request.result
        when {
            result != null -> {
                val activity = context as? ComponentActivity
                    ?: throw IllegalStateException("waiting for a result needs a ComponentActivity, not $context")
                lateinit var launcher: ActivityResultLauncher<Intent>
                launcher = activity.activityResultRegistry.register(
                    "router_${request.requestCode}_${System.nanoTime()}",
                    ActivityResultContracts.StartActivityForResult()
                ) {
                    launcher.unregister()
                    result.complete(it)
                }
                launcher.launch(intent)
            }
            request.requestCode != null -> {
                val activity = context as? Activity
                    ?: throw IllegalStateException("a request code needs an Activity, not $context")
                activity.startActivityForResult(intent, request.requestCode)
            }
            else -> {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        return intent
    }
}
