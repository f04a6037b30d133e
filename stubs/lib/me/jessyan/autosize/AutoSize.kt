// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize): starts the screen adaptation. Each activity's
// density is set so that the design width (meta-data design_width_in_dp in the manifest's <application>) spans
// the screen width; without that meta-data nothing is changed.
package me.jessyan.autosize

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

object AutoSize {

    private var initialized = false

    fun checkAndInit(application: Application) {
        if (initialized) return
        initialized = true
        val config = AutoSizeConfig.getInstance()
        config.designWidthInDp = readDesignWidth(application)
        if (config.designWidthInDp <= 0) {
            Log.w("AutoSize", "no design_width_in_dp meta-data in the manifest: densities are left as they are")
            return
        }
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
                adapt(application, activity, config)

            override fun onActivityStarted(activity: Activity) = adapt(application, activity, config)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Only design_width_in_dp is read here, while AndroidAutoSize also reads design_height_in_dp
     * so that it can adapt by height.
     */
    private fun readDesignWidth(application: Application): Int {
        val info = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("design_width_in_dp")?.toString()?.toIntOrNull() ?: 0
    }

    /**
     * Every activity is adapted by width here, while AndroidAutoSize skips activities that
     * implement CancelAdapt and lets those implementing CustomAdapt pick width or height and their
     * own design size.
     */
    private fun adapt(application: Application, activity: Activity, config: AutoSizeConfig) {
        config.adaptListener?.onAdaptBefore(activity, activity)
        val screenWidth = if (config.deviceSizeUsed) {
            val real = DisplayMetrics()
            @Suppress("DEPRECATION")
            (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(real)
            real.widthPixels
        } else {
            application.resources.displayMetrics.widthPixels
        }
        val density = screenWidth.toFloat() / config.designWidthInDp
        val fontScale = if (config.fontScaleExcluded) 1f else application.resources.configuration.fontScale
        for (metrics in listOf(activity.resources.displayMetrics, application.resources.displayMetrics)) {
            metrics.density = density
            @Suppress("DEPRECATION")
            metrics.scaledDensity = density * fontScale
            metrics.densityDpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        }
        config.adaptListener?.onAdaptAfter(activity, activity)
    }
}
