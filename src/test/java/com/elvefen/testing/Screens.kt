package com.elvefen.testing

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.RadioGroup
import com.elvefen.gb.acts.MainActivity
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseApp
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.time.Duration
import javax.imageio.ImageIO

/** The shown view whose text is [text], under this view. */
fun View.withText(text: String): View? {
    if (visibility != View.VISIBLE) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** Taps the view showing [text] (or its row) in the newest open dialog that shows it (popups, pickers, not a loading one). */
fun tapInDialog(text: String) {
    var view = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOf { it.window!!.decorView.withText(text) }
    // A list row takes the tap on its item view, not on its text.
    while (!view.isClickable && view.parent is View) view = view.parent as View
    view.performClick()
    settle()
}

/** The controllers of the screens [opened] and [follow] built, to take one through its lifecycle (e.g. stopped under another). */
val controllers = HashMap<Activity, ActivityController<out Activity>>()

/** The screen this one started last, built from its intent (extras as sent, plus any a test adds). */
fun <T : Activity> Activity.opened(type: Class<T>, extras: Intent.() -> Unit = {}): T = started(type, extras).get()

/** The controller of the screen this one started last, built from its intent (to take it through its lifecycle). */
fun <T : Activity> Activity.started(type: Class<T>, extras: Intent.() -> Unit = {}): ActivityController<T> =
    build(type, shadowOf(this).nextStartedActivity, extras)

/** Builds the [type] screen from the [intent] that started it (asserting its class), recorded in [controllers]. */
private fun <T : Activity> build(type: Class<T>, intent: Intent?, extras: Intent.() -> Unit = {}): ActivityController<T> {
    assertEquals(type.name, intent?.component?.className)
    intent!!.extras()
    val controller = Robolectric.buildActivity(type, intent).setup()
    controllers[controller.get()] = controller
    return controller.also { settle() }
}

/** The next activity the app started, from any context. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** The activity the app started last, from any context, built from its intent. */
fun <T : Activity> follow(type: Class<T>): T = build(type, nextStarted()).get()

/**
 * Signs in, opens the main screen ([onHome] acts there first) and taps the school home tile [name]: the screen it
 * opens, built (with any [extras] a test adds).
 */
fun <T : Activity> openTile(
    name: String, type: Class<T>, onHome: (MainActivity) -> Unit = {}, extras: Intent.() -> Unit = {},
): T {
    controllers.clear()
    signIn()
    // The login stores the children when the server has answered for them.
    for (i in 1..100) if (BaseApp.vm.dbChildren == null) idle(2)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    fun tile(): View {
        var found: View? = null
        for (i in 1..100) found = found ?: main.window.decorView.withText(name).also { if (it == null) settle(1) }
        return found!!
    }
    tile()
    onHome(main)
    var tile = tile()
    while (tile.parent !is RecyclerView) tile = tile.parent as View
    tile.performClick()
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

/** root and every view under it. */
fun allViews(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

/** The latest dialog's window content. */
fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

/** The texts shown under a view, in order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Picks row [position] in the latest option picker (OptionPicker) and confirms it. */
fun pickOption(position: Int) {
    val dialog = ShadowDialog.getLatestDialog()
    dialog.findViewById<RadioGroup>(OptionPicker.ID_LIST).check(OptionPicker.ROW_ID_BASE + position)
    dialog.findViewById<View>(ModalDialog.ID_OK).performClick()
    idle()
}

/**
 * The phone's camera app (PictureSelector opens the camera only when an app answers IMAGE_CAPTURE); also clears
 * the double-tap guard PictureSelector keeps in a static across tests.
 */
fun installCamera() {
    val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } }
    shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), info)
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}

/** The user's pause before the next tap (PictureSelector ignores taps less than 600 ms apart). */
fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Answers the system permission dialog [activity] opened: allow ([allow]) or deny everything it asked. */
fun answerPermissions(activity: Activity, allow: Boolean = true) {
    val request = shadowOf(activity).lastRequestedPermission ?: return
    val perms = request.requestedPermissions
    if (perms.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }) return
    if (allow) shadowOf(activity.application).grantPermissions(*perms)
    val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    activity.onRequestPermissionsResult(request.requestCode, perms, IntArray(perms.size) { result })
    idle()
}

/** The camera app takes a [width]×[height] photo into the file [activity]'s IMAGE_CAPTURE request names. */
fun takePhoto(activity: Activity, width: Int = 480, height: Int = 640) {
    val shadow = shadowOf(activity)
    var request = shadow.nextStartedActivityForResult
    while (request.intent.action != MediaStore.ACTION_IMAGE_CAPTURE) request = shadow.nextStartedActivityForResult
    val uri = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    activity.contentResolver.openOutputStream(uri)!!.use {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }
    shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent())
    idle(40)
}
