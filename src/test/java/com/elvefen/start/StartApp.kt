package com.elvefen.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvefen.gb.acts.SplashAct
import com.elvefen.testing.idle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: BaseApp and the launcher SplashAct under Robolectric, against the
 * stand-in server that the build starts. Follows the screens the app opens, taps 同意 on the
 * first-launch agreement as a user would, and prints each screen it reaches with its texts.
 * Not a test (its name keeps it out of `mvn test`); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        report(activity)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== dialog: ${texts(dialog.window!!.decorView)}")
            dialog.findViewById<View>(com.ky.libBase.R.id.btn_agree)?.performClick()
            idle()
        }
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
            idle()
            report(activity)
        }
        println("== reached ${activity.javaClass.simpleName}")
    }

    private fun report(activity: Activity) =
        println("== screen ${activity.javaClass.name}: ${texts(activity.window.decorView)}")

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
