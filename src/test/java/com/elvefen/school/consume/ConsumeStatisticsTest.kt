/*
 * Tests the consumption statistics screen, opened from the consumption home's more row, and its
 * date and category fragments. Each test reaches the screen through statistics(), finds the
 * fragment in the activity's fragment manager and reads its binding. The date test picks a custom
 * range with two calendar dialogs and switches the grouping between month and week; it then opens
 * a week's records. The category test follows one category to its record list, and one record to
 * its detail. The helpers settle after each tap, so loads finish before anything is asserted.
 */
package com.elvefen.school.consume

import android.view.View
import android.widget.DatePicker
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.elvefen.school.R
import com.elvefen.school.acts.consume.ConsumeDetailAct
import com.elvefen.school.acts.consume.ConsumeHomeAct
import com.elvefen.school.acts.consume.ConsumeInfoListAct
import com.elvefen.school.acts.consume.ConsumeStatisticsAct
import com.elvefen.school.acts.consume.fgt.ConsumeStatisticsDateFgt
import com.elvefen.school.acts.consume.fgt.ConsumeStatisticsTypeFgt
import com.elvefen.school.bean.ConsumeTjShowBean
import com.elvefen.testing.StandIn
import com.elvefen.testing.closeScreens
import com.elvefen.testing.settle
import com.elvefen.testing.texts
import com.elvefen.testing.nextStarted
import com.elvefen.testing.follow
import com.elvefen.testing.dialogView
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.dialog.ModalDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ConsumeStatisticsTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private val today = LocalDate.now()

    /**
     * Taps the more row on the home screen and follows to the statistics activity that this
     * starts.
     */
    private fun statistics(): ConsumeStatisticsAct {
        val home = fromTile("module8", ConsumeHomeAct::class.java)
        home.binding.llMore.performClick()
        settle()
        return follow(ConsumeStatisticsAct::class.java)
    }

    /**
     * Clicks the item view at this adapter position; the holder must already be laid out, or the
     * !! fails.
     */
    private fun tap(rv: RecyclerView, position: Int) {
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    /** Opens a date label's calendar and confirms the day. */
    private fun pick(label: View, day: LocalDate) {
        label.performClick()
        settle()
        // DatePicker months count from zero, hence monthValue - 1; the year and day pass through
        // unchanged.
        dialogView().findViewById<DatePicker>(CalendarPicker.ID_DATE).updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The dialog's OK button confirms the day and writes it to the label's range.
        dialogView().findViewById<View>(ModalDialog.ID_OK).performClick()
        settle()
    }

    @Test
    fun byDateGroupsACustomRangeByDayMonthAndWeek() {
        val stats = statistics()
        val b = stats.supportFragmentManager.fragments.filterIsInstance<ConsumeStatisticsDateFgt>().first().binding
        // Before any change, the list shows a spending total of 23.30, the same as today's total
        // on the home screen.
        assertTrue(texts(b.rv).contains("消费：23.30"))

        // rg_time_rb4 selects the custom range; confirming with no dates toasts first for the
        // start time, and then, once the start is set, for the end time.
        b.root.findViewById<View>(R.id.rg_time_rb4).performClick()
        b.btnConfirm.performClick()
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast())
        pick(b.tvStartTime, today.minusDays(40))
        b.btnConfirm.performClick()
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast())
        pick(b.tvEndTime, today)
        b.btnConfirm.performClick()
        settle()
        // The rows as listed (only the first screen of them is laid out).
        fun rows() = (b.rv.adapter as BaseQuickAdapter<ConsumeTjShowBean, *>).items.flatMap { it.list }
        // The 40-day range ending today yields four rows across all groups.
        assertEquals(4, rows().size)

        // rg1_rb3 switches to month grouping; the sums below parse each amount as a BigDecimal and
        // add them, so the totals compare exactly, and the scale of two keeps texts such as 59.30.
        b.root.findViewById<View>(R.id.rg1_rb3).performClick()
        settle()
        // Month rows add up to the range: 23.30 + 13.50 + 10.00 + 12.50 spent, 100.00 recharged.
        assertEquals(listOf("59.30", "100.00"), listOf(rows().map { it.consume }, rows().map { it.charge })
            .map { amounts -> amounts.map { BigDecimal(it) }.fold(BigDecimal.ZERO, BigDecimal::add).toPlainString() })

        // rg1_rb2 switches to week grouping; the first row of the first group's nested list opens
        // that week's records.
        b.root.findViewById<View>(R.id.rg1_rb2).performClick()
        settle()
        tap(b.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv), 0)
        val list = nextStarted()!!
        assertEquals(ConsumeInfoListAct::class.java.name, list.component?.className)
        // The week row covers this Monday through today, and both ends go out as start_time and
        // end_time along with the student id.
        assertEquals(listOf("6003", today.with(DayOfWeek.MONDAY).toString(), today.toString()),
            listOf("stuId", "start_time", "end_time").map { list.getStringExtra(it) })
    }

    @Test
    fun byCategoryOpensTheRecordsOfOneTypeAndARecordItsDetail() {
        val stats = statistics()
        // Page 1 of the pager holds the category fragment; false switches pages without animation.
        stats.binding.pager.setCurrentItem(1, false)
        settle()
        val b = stats.supportFragmentManager.fragments.filterIsInstance<ConsumeStatisticsTypeFgt>().first().binding
        val rows = texts(b.rv)
        // A category's amount comes two texts after its name in the row's texts.
        assertEquals("-16.50", rows[rows.indexOf("食堂") + 2])
        // Each row has several texts, so the adapter position is taken as the category's index
        // among the category names only.
        tap(b.rv, rows.filter { it == "食堂" || it == "超市" }.indexOf("食堂"))

        val list = follow(ConsumeInfoListAct::class.java)
        // The record list keeps the chosen category in cType.
        assertEquals("食堂", list.cType)
        // The list starts with the day header, then each record's place, amount, posting time,
        // balance, and so on.
        assertEquals(listOf(today.toString(), "一食堂2号窗口", "-12.00", "$today 12:05:30", "余额：221.80", "一食堂早餐窗口"),
            texts(list.binding.rv).take(6))
        // Records sit in nested lists: row 0's inner list with id rv holds the day's records, and
        // its first item opens the detail.
        tap(list.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv), 0)

        val detail = follow(ConsumeDetailAct::class.java)
        val d = detail.binding
        // tvTime shows the transaction time and tvDebitTime the later posting time, the two times
        // that the home screen's tip also names.
        assertEquals(listOf("一食堂2号窗口", "-12.00", "221.80元", "$today 11:40:12", "$today 12:05:30"),
            listOf(d.tvType, d.tvXf, d.tvBalance, d.tvTime, d.tvDebitTime).map { it.text.toString() })
    }
}
