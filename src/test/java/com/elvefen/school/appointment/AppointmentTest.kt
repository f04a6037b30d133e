/*
 * Tests the booking hall, its detail screen and the list of the user's own bookings under
 * Robolectric. The first test checks a slot in the second item's nested slot list, switches child
 * through a dialog and books. It then checks that the detail screen and the places left in the
 * hall change together when the booking is cancelled. The second test makes 20 extra bookings over
 * RxHttp and cancels each, so the seeded bookings only appear on the list's second page. It then
 * checks that a closed, agreed booking cannot be cancelled.
 */
package com.elvefen.school.appointment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.school.R
import com.elvefen.school.acts.appointment.AppointmentDetailAct
import com.elvefen.school.acts.appointment.AppointmentHomeAct
import com.elvefen.school.acts.appointment.MyAppointmentAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.opened
import com.elvefen.testing.openTile
import com.elvefen.testing.row
import com.elvefen.testing.settle
import com.elvefen.testing.text
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rxHttp.RxHttp

/**
 * Seed (school 1001): 家长开放日 and 周末体能训练 open for booking, the latter's 第二场 full (one place, taken);
 * 张小明 (6001) has an agreed booking of the closed 体能测试 and a cancelled one.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * An item's slots are a RecyclerView nested in that item's row, found through R.id.rv_child.
     */
    private fun RecyclerView.slots(position: Int) = row(position).findViewById<RecyclerView>(R.id.rv_child)

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    @Test
    fun hallBooksASlotForTheChosenChildAndTheDetailCancelsIt() {
        val hall = openTile("体能预约", AppointmentHomeAct::class.java)
        val b = hall.binding
        assertEquals("张小明(一年级 (1)班)", b.tvNameClazz.text.toString())
        assertEquals(listOf("家长开放日", "周末体能训练"), (0..1).map { b.rv.text(it, R.id.tv_name) })
        // Reads both slots of the second item as "time places". As a function it reads the hall
        // again each time, so later asserts see changes made from the detail screen.
        fun places() = (0..1).map { b.rv.slots(1).text(it, R.id.tv_time) + " " + b.rv.slots(1).text(it, R.id.tv_num) }
        assertEquals(listOf("第一场 剩余10人", "第二场 剩余0人"), places())
        fun book(): String? {
            // The book button sits in the item's row and books whichever slot of that item is
            // checked. The result is read from the latest toast.
            b.rv.row(1).findViewById<View>(R.id.tv_appointment).performClick()
            settle()
            return toast()
        }
        // With no slot checked the booking is refused. Checking the second slot, which has 0
        // places left, makes it fail on capacity instead.
        assertEquals("请勾选要预约的项目！", book())
        b.rv.slots(1).row(1).performClick()
        assertEquals("该时段预约人数已满", book())

        b.rlChooseChildren.performClick()
        idle()
        // The matching text view in the child dialog is not the clickable view, so the tap goes to
        // its parent row.
        ShadowDialog.getLatestDialog().window!!.decorView.withText("张小红 三年级 (2)班")!!.let { it.parent as View }.performClick()
        settle()
        assertEquals("张小红(三年级 (2)班)", b.tvNameClazz.text.toString())
        b.rv.slots(1).row(0).performClick()
        // For the other child the first slot still has places, so the booking succeeds and the
        // detail screen opens.
        assertEquals("预约成功", book())

        val detail = hall.opened(AppointmentDetailAct::class.java)
        val d = detail.binding
        assertEquals("张小红", d.tvPerson.text.toString())
        assertEquals("预约成功", d.tvStatus.text.toString())
        assertEquals("第一场", d.tvTime1.text.toString())
        assertEquals("待签到", d.tvSignState.text.toString())
        assertEquals(View.VISIBLE, d.llCancel.visibility)
        assertTrue(d.tvCancelTip.text.endsWith("前可取消"))
        // The hall under the detail screen already shows one place fewer, 10 down to 9.
        assertEquals(listOf("第一场 剩余9人", "第二场 剩余0人"), places())

        d.btnCancel.performClick()
        settle()
        assertEquals("已取消", d.tvStatus.text.toString())
        assertEquals(View.GONE, d.llCancel.visibility)
        // Cancelling gives the place back, 9 back to 10.
        assertEquals(listOf("第一场 剩余10人", "第二场 剩余0人"), places())
    }

    @Test
    fun myAppointmentsPageOnAndAClosedOneCannotBeCancelled() {
        val hall = openTile("体能预约", AppointmentHomeAct::class.java)
        // 20 more bookings of 张小明, each cancelled again, straight through the services.
        repeat(20) {
            // Each call books the seeded item and slot for child 6001 and reads the new booking's
            // id from the response attributes, because the cancel call needs it. blockingFirst
            // lets each request finish before the next starts.
            val id = RxHttp.postJson("informate/reserveInfo/addReserve").setDomainIfAbsent("http://api.school.example/")
                .add("stuId", "6001").add("id", "8411").add("reserveId", "8401")
                .toObservableResultByResp<Any>().blockingFirst().attr!!["id"]
            RxHttp.postJson("informate/reserveInfo/reserveUserCancel").setDomainIfAbsent("http://api.school.example/")
                .add("id", id).add("segmentId", "8411").toObservableResultByResp<Any>().blockingFirst()
        }
        // The right-hand button of the top bar opens the list of the user's own bookings.
        hall.binding.bar.topBarLayout.findViewById<View>(com.qmuiteam.qmui.R.id.right).performClick()
        idle()
        val mine = hall.opened(MyAppointmentAct::class.java).binding
        // The first page holds only the 20 new bookings. Loading more adds the two seeded ones: 20
        // + 2 = 22.
        assertEquals(20, mine.rv.adapter!!.itemCount)
        mine.smartLayout.autoLoadMore()
        settle()
        assertEquals(22, mine.rv.adapter!!.itemCount)
        // Rows 20 and 21 are the seeded agreed and cancelled bookings, placed after the 20 new
        // ones.
        assertEquals("已同意 体能测试 到校签到 已签到", listOf(R.id.tv_status, R.id.tv_reason, R.id.tv_last, R.id.tv_sign).joinToString(" ") { mine.rv.text(20, it) })
        assertEquals("已取消 取消时间 2025-10-28 19:00:00", listOf(R.id.tv_status, R.id.tv_last, R.id.tv_sign).joinToString(" ") { mine.rv.text(21, it) })

        mine.rv.row(20).performClick()
        idle()
        // The detail screen is started from the list's own activity, so it is looked up there and
        // not on the hall.
        val detail = (mine.root.context as android.app.Activity).opened(AppointmentDetailAct::class.java)
        val d = detail.binding
        assertEquals("已同意", d.tvStatus.text.toString())
        assertEquals("王老师", d.tvContentTitle.text.toString())
        assertEquals("审批回复：请准时到校", d.tvContentReply.text.toString())
        assertEquals("已守约", d.tvSignState.text.toString())
        assertEquals("刷脸记录：\n2025-11-07 14:52:10\n2025-11-07 16:05:43\n", d.tvSignRecord.text.toString())
        assertEquals(View.GONE, d.llCancel.visibility)
        // The cancel block is hidden, yet the button is clicked to check that the attempt is
        // refused with a toast and the status stays as it was.
        d.btnCancel.performClick()
        settle()
        assertEquals("不能进行取消操作", toast())
        assertEquals("已同意", d.tvStatus.text.toString())
    }
}
