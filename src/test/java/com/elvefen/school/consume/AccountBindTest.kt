/*
 * Tests two ways of tying a consumption account to a child under Robolectric. The first relates a
 * child to the signed-in phone by entering its ID number, then cancels the relation, and the save
 * and cancel buttons swap visibility each time. The second chooses a school and finds an account
 * by card number. It then checks that the token stored in ObjectBox is one StandIn's state knows.
 * Screens the test does not drive are checked only by the class name of the next started intent.
 */
package com.elvefen.school.consume

import android.view.View
import com.elvefen.gb.acts.MainActivity
import com.elvefen.school.acts.bindInfo.BindHomeAct
import com.elvefen.school.acts.bindInfo.BindKyAccountAct
import com.elvefen.school.acts.bindInfo.RegisterStuXydAct
import com.elvefen.school.acts.bindInfo.UpdateAccountInfoKyAct
import com.elvefen.school.acts.consume.ConsumeHomeAct
import com.elvefen.school.acts.wallet.ConsumeAccountBindActivity
import com.elvefen.testing.StandIn
import com.elvefen.testing.closeScreens
import com.elvefen.testing.settle
import com.elvefen.testing.pickOption
import com.elvefen.testing.nextStarted
import com.elvefen.testing.follow
import com.ky.libBase.dbBox.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountBindTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun anUnrelatedChildIsRelatedByItsIdNumberAndTheRelationCancelled() {
        // This other seeded phone has a child that is not yet related.
        val home = fromTile("module8", ConsumeHomeAct::class.java, phone = "13800000004")
        home.binding.btnWalletManager.performClick()
        settle()
        val b = follow(ConsumeAccountBindActivity::class.java).binding
        fun buttons() = listOf(b.btnSave.visibility, b.btnCancel.visibility)
        assertEquals(listOf("学校：实验第一小学", "赵一诺"), listOf(b.tvSchName.text.toString(), b.tvName.text.toString()))
        // Before a relation exists only save shows, and after one only cancel shows.
        assertEquals(listOf(View.VISIBLE, View.GONE), buttons())

        b.btnSave.performClick()
        assertEquals("请填写证件号码", toast())
        b.etIdNumber.setText("110101201609090000")
        b.btnSave.performClick()
        settle()
        // A wrong ID number is refused, and the correct one below relates the child.
        assertEquals("关联失败", toast())
        b.etIdNumber.setText("110101201609090055")
        b.btnSave.performClick()
        settle()
        assertEquals("关联成功", toast())
        assertEquals(listOf(View.GONE, View.VISIBLE), buttons())

        b.btnCancel.performClick()
        settle()
        assertEquals("取消成功", toast())
        assertEquals(listOf(View.VISIBLE, View.GONE), buttons())
    }

    @Test
    fun aConsumptionAccountFoundByCardNumberIsBoundAndItsKyTokenStored() {
        val home = openHome("13800000001")
        tapTile(home, "module14")
        // The tile starts the account update screen, and only the started intent is checked.
        assertEquals(UpdateAccountInfoKyAct::class.java.name, nextStarted()?.component?.className)
        home.ivAdd.performClick()
        settle()
        val bindHome = follow(BindHomeAct::class.java)
        bindHome.binding.btnXydAccount.performClick()
        assertEquals(RegisterStuXydAct::class.java.name, nextStarted()?.component?.className)
        bindHome.binding.btnKyAccount.performClick()
        val act = follow(BindKyAccountAct::class.java)
        val b = act.binding

        b.btnConfirm.performClick()
        // Confirming with none of account id, ID number or card number filled is refused with a
        // toast.
        assertEquals("请填写帐号ID或证件号或卡号任意一项", toast())
        b.ltSelectSch.performClick()
        settle()
        pickOption(0)
        assertEquals("实验第一小学", b.tvSchName.text.toString())
        b.etCardNum.setText("88000009")
        b.btnConfirm.performClick()
        settle()
        // An unknown card number finds no account, and the next one matches.
        assertEquals("未找到匹配的消费账户，请核对后重试", toast())
        b.etCardNum.setText("88000003")
        b.btnConfirm.performClick()
        settle()
        assertEquals("绑定成功！", toast())
        // The first stored user's kyToken must be a key of the kyTokens object in StandIn's state.
        val kyToken = ObjectBox.userBox.query().build().findFirst()!!.kyToken
        assertTrue(StandIn.state().getAsJsonObject("kyTokens").has(kyToken))
        // A successful bind starts the main screen and finishes this one.
        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(act.isFinishing)
    }
}
