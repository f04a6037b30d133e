/*
 * Drives the Login activity under Robolectric and checks what a sign-in leaves behind in ObjectBox
 * and BaseApp. Each test starts after StandIn.reset() and ends with closeScreens(). The first test
 * works the screen by hand: it accepts the agreement dialog, triggers both validation toasts, then
 * logs in with the SMS code that StandIn holds for the phone. The second test goes through signIn
 * with a disabled account's phone.
 */
package com.elvefen.gb

import android.app.Activity
import com.elvefen.gb.acts.Login
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    @Test
    fun smsCodeLoginStoresTheUserAndItsChildren() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        idle()
        // Accepts the agreement dialog that the screen shows on start, before any form button is
        // used.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.ky.libBase.R.id.btn_agree).performClick()
        idle()
        val b = login.binding

        // Validation reports the phone first: with an empty phone only the phone toast shows, and
        // the missing-code toast appears only once a phone is typed.
        b.btnLogin.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        b.etPhoneNum.setText("13800000001")
        b.btnLogin.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        b.tvGetCaptcha.performClick()
        idle(40)
        // The code is read from StandIn after tvGetCaptcha's request has had idle(40) to be
        // answered.
        b.etCaptcha.setText(StandIn.sms("13800000001"))
        b.btnLogin.performClick()
        idle(60)

        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val user = ObjectBox.userBox.query().build().findFirst()!!
        assertTrue(user.isLogin)
        assertEquals(user.token, BaseApp.token)
        assertTrue(BaseApp.token.isNotEmpty())
        // The account's two children are both stored, and exactly one of them is marked current.
        assertEquals(2, ObjectBox.boxChildren.all.size)
        assertEquals(1, ObjectBox.boxChildren.all.count { it.isCurrent })
    }

    @Test
    fun disabledAccountIsToldSoAndStaysOnLogin() {
        // signIn returns the Login screen, which shows the disabled toast instead of finishing.
        val login = signIn("13800000003")
        assertEquals("该账号已被禁用", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertTrue("a disabled account is not stored as signed in", ObjectBox.userBox.all.none { it.isLogin })
        assertTrue(ObjectBox.boxChildren.all.isEmpty())
    }
}
