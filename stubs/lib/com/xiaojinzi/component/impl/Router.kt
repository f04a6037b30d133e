// Stand-in for the router library's com.xiaojinzi.component.impl.Router (KComponent): builds a request
// and runs it through the interceptors to the target activity.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.support.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

object Router {

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Starts from the Application: the target opens in a new task. */
    fun with(): Navigator = Navigator(Component.application)

    fun with(context: Context): Navigator = Navigator(context)
}

class Navigator internal constructor(private val context: Context) {

    private var hostAndPath = ""
    private val bundle = Bundle()
    private var requestCode: Int? = null
    private val interceptorNames = mutableListOf<String>()

    fun hostAndPath(hostAndPath: String) = apply { this.hostAndPath = hostAndPath }

    fun putString(key: String, value: String?) = apply { bundle.putString(key, value) }

    fun putBoolean(key: String, value: Boolean) = apply { bundle.putBoolean(key, value) }

    fun interceptorNames(vararg names: String) = apply { interceptorNames += names }

    /** The target is started with startActivityForResult(intent, requestCode). */
    fun requestCode(requestCode: Int) = apply { this.requestCode = requestCode }

    fun requestCodeRandom() = requestCode(Random.nextInt(1, 0xFFFF))

    private fun request(result: CompletableDeferred<ActivityResult>? = null) = RouterRequest(
        context = context,
        uri = "${Component.requiredConfig().defaultScheme}://$hostAndPath",
        bundle = Bundle(bundle),
        requestCode = requestCode,
        interceptorNames = interceptorNames.toList(),
        result = result,
    )

    /** Navigates on the main thread; callback runs once the target activity has been started. */
    fun forward(callback: ((RouterResult) -> Unit)? = null): Call {
        val request = request()
        val job = Router.scope.launch {
            try {
                val result = RouterCenter.navigate(request)
                callback?.invoke(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                LogUtil.loge("navigation to ${request.uri} failed: $e")
            }
        }
        return object : Call {
            override fun cancel() = job.cancel()
        }
    }

    /**
     * Starts the target for a result and suspends until it comes back; throws when the result code
     * is not Activity.RESULT_OK.
     */
    suspend fun resultCodeMatchAwait() {
        val result = CompletableDeferred<ActivityResult>()
        val request = request(result)
        withContext(Dispatchers.Main.immediate) { RouterCenter.navigate(request) }
        val activityResult = result.await()
        if (activityResult.resultCode != Activity.RESULT_OK) {
            throw IllegalStateException("${request.uri} returned result code ${activityResult.resultCode}, not RESULT_OK")
        }
    }
}
