/*
 * Tests WXEntryActivity by having the WeChat open SDK's MMessageActV2 deliver extras as if
 * WeChat's own package sent them, then building the activity from the intent that send started.
 * fromWeChat lets a lambda write a response or request into the bundle, adds the SDK message
 * token, and checks that the intent targets WXEntryActivity; pay builds on it with a PayResp. The
 * tests check that each pay result shows its toast and finishes, that a mini program response logs
 * its extMsg under the WXEntryActivity tag, and that a request from WeChat finishes too.
 */
package com.elvefen.gb

import android.content.ContextWrapper
import android.os.Bundle
import com.elvefen.gb.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelpay.PayResp
import com.elvefen.testing.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** WeChat can't run here: each test sends what WeChat sends, through the served SDK's own channel. */
@RunWith(RobolectricTestRunner::class)
class WXEntryTest {

    @After
    fun close() = closeScreens()

    /** Starts WXEntryActivity the way WeChat does, with a response or request in the extras. */
    private fun fromWeChat(toBundle: (Bundle) -> Unit): WXEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        // Reporting WeChat's package name makes the SDK send look as if it came from WeChat.
        val weChat = object : ContextWrapper(app) {
            override fun getPackageName() = "com.tencent.mm"
        }
        val extras = Bundle().also(toBundle)
        // The token goes in after the caller's fields, under the SDK's token key with its message
        // value.
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = extras
        })
        // The intent is read from the application's shadow, because the send is made from a
        // wrapper around the application, not from an activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component?.className)
        // setup() runs the activity's handling of the intent, so callers can check isFinishing and
        // the toasts straight away.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    /**
     * errStr stays null unless it is given; the prepayId is filled in but no test checks it.
     */
    private fun pay(errCode: Int, errStr: String? = null) =
        fromWeChat { PayResp().apply { this.errCode = errCode; this.errStr = errStr; prepayId = "wx-prepay-1" }.toBundle(it) }

    @Test
    fun payResponsesShowTheirToastAndFinish() {
        assertTrue(pay(BaseResp.ErrCode.ERR_OK).isFinishing)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertTrue(pay(BaseResp.ErrCode.ERR_USER_CANCEL).isFinishing)
        assertEquals("取消失败", ShadowToast.getTextOfLatestToast())
        // ERR_COMM shows the failure text with its errStr joined after a comma, for example
        // "支付失败,签名错误".
        assertTrue(pay(BaseResp.ErrCode.ERR_COMM, "签名错误").isFinishing)
        assertEquals("支付失败,签名错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun miniProgramResponseLogsItsExtMsgAndFinishes() {
        val entry = fromWeChat { WXLaunchMiniProgram.Resp().apply { extMsg = "order-42" }.toBundle(it) }
        assertTrue(entry.isFinishing)
        val logged = ShadowLog.getLogsForTag("WXEntryActivity").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.contains("order-42") })
    }

    @Test
    fun requestFromWeChatFinishes() {
        val entry = fromWeChat {
            ShowMessageFromWX.Req().apply { message = WXMediaMessage() }.toBundle(it)
        }
        assertTrue(entry.isFinishing)
    }
}
