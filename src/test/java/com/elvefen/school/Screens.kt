package com.elvefen.school

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.testing.idle
import android.os.Looper
import org.junit.Assert.assertEquals
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper with its clock moving on (2 s in steps), giving delayed starts (SmartRefreshLayout's
 * autoRefresh before attach, animations) their time and the stand-in server time to answer.
 */
fun settle() = repeat(40) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(25)
}

/** The screen this one started last, built from its intent (extras as sent, plus any a test adds). */
fun <T : Activity> Activity.opened(type: Class<T>, extras: Intent.() -> Unit = {}): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    intent.extras()
    return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
}

// TODO: replaced by the home tile once the home endpoints are merged.
fun <T : Activity> openTile(name: String, type: Class<T>, extras: Intent.() -> Unit = {}): T {
    com.elvefen.testing.signIn()
    val intent = Intent(RuntimeEnvironment.getApplication(), type)
    if (name == "考试列表") intent.putExtra("stuId", "6001")
    intent.extras()
    return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
}

/** The row at [position] of a list, laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle(2)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.text(position: Int, id: Int): String = row(position).findViewById<TextView>(id).text.toString()
