// Stand-in for the router library's com.xiaojinzi.component.impl.RouterRequest (KComponent): one
// navigation as the interceptors see it.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CompletableDeferred

data class RouterRequest(
    /** The context given to Router.with(), or the Application for Router.with(). */
    val context: Context,
    /** "<scheme>://<host>/<path>" */
    val uri: String,
    /** The extras the target activity gets. */
    val bundle: Bundle,
    /** Set by requestCode()/requestCodeRandom(): the target is started for a result. */
    val requestCode: Int?,
    val interceptorNames: List<String>,
    /** Set by resultCodeMatchAwait(): receives the target's result. */
    internal val result: CompletableDeferred<ActivityResult>? = null,
) {
    /** The context, or null when it is an activity that is finishing or destroyed. */
    val rawAliveContext: Context?
        get() = if (context is Activity && (context.isFinishing || context.isDestroyed)) null else context
}
