package com.elvefen.school.ky

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.elvefen.school.R
import com.elvefen.school.acts.ky.wash.WashDetailAvt
import com.elvefen.school.acts.ky.wash.WashHomeAct
import com.elvefen.school.databinding.ActWashDetailBinding
import com.elvefen.testing.closeScreens
import com.elvefen.testing.controllers
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.opened
import com.elvefen.testing.started
import com.ky.libBase.dbBox.ObjectBox
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WashTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /** No tile routes to the laundry, so it is opened by its route. */
    private fun openHome() = openMain().let { main ->
        Router.with(main).hostAndPath("school/washHomeKy").forward()
        // Lets the router start the home activity before started reads that intent from the main
        // screen.
        idle()
        main.started(WashHomeAct::class.java)
    }

    private fun openWasher(home: WashHomeAct, code: String): ActWashDetailBinding {
        // The scanned text is a prefix, a comma and the washer code. The detail screen is the
        // activity the home started last.
        scan(home, home.binding.btnScan, "https://qr.example/wash,$code")
        return home.opened(WashDetailAvt::class.java).binding
    }

    private fun start(d: ActWashDetailBinding) {
        d.btnUse.performClick()
        // idle(40) gives the start request and its reply time to update both the screen and the
        // store.
        idle(40)
    }

    /**
     * Gives each mode row's text, with " ●" added to the checked one, so the selection is compared
     * as plain strings.
     */
    private fun modes(d: ActWashDetailBinding) = (0 until d.rv.adapter!!.itemCount).map {
        val row = row(d.rv, it)
        row.findViewById<TextView>(R.id.tv_content).text.toString() + if (row.findViewById<CompoundButton>(R.id.rb).isChecked) " ●" else ""
    }

    @Test
    fun scanPickModeStartAndWashersUsedBefore() {
        val homeCtl = openHome()
        val home = homeCtl.get()
        // Nothing is stored before the first start, so the home list begins empty.
        assertEquals(0, home.binding.rv.adapter!!.itemCount)

        val d = openWasher(home, "S2001")
        assertEquals("设备名称：5号楼洗衣机A", d.tvName.text.toString())
        // The first mode is checked by default. Tapping row 1 moves the mark to the standard wash.
        assertEquals(listOf("快速洗 - 3.5元/30分钟 ●", "标准洗 - 5元/45分钟"), modes(d))
        row(d.rv, 1).performClick()
        assertEquals(listOf("快速洗 - 3.5元/30分钟", "标准洗 - 5元/45分钟 ●"), modes(d))
        start(d)
        assertEquals("设备启动成功", ShadowToast.getTextOfLatestToast())
        assertEquals("设备已启动", d.tvTip.text.toString())
        // After a successful start, the tip appears and the start button is hidden.
        assertEquals(listOf(true, false), listOf(d.tvTip.isShown, d.btnUse.isShown))

        // Pausing and resuming the home makes it reread the stored washers, which now include this
        // one.
        homeCtl.pause().resume()
        idle()
        assertEquals("设备名称：5号楼洗衣机A", row(home.binding.rv, 0).findViewById<TextView>(R.id.tv_name).text.toString())

        // After the cycle, the same washer is started again from the list: still one stored row.
        kyClockLater(60)
        row(home.binding.rv, 0).performClick()
        idle()
        val again = home.opened(WashDetailAvt::class.java).binding
        start(again)
        assertEquals("设备已启动", again.tvTip.text.toString())
        // The count stays at 1 after the second start, so a washer that is already stored gets no
        // extra row.
        assertEquals(1L, ObjectBox.boxWashInfo.count())
        homeCtl.pause().resume()
        idle()
        assertEquals(1, home.binding.rv.adapter!!.itemCount)

        // btn_add empties both the home list and the ObjectBox store at once.
        home.findViewById<View>(R.id.btn_add).performClick()
        assertEquals(0, home.binding.rv.adapter!!.itemCount)
        assertEquals(0L, ObjectBox.boxWashInfo.count())
    }

    @Test
    fun aStartedWasherIsStoredWithItsModes() {
        start(openWasher(openHome().get(), "S2001"))
        // The stored record keeps the mode names of the washer it was started with, in their
        // order.
        assertEquals(listOf("快速洗", "标准洗"), ObjectBox.boxWashInfo.all.single().config?.map { it.modeName })
    }

    @Test
    fun busyInvalidAndStaleWashers() {
        val home = openHome().get()
        val other = openWasher(home, "S2002")
        // S2002 is in use by someone else: its name still loads, but the start button is hidden.
        assertEquals("当前设备他人正在使用中，请等待结束后再扫码使用", other.tvTip.text.toString())
        assertEquals("设备名称：5号楼洗衣机B", other.tvName.text.toString())
        assertFalse("no start on a busy washer", other.btnUse.isShown)

        val none = openWasher(home, "S9999")
        // An unknown code shows the invalid-device name and disables the start button rather than
        // hiding it.
        assertEquals("无效设备", none.tvName.text.toString())
        assertFalse(none.btnUse.isEnabled)

        // A screen opened before another one started the washer.
        val a = openWasher(home, "S2001")
        val b = openWasher(home, "S2001")
        // a starts the washer first. b still shows it as free, but its start is refused with the
        // in-use toast. A screen opened afterwards shows it as started.
        start(a)
        start(b)
        assertEquals("设备正在使用中", ShadowToast.getTextOfLatestToast())
        assertEquals("设备已启动", openWasher(home, "S2001").tvTip.text.toString())
    }

    @Test
    fun startTappedBeforeTheWasherHasLoadedDoesNothing() {
        val home = openHome().get()
        scan(home, home.binding.btnScan, "https://qr.example/wash,S2001")
        // Built by hand with setup and no settle, so the tap below comes before the device request
        // has answered. The screen is recorded in controllers the way opened records the screens
        // it builds.
        val detail = Robolectric.buildActivity(WashDetailAvt::class.java, shadowOf(home).nextStartedActivity).setup()
        controllers[detail.get()] = detail
        val d = detail.get().binding
        d.btnUse.performClick()
        idle()
        // After idle, the washer has loaded with its default mode checked, and the early tap
        // changed nothing the modes show.
        assertEquals(listOf("快速洗 - 3.5元/30分钟 ●", "标准洗 - 5元/45分钟"), modes(d))
    }
}
