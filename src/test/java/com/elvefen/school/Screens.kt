package com.elvefen.school

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.gb.acts.MainActivity
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.ky.libBase.base.BaseApp
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

/** Signs in, opens the main screen and taps the school home tile [name]; the screen it starts, built. */
fun <T : Activity> openTile(name: String, type: Class<T>, extras: Intent.() -> Unit = {}): T {
    signIn()
    var controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    settle()
    if (BaseApp.vm.dbUser == null) {
        // MainActivity's user request answers on an IO thread; when it comes back before the activity has
        // collected its user (a slow first start), it stores a null user and signs out. Sign in again.
        controller.pause().stop().destroy()
        signIn()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }
    val main = controller.get()
    val rv = main.findViewById<RecyclerView>(com.elvefen.school.R.id.rv_xyd)
    fun tile() = (0 until rv.adapter!!.itemCount).map { rv.row(it) }
        .firstOrNull { it.findViewById<TextView>(com.elvefen.school.R.id.tv_title).text.toString() == name }
    repeat(3) { if (tile() == null) settle() }
    tile()!!.performClick()
    idle()
    return main.opened(type, extras)
}

/** The row at [position] of a list, laid out. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle(2)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun RecyclerView.text(position: Int, id: Int): String = row(position).findViewById<TextView>(id).text.toString()
