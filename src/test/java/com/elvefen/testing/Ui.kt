package com.elvefen.testing

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

/**
 * Runs the main looper until the app has nothing left to do, giving requests on other threads
 * (RxHttp's IO scheduler, coroutines) time to answer and post back.
 */
fun idle(rounds: Int = 20) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(25)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper with its clock moving (refresh animations, delayed posts), giving requests time to answer. */
fun settle(rounds: Int = 40) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(25)
}

/**
 * Destroys the screens still open (the app's utilcodex tracks them), top first, so that their collectors of
 * the app's event bus (static, outliving the test) end with the test instead of holding up the next test's
 * events. For @After.
 */
fun closeScreens() {
    val instrumentation = ShadowInstrumentation.getInstrumentation()
    ActivityUtils.getActivityList().forEach { screen ->
        // A plain Activity (no lifecycle to read: WXEntryActivity, the scanner stand-in) only gets destroyed.
        val state = (screen as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.CREATED
        if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(screen)
        if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(screen)
        instrumentation.callActivityOnDestroy(screen)
    }
    idle(2)
}
