package com.elvefen.testing

import android.content.Intent
import android.view.View
import com.elvefen.gb.acts.Login
import com.ky.libBase.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Signs in through the app's own login screen with the SMS code the stand-in server sent, so the user, its
 * token, kyToken and children are stored as the app stores them. Seed phones: 13800000001 (two children),
 * 13800000002 (vip, one child). intent: the one the app started Login with, if it did.
 */
fun signIn(phone: String = "13800000001", intent: Intent? = null): Login {
    val login = Robolectric.buildActivity(Login::class.java, intent).setup()
    idle()
    ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_agree)?.performClick()
    val b = login.get().binding
    b.etPhoneNum.setText(phone)
    b.tvGetCaptcha.performClick()
    idle(40)
    b.etCaptcha.setText(StandIn.sms(phone))
    b.btnLogin.performClick()
    idle(60)
    return login.pause().stop().destroy().get()
}
