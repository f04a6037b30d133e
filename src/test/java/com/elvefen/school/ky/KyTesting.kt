package com.elvefen.school.ky

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.gb.acts.MainActivity
import com.elvefen.school.SchoolHomeFgt2
import com.elvefen.school.adapter.SchHomeModuleAdapter2
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.huawei.hms.hmsscankit.ScanInputActivity
import com.ky.libBase.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Signs in and opens the main screen; returns it once the school home has loaded its Ky section. */
fun openMain(phone: String = "13800000001"): MainActivity {
    signIn(phone)
    for (i in 1..20) if (BaseApp.vm.dbChildren == null || BaseApp.vm.getDbUser()?.kyToken.isNullOrEmpty()) idle() else break
    assertNotNull("signed in", BaseApp.vm.getDbUser()?.kyToken)
    assertNotNull("signed in with children", BaseApp.vm.dbChildren)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    for (i in 1..30) {
        idle()
        if ((main.schoolHome().binding.rvKy.adapter?.itemCount ?: 0) > 0) break
    }
    idle(40)
    return main
}

fun MainActivity.schoolHome(): SchoolHomeFgt2 = supportFragmentManager.fragments.filterIsInstance<SchoolHomeFgt2>().first()

/** Taps the Ky tile with this module code on the school home. */
fun MainActivity.tapKyTile(code: String) {
    val rv = schoolHome().binding.rvKy
    row(rv, (rv.adapter as SchHomeModuleAdapter2).items.indexOfFirst { it.code == code }).performClick()
    idle()
}

/** The laid-out row view at position (waiting while the list is still being refreshed). */
fun row(rv: RecyclerView, position: Int): View {
    for (i in 1..10) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        idle()
    }
    throw AssertionError("no row $position")
}

/**
 * Taps scanButton and reads code with the scanner stand-in; grants camera and images when asked (EasyPermission).
 * The scanner's result goes back to act.
 */
fun scan(act: Activity, scanButton: View, code: String) {
    scanButton.performClick()
    idle()
    val shadow = shadowOf(act)
    var request = shadow.nextStartedActivityForResult
    if (request.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
        val asked = shadow.lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
        request = shadow.nextStartedActivityForResult
    }
    shadow.clearNextStartedActivities()
    val scanner = Robolectric.buildActivity(ScanInputActivity::class.java, request.intent).setup().get()
    scanner.findViewById<EditText>(ScanInputActivity.ID_INPUT).setText(code)
    scanner.findViewById<View>(ScanInputActivity.ID_CONFIRM).performClick()
    shadow.receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    idle()
}

/** Moves the stand-in's Ky clock on (washer cycles end). */
fun kyClockLater(minutes: Int) {
    val conn = URL("http://api.service-one.example/__stand-in/ky/later?minutes=$minutes").openConnection() as HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.outputStream.close()
    assertEquals(200, conn.responseCode)
    conn.disconnect()
}
