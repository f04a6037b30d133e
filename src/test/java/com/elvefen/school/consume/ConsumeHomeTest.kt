/*
 * Tests the consumption home screen, which is opened from the "module8" tile. The data comes from
 * StandIn, which is reset before each test, and every screen is closed afterwards. Each test reads
 * the activity's binding, taps views and calls settle() so pending requests finish. It then checks
 * view texts, toasts, dialogs, started intents or the stored StandIn state. The tests cover the
 * weekly category summary, records grouped by day with paging, setting a category amount,
 * reporting the card lost and cancelling that, and where the buttons, tips and record rows lead.
 */
package com.elvefen.school.consume

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.elvefen.school.R
import com.elvefen.school.acts.consume.ConsumeDetailAct
import com.elvefen.school.acts.consume.ConsumeHomeAct
import com.elvefen.school.acts.consume.ConsumeStatisticsAct
import com.elvefen.school.acts.consume.ReissueCardAct
import com.elvefen.school.acts.wallet.WalletManagerAct
import com.elvefen.testing.StandIn
import com.elvefen.testing.closeScreens
import com.elvefen.testing.nextStarted
import com.elvefen.testing.settle
import com.elvefen.testing.texts
import com.elvefen.testing.tapInDialog
import com.elvefen.testing.withText
import com.elvefen.testing.allViews
import com.elvefen.testing.dialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ConsumeHomeTest {

    /**
     * Resetting before each test gives every test the same seed, so a card state or category
     * amount changed by one test never carries into the next.
     */
    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * Kept as the ISO date string that day headers and record times show, so expected texts are
     * built from the date of the run.
     */
    private val today = LocalDate.now().toString()

    /**
     * Signs in, taps the "module8" tile and returns the consumption home activity that it starts.
     */
    private fun home() = fromTile("module8", ConsumeHomeAct::class.java)

    @Test
    fun showsTheWeekByCategoryAndTheRecordsByDayAndLoadsMore() {
        val b = home().binding
        // The header shows the student's name and the card state; 正常 is the normal state that the
        // loss test below switches away from and back to.
        assertEquals(listOf("李子涵", "正常"), listOf(b.tvStuName, b.tvCardState).map { it.text.toString() })
        // The top list holds the week's category rows; the range text, an unset amount and the
        // week's spending must all be among its texts.
        assertTrue(texts(b.rvTop).containsAll(listOf("每周0-100元为正常值", "暂未设置金额", "本周消费6.80元")))
        // Today: 4.50 + 12.00 + 6.80 spent, newest first; the first page holds five records.
        assertEquals(listOf(today, "23.30", "校园超市", "-6.80"), texts(b.rvBottom).take(4))

        // Each tap on load more asks for the next page; settle() lets the request finish before
        // the list is read again.
        b.btnLoadMore.performClick()
        settle()
        // Yesterday's third record joins its day: 2.00 + 11.50 (the recharge is not spending).
        val days = texts(b.rvBottom)
        // In text order a day's total follows its header date, hence the +1 after the date's
        // index.
        assertEquals("13.50", days[days.indexOf(LocalDate.now().minusDays(1).toString()) + 1])
        // A record this far back only shows once the second page has been added.
        assertTrue(days.contains(LocalDate.now().minusDays(35).toString()))
        b.btnLoadMore.performClick()
        settle()
        // A further tap with nothing left to load hides the button.
        assertEquals(View.GONE, b.btnLoadMore.visibility)
    }

    @Test
    fun aCategoryAmountKeepsFourCharactersAndShowsAfterTheReload() {
        val b = home().binding
        // Position 1 of the top list is the row whose ll_setting view opens the amount dialog; the
        // view holder must already be laid out or the !! fails.
        b.rvTop.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_setting).performClick()
        settle()
        val input = allViews(dialogView()).filterIsInstance<EditText>().first()
        input.setText("123456")
        // The input keeps at most four characters, so typing six digits leaves 1234, and that is
        // the amount saved.
        assertEquals("1234", input.text.toString())
        tapInDialog("确定")
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // After confirming, the top list is loaded again and its range text shows the new upper
        // bound.
        assertTrue(texts(b.rvTop).contains("每周0-1234元为正常值"))
    }

    @Test
    fun reportingTheCardLostAndCancellingItChangeItsState() {
        val b = home().binding
        // Reads the stored card state of student 6003 from the StandIn seed, so the test checks
        // what the server kept and not only the screen.
        fun cardState() = StandIn.state().getAsJsonObject("seed").getAsJsonArray("cards")
            .map { it.asJsonObject }.first { it["studentId"].asString == "6003" }["cardState"].asString

        b.btnReportLoss.performClick()
        settle()
        assertTrue(texts(dialogView()).contains("请确认是否挂失卡片，挂失后刷卡不可用"))
        tapInDialog("确定")
        assertEquals("挂失成功", ShadowToast.getTextOfLatestToast())
        // After the loss, the screen shows the lost state, the same button now offers 解挂, and the
        // stored state is "3".
        assertEquals(listOf("已挂失", "解挂", "3"), listOf(b.tvCardState.text.toString(), b.btnReportLoss.text.toString(), cardState()))

        // A second tap on the same button cancels the loss through the same confirm dialog,
        // bringing back the label, the button text and stored state "2".
        b.btnReportLoss.performClick()
        settle()
        tapInDialog("确定")
        assertEquals(listOf("正常", "挂失", "2"), listOf(b.tvCardState.text.toString(), b.btnReportLoss.text.toString(), cardState()))
    }

    @Test
    fun buttonsOpenTheirScreensAndTipsTheirDialogs() {
        val b = home().binding
        // Clicks the view, settles and returns the next started intent; the !! fails the test when
        // the click started nothing.
        fun opened(v: View): Intent {
            v.performClick()
            settle()
            return nextStarted()!!
        }
        // Each triple pairs a button with the activity it must start and the extra it must carry:
        // the user id for the reissue and wallet screens, the student id for statistics.
        for ((button, screen, extra) in listOf(
            Triple(b.btnBk, ReissueCardAct::class.java, "userId" to "9003"),
            Triple(b.btnWalletManager, WalletManagerAct::class.java, "userId" to "9003"),
            Triple(b.llMore, ConsumeStatisticsAct::class.java, "stuId" to "6003")
        )) {
            val intent = opened(button)
            assertEquals(screen.name, intent.component?.className)
            assertEquals(extra.second, intent.getStringExtra(extra.first))
        }
        // The school's pay app isn't installed: its download address opens in a browser.
        val chooser = opened(b.btnGoCharge)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a view intent whose data is the pay app's download address.
        assertEquals("http://app.example/campuspay.apk", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.dataString)

        // Each tip row opens a dialog whose first text is its title; each dialog is closed with
        // 知道了 before the next tip is tapped.
        for ((tip, title) in listOf(b.llTip1 to "温馨提示", b.llTip2 to "超额提醒", b.llTip3 to "分类统计")) {
            tip.performClick()
            settle()
            assertEquals(title, texts(dialogView()).first())
            tapInDialog("知道了")
        }
        // The 12:05 record was made at 11:40: its row offers the transaction-time tip.
        (b.rvBottom.withText("实际交易时间：$today 11:40:12")!!.parent as View).performClick()
        settle()
        assertTrue(texts(dialogView()).any { it.contains("交易时间：$today 11:40:12") && it.contains("动账时间：$today 12:05:30") })
        tapInDialog("知道了")

        var row = b.rvBottom.withText("校园超市")!!
        // Climbs from the matching text view to the view whose parent has the id rv, which is the
        // record row inside its day's nested list.
        while ((row.parent as View).id != R.id.rv) row = row.parent as View
        val detail = opened(row)
        assertEquals(ConsumeDetailAct::class.java.name, detail.component?.className)
        // The detail screen gets the record as JSON in the content extra, and the amount is
        // checked there as the string "-6.80".
        assertTrue(detail.getStringExtra("content")!!.contains("\"amount\":\"-6.80\""))
    }
}
