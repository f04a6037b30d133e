// Stand-in for the router library's com.xiaojinzi.component.Component (KComponent): init and config.
package com.xiaojinzi.component

import android.app.Application
import com.xiaojinzi.component.impl.ModuleImpl
import com.xiaojinzi.component.impl.RouterCenter

object Component {

    /**
     * The modules of this app, as the library's build plugin would have listed them at build time.
     * No plugin runs in this build, so init loads com.xiaojinzi.component.impl.<Name>ModuleGenerated
     * for each name by reflection.
     */
    private val moduleNames = listOf("app", "base", "information", "my", "school")

    private var config: Config? = null

    internal lateinit var application: Application

    fun init(application: Application, isDebug: Boolean, config: Config) {
        this.application = application
        this.config = config
        if (config.autoRegisterModule) {
            moduleNames
                .map { name ->
                    val className = "com.xiaojinzi.component.impl.${name.replaceFirstChar { it.uppercase() }}ModuleGenerated"
                    Class.forName(className).getDeclaredConstructor().newInstance() as ModuleImpl
                }
                .sortedByDescending { it.getPriority() }
                .forEach { RouterCenter.register(it, application) }
        }
    }

    fun requiredConfig(): Config = config ?: throw IllegalStateException("Component.init() has not been called")
}
