package com.elvefen.school.visitors

import android.widget.DatePicker
import android.widget.TimePicker
import com.elvefen.school.R
import com.elvefen.school.acts.visitors.VisitDetailsAct
import com.elvefen.school.acts.visitors.VisitListActivity
import com.elvefen.school.acts.visitors.VisitSubmitAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.opened
import com.elvefen.testing.openTile
import com.elvefen.testing.row
import com.elvefen.testing.settle
import com.elvefen.testing.text
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VisitTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * One string per row, the status and then the visitor, in list order.
     */
    private fun rows(list: VisitListActivity) = list.binding.recycler.let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.text(it, R.id.tv_status) + " " + rv.text(it, R.id.tv_visit_person) }
    }

    @Test
    fun visitsOpenTheirDetails() {
        val list = openTile("预约通知", VisitListActivity::class.java)
        // The refused visit comes first and the approved one second.
        assertEquals(listOf("已拒绝 刘芳", "已通过 张伟"), rows(list))
        list.binding.recycler.row(1).performClick()
        idle()
        val details = list.opened(VisitDetailsAct::class.java).binding
        // The detail bar's title shows the visit's status.
        assertEquals("已通过", details.bar.topBarLayout.topBar.title)
        assertEquals("张伟", details.tvPerson.text.toString())
        assertEquals("2025-10-20 15:30:00", details.tvVisitTime.text.toString())
        assertEquals("探访学生", details.tvReason.text.toString())
    }

    @Test
    fun submitChecksEachFieldThenSavesAndTheListRefreshes() {
        val list = openTile("预约通知", VisitListActivity::class.java)
        list.binding.tvQuestion.performClick()
        idle()
        val submit = list.opened(VisitSubmitAct::class.java)
        val b = submit.binding
        // Taps submit, settles and returns the newest toast, which is null if none has been shown.
        fun submitSays(): String? {
            b.tvSubmit.performClick()
            settle()
            return ShadowToast.getTextOfLatestToast()
        }
        // Joda months count from 1 but DatePicker months from 0, hence the minus 1. The time is
        // always 10:30, and the field shows it with seconds.
        fun pick(day: DateTime) {
            b.rlTimeSelect.performClick()
            idle()
            val picker = ShadowDialog.getLatestDialog()
            picker.findViewById<DatePicker>(DatimeWheelLayout.ID_DATE).updateDate(day.year, day.monthOfYear - 1, day.dayOfMonth)
            picker.findViewById<TimePicker>(DatimeWheelLayout.ID_TIME).apply { hour = 10; minute = 30 }
            picker.findViewById<android.view.View>(ModalDialog.ID_OK).performClick()
            idle()
            assertEquals(day.toString("yyyy-MM-dd") + " 10:30:00", b.tvVisitTime.text.toString())
        }
        assertEquals("请输入姓名", submitSays())
        b.etPerson.setText("陈静")
        // With the name filled, an empty ID number fails the ID-number check next.
        assertEquals("请输入正确的身份证号码", submitSays())
        b.etIdNumber.setText("11010119900101002X")
        assertEquals("请输入您的电话", submitSays())
        b.etPhone.setText("13700000007")
        assertEquals("请选择拜访时间", submitSays())
        // A time from yesterday passes the form's checks, but the save refuses a time earlier than
        // now.
        pick(DateTime().minusDays(1))
        assertEquals("预约失败，拜访时间不能早于当前时间", submitSays())
        pick(DateTime().plusDays(1))
        // With tomorrow's time and the teacher-visit purpose chosen, the save succeeds and the
        // form closes. The list later shows this purpose as the reason.
        b.rbVisitTeacher.isChecked = true
        assertEquals("预约成功！", submitSays())
        assertTrue(submit.isFinishing)

        settle()
        // The new visit, still waiting for a reply, comes before the two older ones.
        assertEquals(listOf("待回复 陈静", "已拒绝 刘芳", "已通过 张伟"), rows(list))
        assertEquals("拜访老师", list.binding.recycler.text(0, R.id.tv_visit_reason))
    }
}
