/*
 * Tests two screens reached from school home tiles. One is card reissue, where the fee is paid in
 * an outside pay app and can then be refunded. The other moves money between two wallets. For
 * reissue, payWith opens the payment method dialog, picks a method's row and confirms it. After
 * Alipay starts, the test posts payNotify with the order number taken from the intent, then pauses
 * and resumes the activity so it loads the paid state. The wallet test checks the balance guard
 * and the confirm dialog before a transfer goes through.
 */
package com.elvefen.school.consume

import android.view.View
import com.elvefen.school.acts.consume.ReissueCardAct
import com.elvefen.school.acts.wallet.WalletManagerAct
import com.elvefen.testing.StandIn
import com.elvefen.testing.closeScreens
import com.elvefen.testing.nextStarted
import com.elvefen.testing.settle
import com.elvefen.testing.texts
import com.elvefen.testing.tapInDialog
import com.elvefen.testing.withText
import com.elvefen.testing.controllers
import com.elvefen.testing.dialogView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletCardTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private fun payWith(act: ReissueCardAct, method: String) {
        act.binding.btnCommit.performClick()
        settle()
        var row = dialogView().withText(method)!!
        // Climbs from the method's label to the direct child of the dialog's RecyclerView, the row
        // that takes the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        dialogView().findViewById<View>(com.ky.libBase.R.id.btn_confirm).performClick()
        settle()
    }

    @Test
    fun reissueFeeIsPaidInThePayAppAndRefunded() {
        val act = fromTile("module21", ReissueCardAct::class.java)
        val b = act.binding
        // Before payment, the count field shows the unpaid state, and the tip names the 20 yuan
        // fee.
        assertEquals(listOf("李子涵", "88000003", "未缴费"), listOf(b.tvName, b.tvCardNum, b.tvCardCount).map { it.text.toString() })
        assertTrue(b.tvTip.text.contains("支付 20 元"))

        // WeChat: the SDK is asked to open the pay mini program (WeChat isn't installed here).
        payWith(act, "微信支付")
        // No toast means the WeChat path ended without an error message.
        assertNull(ShadowToast.getTextOfLatestToast())
        // Alipay is an outside app: the signed order goes out in its intent.
        payWith(act, "支付宝")
        val alipay = nextStarted()!!.dataString!!
        assertTrue(alipay, alipay.startsWith("alipays://platformapi/startapp?"))
        // The regex takes the word characters after orderNo= in the intent data; payNotify posts
        // that number so the order counts as paid.
        payNotify(Regex("orderNo=(\\w+)").find(alipay)!!.groupValues[1])

        // Pausing and resuming makes the screen ask the server again, as when coming back from the
        // pay app; the paid state then disables commit.
        controllers[act]!!.pause().resume()
        settle()
        assertEquals("已缴费(待补卡)", b.tvCardCount.text.toString())
        assertFalse(b.btnCommit.isEnabled)
        // tvTk asks for the refund; once it is confirmed, the fee shows as unpaid again and the
        // refund link is hidden.
        b.tvTk.performClick()
        settle()
        assertTrue(texts(dialogView()).contains("请确认是否申请退款，退款后将无法进行补卡"))
        tapInDialog("确定")
        assertEquals("退款申请已提交，费用将原路退回", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("未缴费", View.GONE), listOf(b.tvCardCount.text.toString(), b.tvTk.visibility))
    }

    @Test
    fun transferLeavesTheMainWalletAfterTheBalanceCheckAndConfirm() {
        val act = fromTile("module19", WalletManagerAct::class.java)
        val b = act.binding
        fun shown() = listOf(b.tvNameWallet1, b.tvNameWallet2, b.tvBalance, b.tvWallet1, b.tvWallet2).map { it.text.toString() }
        // The balance is the two wallets' sum: 200.00 + 15.00 = 215.00.
        assertEquals(listOf("食堂钱包（元）", "补助钱包（元）", "215.00", "200.00", "15.00"), shown())

        // 200.01 is one cent above the first wallet, so the balance dialog appears and the
        // balances stay as they were.
        b.et.setText("200.01")
        b.btnConfirm.performClick()
        settle()
        assertTrue(texts(dialogView()).contains("钱包余额不足，请刷新页面后再试"))
        tapInDialog("确定")

        // 20 passes the check and asks to confirm. Once it is confirmed, 20 moves from the first
        // wallet to the second: 200.00 becomes 180.00 and 15.00 becomes 35.00. The total stays
        // 215.00 and the input is cleared.
        b.et.setText("20")
        b.btnConfirm.performClick()
        settle()
        assertTrue(texts(dialogView()).contains("本次转账金额为20元，请确认转账金额，转账后不可转回"))
        tapInDialog("确定")
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("食堂钱包（元）", "补助钱包（元）", "215.00", "180.00", "35.00"), shown())
        assertEquals("", b.et.text.toString())
    }
}
