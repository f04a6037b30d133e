package com.elvefen.school.consume

import android.app.Activity
import android.view.View
import com.elvefen.gb.acts.MainActivity
import com.elvefen.school.SchoolHomeFgt2
import com.elvefen.school.adapter.SchHomeModuleAdapter2
import com.elvefen.school.databinding.FgtSchoolHome2Binding
import com.elvefen.testing.settle
import com.elvefen.testing.signIn
import com.elvefen.testing.follow
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Signs in with the phone and opens the main screen; its school home. */
fun openHome(phone: String): FgtSchoolHome2Binding {
    signIn(phone)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    settle(60)
    val home = main.supportFragmentManager.fragments.filterIsInstance<SchoolHomeFgt2>().first().binding
    // The tiles come with the last of the home's requests; a busy machine may need longer.
    repeat(20) { if ((home.rvXyd.adapter as SchHomeModuleAdapter2).items.isEmpty()) settle(20) }
    return home
}

/** Taps the school home tile with this code. */
fun tapTile(home: FgtSchoolHome2Binding, code: String) {
    val rv = listOf(home.rvXyd, home.rvKy).first { rv -> (rv.adapter as SchHomeModuleAdapter2).items.any { it.code == code } }
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    rv.findViewHolderForAdapterPosition((rv.adapter as SchHomeModuleAdapter2).items.indexOfFirst { it.code == code })!!
        .itemView.performClick()
    settle()
}

/**
 * Signs in, taps the school home tile with this code and follows to the screen it opens. 13800000002's
 * one child (李子涵, student 6003) holds the seeded consumption records.
 */
fun <T : Activity> fromTile(code: String, type: Class<T>, phone: String = "13800000002"): T {
    tapTile(openHome(phone), code)
    return follow(type)
}

/** The payment provider's notice that an order was paid (the payment itself happens in the pay app). */
fun payNotify(orderNo: String) {
    val conn = java.net.URL("http://api.service-one.example/__stand-in/payNotify").openConnection() as java.net.HttpURLConnection
    conn.requestMethod = "POST"
    conn.doOutput = true
    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
    conn.outputStream.use { it.write("{\"orderNo\":\"$orderNo\"}".toByteArray()) }
    check(conn.responseCode == 200) { "payNotify $orderNo: ${conn.responseCode}" }
}
