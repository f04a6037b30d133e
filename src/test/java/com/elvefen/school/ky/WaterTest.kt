package com.elvefen.school.ky

import android.view.View
import android.widget.TextView
import com.elvefen.school.R
import com.elvefen.school.acts.ky.water.WaterDetailAct
import com.elvefen.school.acts.ky.water.WaterHomeAct
import com.elvefen.school.databinding.ActWaterDetailBinding
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.opened
import com.elvefen.testing.started
import com.ky.libBase.dbBox.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WaterTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * For example, a free device reads as its name, the "no one using" state and the start label.
     */
    private fun state(d: ActWaterDetailBinding) = "${d.tvName.text} ${d.tvState.text} ${d.btnUse.text}"

    private fun tap(d: ActWaterDetailBinding) {
        // One tap starts or ends use, depending on what the screen currently shows.
        d.btnUse.performClick()
        // idle(40) lets the request answer before the screen is read.
        idle(40)
    }

    private fun openHome() = openMain().let { main ->
        main.tapKyTile("module16")
        main.started(WaterHomeAct::class.java)
    }

    private fun openDevice(home: WaterHomeAct, code: String): ActWaterDetailBinding {
        scan(home, home.binding.btnScan, "https://qr.example/water,$code")
        return home.opened(WaterDetailAct::class.java).binding
    }

    @Test
    fun scanStartStopAndDevicesUsedBefore() {
        val homeCtl = openHome()
        val home = homeCtl.get()
        assertEquals(0, home.binding.rv.adapter!!.itemCount)
        // A code without a comma names no device.
        scan(home, home.binding.btnScan, "W1001")
        // No screen was started, so the scan without a comma was ignored.
        assertNull(shadowOf(home).nextStartedActivity)

        val d = openDevice(home, "W1001")
        assertEquals("设备名称：3号楼1层热水 暂无人使用 开始用水", state(d))
        tap(d)
        assertEquals("设备名称：3号楼1层热水 正在使用中 结束用水", state(d))
        tap(d)
        assertEquals("结束用水成功", ShadowToast.getTextOfLatestToast())
        assertEquals("设备名称：3号楼1层热水 暂无人使用 开始用水", state(d))
        // The second start of the same device keeps one stored row.
        tap(d)
        assertEquals("设备名称：3号楼1层热水 正在使用中 结束用水", state(d))
        // The device was started twice but stored only once.
        assertEquals(1L, ObjectBox.boxWaterEquipmentInfo.count())

        homeCtl.pause().resume()
        idle()
        assertEquals(1, home.binding.rv.adapter!!.itemCount)
        assertEquals("设备名称：3号楼1层热水", row(home.binding.rv, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        row(home.binding.rv, 0).performClick()
        idle()
        // Tapping a stored device starts the detail screen with the device code in the "id" extra.
        // Only the intent is checked; no screen is built from it.
        assertEquals("W1001", shadowOf(home).nextStartedActivity.getStringExtra("id"))

        // btn_add empties both the list and the store.
        home.findViewById<View>(R.id.btn_add).performClick()
        assertEquals(0, home.binding.rv.adapter!!.itemCount)
        assertEquals(0L, ObjectBox.boxWaterEquipmentInfo.count())
    }

    @Test
    fun busyUnknownAndStaleDevices() {
        val home = openHome().get()
        val other = openDevice(home, "W1002")
        assertEquals("设备名称：3号楼2层热水 其他人正在使用 开始用水", state(other))
        // A device used by another person shows that state and disables the button.
        assertFalse(other.btnUse.isEnabled)

        // The detail screen of an unknown code still opens; only the tap reports that the device
        // does not exist.
        tap(openDevice(home, "W9999"))
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast())

        // Screens opened before another one started or stopped the device.
        val a = openDevice(home, "W1001")
        val b = openDevice(home, "W1001")
        tap(a)
        // b was opened while the device was free, so its start is refused with the in-use toast.
        tap(b)
        assertEquals("设备正在使用中", ShadowToast.getTextOfLatestToast())
        val c = openDevice(home, "W1001")
        // A screen opened now shows the device as in use, with the end label.
        assertEquals("设备名称：3号楼1层热水 正在使用中 结束用水", state(c))
        tap(a)
        tap(c)
        // a has ended the use, so c, which still shows it running, gets the order-not-found toast
        // when it tries to end it.
        assertEquals("用水订单不存在或已结束", ShadowToast.getTextOfLatestToast())
    }
}
