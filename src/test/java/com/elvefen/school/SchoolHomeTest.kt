/*
 * Tests the school home fragment: the empty state, the two child sections with their switch
 * dialogs, the module tiles and the notice banner, all against StandIn's data. home builds
 * MainActivity into the shared ctrl and, if given a phone, logs in through the add icon. logIn
 * stops the activity around signIn, brings it back with RESULT_OK, and returns the screen that
 * starts next. started takes the next intent started from the application and turns it into a
 * simple class name and an extras map, which most tests compare as a whole. tapRow moves the clock
 * a second ahead before each tap, and tapTile finds a tile's position from its code in
 * SchHomeModuleAdapter2.
 */
package com.elvefen.school

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.gb.acts.MainActivity
import com.elvefen.school.adapter.NoticeAdapter
import com.elvefen.school.adapter.SchHomeModuleAdapter2
import com.elvefen.school.databinding.FgtSchoolHome2Binding
import com.elvefen.testing.StandIn
import com.elvefen.testing.closeScreens
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.google.gson.JsonParser
import com.ky.libBase.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SchoolHomeTest {

    @Before
    fun resetServer() = StandIn.reset()

    private lateinit var ctrl: ActivityController<MainActivity>
    /**
     * Reads through ctrl, so it is valid only after home has set ctrl.
     */
    private val main get() = ctrl.get()

    /** Ends the screen and lets its collectors of the app-wide event bus (FEvent) stop before the next test. */
    @After
    fun close() = closeScreens()

    /**
     * Starts the app logged out; with a phone, logs in the way a fresh app does: the add icon's login
     * interceptor opens the login screen, whose RESULT_OK brings the home back (and starts school/bindHome).
     */
    private fun home(phone: String? = "13800000001"): FgtSchoolHome2Binding {
        // The lateinit ctrl is replaced on every call, so later helpers act on the newest
        // MainActivity.
        ctrl = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(60)
        val b = main.supportFragmentManager.fragments.filterIsInstance<SchoolHomeFgt2>().first().binding
        if (phone != null) logIn(b.ivAdd, phone)
        return b
    }

    /** Taps a button behind the login interceptor, logs in on the login screen it opens; the screen started then. */
    private fun logIn(button: View, phone: String): String? {
        button.performClick()
        idle()
        val login = shadowOf(main).nextStartedActivity
        assertEquals("Login", login.component?.className?.substringAfterLast('.'))
        // The activity is paused and stopped while Login is in front, then restarted and resumed
        // after the result, as a real return would do.
        ctrl.pause().stop()
        signIn(phone)
        // The result goes back with the same Login intent and an empty data Intent.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, Intent())
        ctrl.restart().resume()
        idle(80)
        // Returns the screen started after the return, for example BindHomeAct for the bind
        // button, or null when nothing else started.
        return started().first
    }

    /** The next started activity's simple name and its extras (from a screen or, router without context, the app). */
    private fun started(): Pair<String?, Map<String, Any?>> {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // With no start, the name is null and the map is empty; a start without extras also gives
        // an empty map.
        return intent?.component?.className?.substringAfterLast('.') to
            (intent?.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: emptyMap())
    }

    private fun tapRow(rv: RecyclerView, position: Int) {
        // Moves the system clock a second ahead, so each tap comes a second after the last.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(40)
    }

    /**
     * indexOfFirst returns -1 when no tile has the code, and no view holder exists at -1.
     */
    private fun tapTile(rv: RecyclerView, code: String) =
        tapRow(rv, (rv.adapter as SchHomeModuleAdapter2).items.indexOfFirst { it.code == code })

    /** Taps the notice banner's shown item; the screen started, if any. */
    private fun tapNotice(b: FgtSchoolHome2Binding): String? {
        (b.noticeBanner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        idle()
        return started().first
    }

    @Test
    fun loggedOutEmptyStateBindsThroughLoginThenShowsBothSections() {
        val b = home(phone = null)
        // Logged out, only the empty layout shows and the refresh layout is hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.ltEmpty.visibility, b.smartLayout.visibility))
        assertEquals("BindHomeAct", logIn(b.btnBindAccount, "13800000004"))

        // 赵一诺 has no consumption account yet: the school section alone, without notices.
        val notice = (b.noticeBanner.adapter as NoticeAdapter).getData(0)
        assertEquals(listOf(View.GONE, "赵一诺", "暂无数据", 13, View.GONE),
            listOf(b.ltEmpty.visibility, b.tvNameXyd.text.toString(), notice.content, b.rvXyd.adapter!!.itemCount, b.layoutKy.visibility))
        // The banner's single no-data item starts nothing when tapped.
        assertNull(tapNotice(b))
        // Once logged in, the add icon opens BindHomeAct directly, without Login in between.
        b.ivAdd.performClick()
        idle()
        assertEquals("BindHomeAct", started().first)
    }

    @Test
    fun bothDialogsSwitchTheCurrentChildAndReload() {
        val b = home()
        b.layoutChangeAccountXyd.performClick()
        idle()
        var dialog = ShadowDialog.getLatestDialog()
        // Position 1 in the dialog's list is the second child, and btn_confirm applies the choice.
        tapRow(dialog.findViewById(R.id.rv), 1)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle(60)
        assertEquals("张小红", b.tvNameXyd.text.toString())
        // The switch reaches BaseApp.vm as well, so tiles use the new child: module8 then carries
        // that child's end time, today at 12:15:00, and its balance.
        assertEquals("张小红", BaseApp.vm.dbChildren?.studentName)
        tapTile(b.rvXyd, "module8")
        assertEquals("ConsumeHomeAct" to mapOf("end_time" to "${LocalDate.now()} 12:15:00", "balance" to "80.00"), started())

        b.layoutChangeAccountKy.performClick()
        idle()
        dialog = ShadowDialog.getLatestDialog()
        // The consumption section has its own dialog and its own current child, vm.currentChildKy,
        // whose userId changes to the second account's.
        tapRow(dialog.findViewById(R.id.rv), 1)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle(60)
        assertEquals(listOf("张小红", "80.00", "9002"),
            listOf(b.tvNameKy.text.toString(), b.tvBalance.text.toString(), BaseApp.vm.currentChildKy?.userId))
    }

    @Test
    fun consumptionSectionAndTilesRouteWithTheirExtrasOrShowThePromptAndRechargeTakesTheDiscounts() {
        val b = home()
        // With the first child, both sections show, with 6 consumption tiles and the banner.
        assertEquals(listOf("张小明", "155.50", View.VISIBLE, 6, View.VISIBLE),
            listOf(b.tvNameKy.text.toString(), b.tvBalance.text.toString(), b.btnRecharge.visibility, b.rvKy.adapter!!.itemCount, b.ivBanner.visibility))
        tapTile(b.rvXyd, "module3")
        // Each tile passes the id its section uses: the school child's stuId, or the consumption
        // account's userId.
        assertEquals("AllExamsAct" to mapOf("stuId" to "6001"), started())
        tapTile(b.rvXyd, "module9")
        assertEquals("WalletManagerAct" to mapOf("userId" to "9001"), started())
        tapTile(b.rvKy, "module21")
        assertEquals("ReissueCardAct" to mapOf("userId" to "9001"), started())

        // A tile that is not open yet shows the prompt toast and starts nothing.
        tapTile(b.rvXyd, "module20")
        assertEquals("该功能暂未开通，敬请期待", ShadowToast.getTextOfLatestToast())
        assertNull(started().first)

        b.btnRecharge.performClick()
        idle()
        val (name, extras) = started()
        // Recharge passes the discounts as a JSON array string under json_data; one entry is
        // expected, wallet type 1 at 95.
        val discounts = JsonParser.parseString(extras["json_data"] as String).asJsonArray
        assertEquals("RechargeOnlineKyAct", name)
        assertEquals(listOf("1" to "95"), discounts.map { it.asJsonObject.let { d -> d["walletType"].asString to d["discount"].asString } })
    }

    /**
     * After home()'s default login, tapping the notice banner opens MyNoticeAct.
     */
    @Test
    fun noticeTapOpensMyNotice() = assertEquals("MyNoticeAct", tapNotice(home()))
}
