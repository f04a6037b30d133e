package com.elvefen.school.ky

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import com.elvefen.school.R
import com.elvefen.school.acts.ky.record.TransactionRecordDetailKyAct
import com.elvefen.school.acts.ky.record.TransactionRecordsAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.pickOption
import com.elvefen.testing.opened
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.dialog.ModalDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TransactionRecordsTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /** Lets the refresh layout's animations run and the requests answer. */
    private fun settle() {
        // Each pass moves the main looper one simulated second and then idles, and there are three
        // passes. Work posted by one answer, such as the next request after a refresh animation,
        // also gets a pass to run.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idle(20)
        }
    }

    /**
     * Joins the type, amount and balance texts of one row with spaces, so a whole row is compared
     * as one string.
     */
    private fun rowText(act: TransactionRecordsAct, position: Int) = listOf(R.id.tv_type, R.id.tv_amount, R.id.tv_total_balance)
        .joinToString(" ") { row(act.binding.rv, position).findViewById<TextView>(it).text.toString() }

    /**
     * Opens a filter's option picker, checks the 0-based row, confirms it and waits for the list
     * to reload.
     */
    private fun pick(label: View, position: Int) {
        label.performClick()
        pickOption(position)
        settle()
    }

    @Test
    fun recordsWithPagesFiltersAndDetail() {
        val main = openMain()
        main.tapKyTile("module13")
        val act = main.opened(TransactionRecordsAct::class.java)
        val b = act.binding
        settle()
        // The first page holds 25 rows. The load-more below adds 9 more, for 34.
        assertEquals(25, b.rv.adapter!!.itemCount)
        assertEquals("消费 -3.00元 总余额:155.50元", rowText(act, 0))
        assertEquals("退款 +8.50元 总余额:158.50元", rowText(act, 1))

        b.smartLayout.autoLoadMore()
        settle()
        assertEquals(34, b.rv.adapter!!.itemCount)
        assertEquals("充值 +200.00元 总余额:375.00元", rowText(act, 33))
        // autoLoadMore returns false once nothing is left to load, which shows the paging stopped
        // at 34 rows.
        assertFalse("no more data", b.smartLayout.autoLoadMore())

        b.ltTime.performClick()
        val calendar = ShadowDialog.getLatestDialog()
        // DatePicker months count from 0, so 11 selects December. Both the start and the end
        // picker are set before OK, and the header then shows the range with dots.
        calendar.findViewById<DatePicker>(CalendarPicker.ID_START_DATE).updateDate(2026, 11, 1)
        calendar.findViewById<DatePicker>(CalendarPicker.ID_END_DATE).updateDate(2026, 11, 12)
        calendar.findViewById<View>(ModalDialog.ID_OK).performClick()
        settle()
        assertEquals("2026.12.01-2026.12.12", b.tvTime.text.toString())
        assertEquals(4, b.rv.adapter!!.itemCount)

        // Wallet option 2 leaves one row within the date range already chosen, so the filters
        // narrow together.
        pick(b.ltWallet, 2)
        assertEquals("补助钱包", b.tvWallet.text.toString())
        assertEquals(1, b.rv.adapter!!.itemCount)
        assertEquals("补助 +30.00元 总余额:150.00元", rowText(act, 0))

        // The detail screen repeats the row's type, amount and balance, and adds the wallet, the
        // mode and the time.
        row(b.rv, 0).performClick()
        val detail = act.opened(TransactionRecordDetailKyAct::class.java).binding
        assertEquals(listOf("补助", "+30.00", "150.00元", "补助钱包", "系统发放", "2026-12-05 08:00:00"),
            listOf(detail.tvTradeType, detail.tvAmount, detail.tvBalance, detail.tvWallet, detail.tvMode, detail.tvTime).map { it.text.toString() })

        // Type option 2, combined with the wallet and date filters, matches nothing, so the list
        // ends empty.
        pick(b.ltType, 2)
        assertEquals("充值", b.tvType.text.toString())
        assertEquals(0, b.rv.adapter!!.itemCount)
    }
}
