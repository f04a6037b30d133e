/*
 * Tests door attendance, dormitory attendance, dormitory scores and notices under Robolectric,
 * each reaching its screen from the home screen after signIn. Expected dates are offsets from
 * LocalDate.now, so they meet the seeded rows for today, recent days and 35 days back whenever the
 * test runs. The helpers share one flow: tap climbs from a shown text to a clickable view, follow
 * picks up the screen that was started, and pick sets the latest calendar dialog and confirms it.
 * Each of these steps settles before returning. The tall screen qualifier gives lists room to lay
 * out their rows, which lookups by childCount and text scans rely on.
 */
package com.elvefen.school.attend

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.gb.acts.MainActivity
import com.elvefen.school.R
import com.elvefen.school.acts.MyNoticeAct
import com.elvefen.school.acts.door.DoorAbnormalDetailAct
import com.elvefen.school.acts.door.DoorAttendAct
import com.elvefen.school.acts.door.DoorHistoryAct
import com.elvefen.school.acts.door.DoorStatisticsAct
import com.elvefen.school.acts.qs.ActionDormitoryScoreStatAct
import com.elvefen.school.acts.qs.QsAttendHomeAct
import com.elvefen.testing.allViews
import com.elvefen.testing.closeScreens
import com.elvefen.testing.dialogView
import com.elvefen.testing.StandIn
import com.elvefen.testing.settle
import com.elvefen.testing.signIn
import com.elvefen.testing.texts
import com.elvefen.testing.withText
import com.elvefen.testing.follow
import com.elvefen.testing.row
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.dialog.ModalDialog
import com.ky.libBase.base.BaseApp
import com.qmuiteam.qmui.widget.QMUIProgressBar
import java.time.LocalDate
import okhttp3.HttpUrl
import okhttp3.Interceptor
import rxhttp.RxHttpPlugins
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Door and dormitory attendance, dormitory scores and notices against the rows of stubs/server/seed-attend.json. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class AttendTest {

    /**
     * Read once per test, and every expected date below is an offset from it.
     */
    private val today = LocalDate.now()

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * Every text in the screen's view tree, for checks that do not depend on which view holds a
     * value.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    private fun home(): MainActivity {
        signIn()
        // A longer settle lets the home screen finish loading before any tile is tapped.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(40) }
    }

    /** Taps the clickable view holding this text (a home tile, a banner notice, a hint page). */
    private fun tap(a: Activity, text: String) {
        var v: View = a.window.decorView.withText(text) ?: error("\"$text\" is not shown")
        // The shown text often sits inside a clickable tile or row, so the loop climbs through
        // parents until one has a click listener. Past the view root the cast to View fails.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        settle(5)
    }

    private fun <T : Activity> fromHome(tile: String, type: Class<T>): T {
        tap(home(), tile)
        return follow(type)
    }

    /** Chooses a day (or a range) in the latest calendar picker and confirms. */
    private fun pick(day: LocalDate, end: LocalDate? = null) {
        val dialog = ShadowDialog.getLatestDialog()
        // DatePicker months start at 0, while LocalDate's monthValue runs from 1 to 12, hence the
        // minus one. For example, March 5 becomes updateDate(year, 2, 5).
        fun set(id: Int, d: LocalDate) = dialog.findViewById<DatePicker>(id).updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
        // A single day sets the single-date picker, and a range sets the start and end pickers
        // instead.
        if (end == null) set(CalendarPicker.ID_DATE, day) else {
            set(CalendarPicker.ID_START_DATE, day)
            set(CalendarPicker.ID_END_DATE, end)
        }
        dialog.findViewById<View>(ModalDialog.ID_OK).performClick()
        settle()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun assertImageViewerOpens(a: Activity) {
        a.window.decorView.findViewById<ImageView>(R.id.iv_icon).performClick()
        settle(5)
        // Tapping the icon opens a viewer dialog. Only whether it is showing is checked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun doorAttendShowsTheDayShiftsDaysAndPicksADate() {
        val act = fromHome("出入考勤", DoorAttendAct::class.java)
        var s = shown(act)
        // Today's seed fills three of the four shifts, so the no-data text appears once.
        assertTrue(s.containsAll(listOf("上午考勤", "07:25", "进校", "规定考勤 07:30", "11:52", "出校", "下午考勤", "14:06", "晚上考勤")))
        assertEquals(1, s.count { it == "暂无数据" })

        act.binding.btnBeforeDay.performClick()
        settle()
        // The date button's text begins with the ISO date, the same form LocalDate.toString gives.
        assertTrue(act.binding.btnSelectTime.text.startsWith(today.minusDays(1).toString()))
        s = shown(act)
        assertTrue(s.containsAll(listOf("07:41", "11:45", "13:55", "17:40", "18:25", "21:05")))
        assertFalse(s.contains("暂无数据"))

        act.binding.btnSelectTime.performClick()
        // The day 35 days back has seeded punches. The day after it has three shifts showing no
        // data.
        pick(today.minusDays(35))
        s = shown(act)
        assertTrue(s.containsAll(listOf("07:28", "11:55")))
        act.binding.btnNextDay.performClick()
        settle()
        assertEquals(3, shown(act).count { it == "暂无数据" })

        act.binding.btnSelectTime.performClick()
        pick(today)
        // Back on today, the icon opens the viewer.
        assertImageViewerOpens(act)
    }

    @Test
    fun doorStatisticsCountsPerRangeAndOpensTheDaysOfACount() {
        fromHome("出入考勤", DoorAttendAct::class.java).binding.btnStatistics.performClick()
        val act = follow(DoorStatisticsAct::class.java)
        val rv = act.binding.rv
        // Reads six counters of a row in a fixed order, so each assert compares them by position.
        fun counts(i: Int) = listOf(R.id.tv_zc1, R.id.tv_cd1, R.id.tv_wd1, R.id.tv_zc2, R.id.tv_zt2, R.id.tv_wd2).map { rv.row(i).text(it) }
        assertEquals(listOf("1", "0", "0", "1", "0", "0"), counts(0))
        assertEquals(listOf("0", "1", "0", "0", "0", "1"), counts(1))
        assertEquals("07:30", rv.row(0).text(R.id.tv_rule_time1))

        // The custom range needs both ends before confirming. A missing start, and then a missing
        // end, each stop with a toast.
        act.binding.rgTimeRb4.performClick()
        act.binding.btnConfirm.performClick()
        assertEquals("请选择开始时间！", ShadowToast.getTextOfLatestToast())
        act.binding.tvStartTime.performClick()
        pick(today.minusDays(3))
        act.binding.btnConfirm.performClick()
        assertEquals("请选择截止时间！", ShadowToast.getTextOfLatestToast())
        act.binding.tvEndTime.performClick()
        pick(today)
        act.binding.btnConfirm.performClick()
        settle()
        assertEquals(listOf("2", "1", "1", "1", "1", "2"), counts(0))

        // Opening a counter passes its type and the start of the range to the detail screen.
        rv.row(0).findViewById<View>(R.id.ll_cd1).performClick()
        val detail = follow(DoorAbnormalDetailAct::class.java)
        assertEquals("amcd1", detail.type)
        assertEquals(today.minusDays(3).toString(), detail.beginDate)
        val b = detail.binding
        // The range from three days back to today is 4 days, and one of them is late. That gives
        // 1/4 = 25%, and the progress bar's maximum is the day count, 4.
        assertEquals(listOf("25%", "1/4", "上午到校迟到", "规定时间 07:30"),
            listOf(b.tvTitle2, b.tvProTitle, b.tvProType, b.tvRuleTime).map { it.text.toString() })
        assertEquals(4, b.progress.maxValue)
        val day = today.minusDays(1)
        // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so value - 1 picks the
        // character. Wednesday gives index 2.
        assertEquals("$day 星期" + "一二三四五六日"[day.dayOfWeek.value - 1], b.rv.row(0).text(R.id.tv_time))
        assertEquals("07:41", b.rv.row(0).text(R.id.tv_time2))
    }

    @Test
    fun doorHistoryGroupsTheDaysOfTheRangeByMonth() {
        fromHome("出入考勤", DoorAttendAct::class.java).binding.btnHistory.performClick()
        val act = follow(DoorHistoryAct::class.java)
        val month = DateTimeFormatter.ofPattern("yyyy年MM月")
        // By default only the current month's group is shown, one title per laid-out row.
        assertEquals(listOf(today.format(month)), (0 until act.binding.rv.childCount).map { act.binding.rv.row(it).text(R.id.tv_title) })

        act.binding.rgTimeRb4.performClick()
        act.binding.tvStartTime.performClick()
        pick(today.minusDays(40))
        act.binding.tvEndTime.performClick()
        pick(today)
        act.binding.btnConfirm.performClick()
        settle()
        // The seeded days in the 40-day range are today and 1, 2, 3 and 35 days back. Their
        // months, without repeats, are the expected group titles, so there are one or two groups
        // depending on today's date.
        val days = listOf(0L, 1, 2, 3, 35).map { today.minusDays(it) }
        assertEquals(days.map { it.format(month) }.distinct(), (0 until act.binding.rv.childCount).map { act.binding.rv.row(it).text(R.id.tv_title) })
        val s = shown(act)
        // Each day row shows month-day. Filtering texts by the two-digit pattern yields them
        // newest first, in the order of days.
        assertEquals(days.map { it.format(DateTimeFormatter.ofPattern("MM-dd")) }, s.filter { it.matches(Regex("\\d\\d-\\d\\d")) })
        assertTrue(s.containsAll(listOf("07:41", "11:45", "17:20", "07:28")))
    }

    @Test
    fun qsAttendShowsTheDormitoryDayShiftsDaysAndPicksADate() {
        val act = fromHome("寝室考勤", QsAttendHomeAct::class.java)
        var s = shown(act)
        assertTrue(s.containsAll(listOf("早上出寝", "06:55", "中午出入寝", "12:40", "13:45", "下午出入寝", "晚上入寝")))
        // Today's dormitory seed leaves two shifts without data, and so does yesterday's below,
        // with the later shifts filled instead.
        assertEquals(2, s.count { it == "暂无数据" })

        act.binding.btnBeforeDay.performClick()
        settle()
        s = shown(act)
        assertTrue(s.containsAll(listOf("17:35", "18:30", "21:20")))
        assertEquals(2, s.count { it == "暂无数据" })

        act.binding.btnSelectTime.performClick()
        pick(today)
        assertTrue(shown(act).contains("06:55"))
        assertImageViewerOpens(act)
    }

    @Test
    fun dormitoryScoreShowsTheWeekAndACustomRangeWithBarsOfTheTotal() {
        val act = fromHome("学生积分", ActionDormitoryScoreStatAct::class.java)
        assertTrue(shown(act).contains("床铺整齐，地面干净"))

        // The custom option opens a popup whose start field opens a range picker. After picking,
        // the start field shows the first day of the range.
        act.binding.dataChooseLayout.rbCustom.performClick()
        settle(5)
        val popup = ShadowDialog.getLatestDialog()
        popup.findViewById<View>(R.id.tv_begin_time).performClick()
        pick(today.minusDays(2), today)
        assertEquals(today.minusDays(2).toString(), popup.findViewById<TextView>(R.id.tv_begin_time).text.toString())
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        settle()

        // The total 4 is the two category scores added up, 3 + 1. The first category's bar has
        // that total as its maximum, giving 3 of 4.
        val card = act.binding.rv.row(0)
        assertEquals("4 分", card.text(R.id.tv_total_score))
        val details = card.findViewById<RecyclerView>(R.id.rv_details)
        assertEquals(listOf("卫生" to "+3 分", "纪律" to "+1 分"),
            (0 until details.childCount).map { details.row(it).text(R.id.tv_name) to details.row(it).text(R.id.tv_score) })
        val bar = details.row(0).findViewById<QMUIProgressBar>(R.id.pb)
        Thread.sleep(1000) // the bar animates to its value in real time as it draws
        bar.draw(Canvas(Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888)))
        assertEquals(4 to 3, bar.maxValue to bar.progress)
        assertEquals(3, card.findViewById<RecyclerView>(R.id.rv_type_details).childCount)
    }

    @Test
    fun noticesOnTheHomeAndOnMyNoticeAreFetchedOverHttps() {
        // An interceptor on a copy of RxHttp's client, installed globally, records every request
        // URL, so requests from the home banner and from the notice screen are both seen.
        val urls = mutableListOf<HttpUrl>()
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder()
            .addInterceptor(Interceptor { urls += it.request().url; it.proceed(it.request()) }).build())
        tap(home(), "本周五下午举行家长会，请准时参加")
        follow(MyNoticeAct::class.java)
        settle()
        // The notice endpoint is called on two hosts, and both must use https. Comparing sets
        // ignores repeats and order.
        assertEquals(setOf("https://notice.service-b.example", "https://api.example"),
            urls.filter { it.encodedPath.endsWith("queryParentNoticeByType") }.map { "${it.scheme}://${it.host}" }.toSet())
    }

    @Test
    fun myNoticeShowsTheErrorPageThenTheYearsNoticesOnRetryWithTheirSenderAndPicture() {
        val main = home()
        BaseApp.token = "expired" // the server refuses it: the app signs the user out
        tap(main, "本周五下午举行家长会，请准时参加")
        val act = follow(MyNoticeAct::class.java)
        // With the token refused, the notice screen shows its error page.
        assertTrue(shown(act).contains("出错了"))

        // Signing in again gives a valid token before the error page is tapped to retry.
        signIn()
        tap(act, "出错了")
        settle()
        val s = shown(act)
        assertFalse(s.contains("出错了"))
        assertTrue(s.containsAll(listOf("本周五下午举行家长会，请准时参加", "期末考试安排已发布")))
        // Only this year's notices are listed, so last year's is absent.
        assertFalse(s.contains("去年的开学通知"))
        // A school, a grade and a class notice; the class one shows its picture in place of its text.
        assertEquals(listOf("来自  实验第一小学", "来自  实验第一小学  一年级", "来自  实验第一小学  一年级(1)班"),
            (0..2).map { act.binding.rv.row(it).text(R.id.notice1_text) })
        val picture = act.binding.rv.row(2).findViewById<ImageView>(R.id.iv_content)
        assertFalse(s.contains("冬季防火安全提示"))
        assertEquals(View.VISIBLE, picture.visibility)
        picture.performClick()
        settle()
        // The viewer dialog must hold exactly one ImageView, because single fails on none or
        // several.
        val shownPicture = (allViews(dialogView()).filterIsInstance<ImageView>().single().drawable as BitmapDrawable).bitmap
        // The width, height and first pixel, as an ARGB int, identify the seeded picture.
        assertEquals(listOf(48, 32, 0xFF2E7D32.toInt()), listOf(shownPicture.width, shownPicture.height, shownPicture.getPixel(0, 0)))
    }
}
