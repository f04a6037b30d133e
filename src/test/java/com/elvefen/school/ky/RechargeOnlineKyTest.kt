/*
 * Tests the online recharge screen, opened from the school home's recharge button. It covers
 * paying by WeChat, by Alipay and by campus card, and an account with no campus card. Each charge
 * taps the charge button and idles so the order request can finish; card payments then confirm the
 * card in the latest dialog. The first test keeps the activity controller so it can pause and
 * resume the screen and check that the wallets load again.
 */
package com.elvefen.school.ky

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.school.acts.ky.RechargeOnlineKyAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.started
import com.ky.libBase.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RechargeOnlineKyTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * Returns the controller rather than only the activity, so a test can drive the screen's
     * lifecycle.
     */
    private fun open(phone: String): ActivityController<RechargeOnlineKyAct> {
        val main = openMain(phone)
        main.schoolHome().binding.btnRecharge.performClick()
        return main.started(RechargeOnlineKyAct::class.java)
    }

    /**
     * Reads a text inside a row after row() has laid out the list and waited for the position to
     * appear.
     */
    private fun text(rv: RecyclerView, position: Int, id: Int) = row(rv, position).findViewById<TextView>(id).text.toString()

    private fun charge(act: RechargeOnlineKyAct) {
        act.binding.btnCharge.performClick()
        idle(40)
    }

    /**
     * Reads the first card's label in the latest dialog before confirming it, then waits longer
     * for the payment to finish.
     */
    private fun confirmCard(): String {
        val dialog = ShadowDialog.getLatestDialog()
        val card = text(dialog.findViewById(R.id.rv), 0, R.id.tv_name)
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle(60)
        return card
    }

    @Test
    fun rechargeByWeChatAlipayAndCampusCard() {
        val ctl = open("13800000001")
        val act = ctl.get()
        val b = act.binding
        // The total exceeds the main wallet's 125.50, so it counts more than the main wallet.
        assertEquals("155.50", b.tvBalabce.text.toString())
        assertEquals("主钱包：125.50", text(b.rvWallet, 0, com.elvefen.school.R.id.tv_name))
        // The school's discount for the main wallet: 95% from 100 yuan.
        assertEquals("95", text(b.rvSelectAmount, 4, com.elvefen.school.R.id.tv_tip))
        // Position 4 of the amount list shows the discount tip, while position 3 keeps it hidden.
        assertEquals(View.GONE, row(b.rvSelectAmount, 3).findViewById<View>(com.elvefen.school.R.id.lt_tip).visibility)
        // Choosing wallet 1 hides the discount on position 4; choosing wallet 0 again brings back
        // the main wallet before charging.
        row(b.rvWallet, 1).performClick()
        assertEquals(View.GONE, row(b.rvSelectAmount, 4).findViewById<View>(com.elvefen.school.R.id.lt_tip).visibility)
        row(b.rvWallet, 0).performClick()

        // WeChat (not installed): the order is made, the SDK is handed the mini program request.
        charge(act)
        assertNull(ShadowToast.getLatestToast())
        // An amount of zero is refused with a toast.
        b.etAmount.setText("0")
        charge(act)
        assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast())

        b.etAmount.setText("12.5")
        row(b.rvPayMethod, 1).performClick()
        charge(act)
        val alipay = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString!!
        assertTrue(alipay, alipay.startsWith("alipays://platformapi/startapp?"))
        // The order number starts with KY, and the amount goes out with two decimals, so 12.5
        // becomes 12.50.
        assertTrue(alipay, alipay.contains("query=orderNo%3DKY") && alipay.contains("amount%3D12.50"))
        // Back from Alipay: the wallets are asked again (the order is still unpaid).
        b.tvBalabce.text = ""
        // Pausing and resuming the screen asks for the wallets again; the balance was cleared
        // first, so the 155.50 that follows must come from that reload.
        ctl.pause().resume()
        idle(40)
        assertEquals("155.50", b.tvBalabce.text.toString())

        row(b.rvPayMethod, 2).performClick()
        charge(act)
        // The card paid 12.50, so the main wallet goes from 125.50 to 138.00 and the total from
        // 155.50 to 168.00.
        assertEquals("张小明(ID 88000001)：300.00元", confirmCard())
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast())
        assertEquals("168.00", b.tvBalabce.text.toString())
        assertEquals("主钱包：138.00", text(b.rvWallet, 0, com.elvefen.school.R.id.tv_name))

        b.etAmount.setText("500")
        charge(act)
        // The card now holds 300.00 - 12.50 = 287.50, which is less than 500, so the charge ends
        // with the balance toast.
        assertEquals("张小明(ID 88000001)：287.50元", confirmCard())
        assertEquals("一卡通余额不足", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noCampusCard() {
        // This account has no campus card, so choosing the card method and charging gives the
        // no-card toast.
        val act = open("13800000002").get()
        row(act.binding.rvPayMethod, 2).performClick()
        charge(act)
        assertEquals("暂无校园一卡通信息", ShadowToast.getTextOfLatestToast())
    }
}
