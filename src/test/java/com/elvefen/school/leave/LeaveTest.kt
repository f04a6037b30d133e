/*
 * Covers leave requests opened from the home tile. It checks the current child's list, the empty
 * state for a child with none, the apply form's field checks, photos and submission, and the
 * detail screen with its approval steps and withdrawal. openTile signs in and opens the tile's
 * screen, and later screens are built with opened. Each check's result is read as the latest
 * toast, and dialogs are driven through ShadowDialog and the picker ids. The class-level
 * qualifiers give every test a 400 by 2000 dp window.
 */
package com.elvefen.school.leave

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import com.elvefen.school.R
import com.elvefen.school.acts.vacate.ActionVacateActivity
import com.elvefen.school.acts.vacate.VacateApplyActivity
import com.elvefen.school.acts.vacate.VacateInfoActivity
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.answerPermissions
import com.elvefen.testing.idle
import com.elvefen.testing.installCamera
import com.elvefen.testing.openTile
import com.elvefen.testing.opened
import com.elvefen.testing.pause
import com.elvefen.testing.row
import com.elvefen.testing.settle
import com.elvefen.testing.takePhoto
import com.elvefen.testing.tapInDialog
import com.elvefen.testing.text
import com.elvefen.testing.withText
import com.elvefen.testing.pickOption
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Leave requests (home tile 请假申请) against stubs/server/seed-leave.json. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LeaveTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Picks a day and time in the latest date-time picker. */
    private fun datime(day: LocalDate, hour: Int) {
        // The caller opens the picker right before this, since it acts on the newest dialog.
        // DatePicker months count from 0, hence monthValue - 1, and minute 0 puts each time on the
        // hour.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<DatePicker>(DatimeWheelLayout.ID_DATE).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        dialog.findViewById<TimePicker>(DatimeWheelLayout.ID_TIME).apply { this.hour = hour; minute = 0 }
        dialog.findViewById<View>(ModalDialog.ID_OK).performClick()
        idle()
    }

    @Test
    fun listShowsTheChildsRequestsNewestFirst() {
        val list = openTile("请假申请", ActionVacateActivity::class.java)
        val rv = list.binding.rv
        // Three requests, newest first. Durations are shown as days, hours and minutes, and the
        // oldest spans two dates.
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals("参加表哥婚礼", rv.text(0, R.id.tv_reason))
        assertEquals("0天9小时0分钟", rv.text(0, R.id.tv_day_num))
        assertEquals("事假", rv.text(1, R.id.tv_type))
        assertEquals("1天9小时30分钟", rv.text(2, R.id.tv_day_num))
        assertEquals("2025.10.08 08:00~2025.10.09 17:30", rv.text(2, R.id.tv_time))
    }

    @Test
    fun aChildWithoutRequestsShowsTheEmptyState() {
        // On the home, the current child becomes 张小红, who has none.
        val empty = openTile("请假申请", ActionVacateActivity::class.java, onHome = { main ->
            main.findViewById<View>(R.id.layout_change_account_xyd).performClick()
            idle()
            tapInDialog("张小红"); tapInDialog("确定")
            settle()
        })
        // The empty state is a single placeholder row, so the count is 1 rather than 0.
        assertEquals(1, empty.binding.rv.adapter!!.itemCount)
        assertTrue(empty.binding.rv.row(0).withText("暂无数据") != null)
    }

    @Test
    fun applyChecksEachFieldUploadsPicturesAndTheListShowsTheNewRequest() {
        // Must run before the photos below, so that a camera app answers IMAGE_CAPTURE and
        // PictureSelector's tap guard starts cleared.
        installCamera()
        val list = openTile("请假申请", ActionVacateActivity::class.java)
        list.window.decorView.withText("去请假")!!.performClick()
        val apply = list.opened(VacateApplyActivity::class.java)
        val b = apply.binding
        // commit taps submit and keeps the newest toast, so the list asserted below has one
        // message for each step, in the order the form checks its fields.
        val toasts = mutableListOf<String>()
        fun commit() {
            b.tvCommit.performClick()
            idle()
            toasts += toast()
        }
        // Three days ahead keeps the begin and end times in the future.
        val day = LocalDate.now().plusDays(3)
        commit()
        // Choosing sick leave (option 1) makes the symptom and the symptom time required. After
        // that, switching back to personal leave moves the checks on to the reason.
        b.rlVacateType.performClick(); pickOption(1) // 病假
        commit()
        b.cb1.isChecked = true
        commit()
        b.rlIllTime.performClick(); datime(LocalDate.now(), 7)
        // With the symptom time set, the next missing field is the door-access choice.
        commit()
        b.cbQx1.isChecked = true
        b.rlVacateType.performClick(); pickOption(0) // 事假
        commit()
        b.edReason.setText("看牙医")
        commit()
        b.rlBeginTime.performClick(); datime(day, 10)
        commit()
        // A 9:00 end on the same day as a 10:00 begin trips the last check: the end is before the
        // begin.
        b.rlEndTime.performClick(); datime(day, 9)
        commit()
        assertEquals(listOf("请选择请假类型", "请选择症状", "请选择病状时间", "请勾选至少一项门禁权限", "请输入请假事由",
            "请选择开始时间", "请选择结束时间", "结束时间不能小于开始时间"), toasts)
        // The shortcut fills the begin time with the coming Sunday at midnight, or today if today
        // is a Sunday, as nextOrSame gives.
        b.btnTimeZ7.performClick()
        val sunday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        assertEquals(sunday.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 00时00分")), b.tvBeginTime.text.toString())

        // Pictures by camera (the permissions allowed), at most 3.
        fun VacateApplyActivity.photo(allow: Boolean = true) {
            // pause leaves a simulated second, so PictureSelector accepts the camera tap. After
            // the first photo the permission is already granted, and answerPermissions returns
            // without acting.
            binding.ivUpload.performClick(); idle()
            pause()
            tapInDialog("拍照")
            answerPermissions(this, allow)
            if (allow) takePhoto(this)
        }
        repeat(3) { apply.photo() }
        assertEquals(3, b.rv.adapter!!.itemCount)
        // A fourth tap is refused with the three-picture limit toast.
        b.ivUpload.performClick()
        assertEquals("最多只能选择3张图片", toast())
        b.rv.row(0).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the viewer
        // Deleting the third picture leaves two to upload.
        b.rv.row(2).findViewById<View>(R.id.iv_delete).performClick()
        idle()
        assertEquals(2, b.rv.adapter!!.itemCount)

        // The applicant: 张小红 tapped, then 张小明 again.
        b.rlVacatePerson.performClick(); idle()
        tapInDialog("张小红"); tapInDialog("张小明"); tapInDialog("确定")
        // The last child tapped before confirming is the one shown as the applicant.
        assertEquals("张小明", b.tvVacatePerson.text.toString())

        b.tvCommit.performClick()
        // settle(60) covers the picture uploads and the submit request before the toast is read.
        settle(60)
        assertEquals("提交成功，等待刘老师审批", toast())
        assertTrue(apply.isFinishing)
        settle()
        // Once the form closes, the list reloads with four requests, and the new one is first.
        assertEquals(4, list.binding.rv.adapter!!.itemCount)
        assertEquals("看牙医", list.binding.rv.text(0, R.id.tv_reason))

        // The same day again: the server refuses, the screen stays.
        list.window.decorView.withText("去请假")!!.performClick()
        val again = list.opened(VacateApplyActivity::class.java)
        again.binding.rlVacateType.performClick(); pickOption(2) // 其他
        again.binding.edReason.setText("复诊")
        again.binding.cbQx2.isChecked = true
        // The same Sunday shortcut makes this request overlap the one just sent, so the server
        // refuses it.
        again.binding.btnTimeZ7.performClick()
        again.binding.tvCommit.performClick()
        idle(60)
        assertEquals("该时间段内已有请假申请", toast())
        assertFalse(again.isFinishing)

        // Camera permission refused: EasyPermission offers the app's settings instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        // With allow false, answerPermissions reports denial and takePhoto is skipped, since no
        // camera request is started.
        again.photo(allow = false)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.withText("需要拍照和存储权限来使用此功能") != null)
    }

    @Test
    fun detailShowsTheApprovalStepsAndAPendingRequestIsWithdrawn() {
        val list = openTile("请假申请", ActionVacateActivity::class.java)
        // Row 0 is the newest request, which is still waiting for approval.
        list.binding.rv.row(0).performClick()
        val info = list.opened(VacateInfoActivity::class.java)
        val b = info.binding
        assertEquals("张伟", b.tvParentName.text.toString())
        assertEquals("张小明", b.tvName.text.toString())
        assertEquals("校门、寝室", b.tvQx.text.toString())
        // The detail shows the times as month-day and hour only.
        assertEquals("01-08 08:00~01-08 17:00", b.tvTime.text.toString())
        // This request has no attachments, so the attachment block is gone.
        assertEquals(View.GONE, b.llFj.visibility)
        assertEquals("刘老师", b.rv.text(0, R.id.tv_approval_name))
        assertEquals("等待审批...", b.rv.text(0, R.id.tv_state))
        b.rv.row(0).findViewById<View>(R.id.iv_call).performClick()
        // The call icon on an approval step starts a dial intent with that teacher's number, read
        // from the application's started activities.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000101", dial.dataString)

        info.window.decorView.withText("撤回")!!.performClick()
        idle()
        // The withdraw dialog's confirm button comes from the base library's resources.
        ShadowDialog.getLatestDialog().findViewById<View>(com.ky.libBase.R.id.btn_confirm).performClick()
        idle(60)
        assertEquals("撤回成功", toast())
        assertTrue(info.isFinishing)
        settle()
        // With one request withdrawn, the list holds two.
        assertEquals(2, list.binding.rv.adapter!!.itemCount)

        // A refused request: its step says so with the teacher's words, and it can't be withdrawn.
        list.binding.rv.row(0).performClick()
        val refused = list.opened(VacateInfoActivity::class.java)
        assertEquals("审批未通过", refused.binding.rv.text(0, R.id.tv_state))
        assertEquals("当天下午有期中测验，请改期", refused.binding.rv.text(0, R.id.tv_reason))
        // A refused request shows no withdraw button.
        assertNull(refused.window.decorView.withText("撤回"))
    }
}
