/*
 * Tests SettingAct, reached the way a user reaches it: from the setup button on MainActivity's My
 * tab. Covered are the two agreement rows, the version check, clearing the cache, logging out and
 * deleting the account. openSettings builds both screens and returns the settings screen after
 * checking the started intent. storedUser reads the first user in ObjectBox, so the test can see
 * whether the sign-in flag was cleared. Account deletion is checked on both sides: in the stored
 * user and in StandIn's seeded user list.
 */
package com.elvefen.my

import android.os.Looper
import android.view.View
import com.elvefen.gb.acts.MainActivity
import com.elvefen.my.acts.SettingAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.ky.libBase.R
import com.ky.libBase.acts.CommonWeb
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.sys.FileNameUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /** MainActivity, its My tab's 设置, and the settings screen it opens. */
    private fun openSettings(): SettingAct {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.pager.setCurrentItem(2, false)
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<MyHomeFgt>().first().binding.btnSetup.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SettingAct::class.java.name, intent.component?.className)
        // Building from the started intent keeps whatever extras MyHomeFgt put into it.
        return Robolectric.buildActivity(SettingAct::class.java, intent).setup().get().also { idle() }
    }

    private fun storedUser() = ObjectBox.userBox.query().build().findFirst()!!

    @Test
    fun agreementsUpdateCheckClearCacheAndLogOut() {
        signIn()
        val setting = openSettings()
        val b = setting.binding
        // Each row starts CommonWeb with its own title extra; the intents are read from the
        // application's shadow, not from the settings screen.
        for ((row, title) in listOf(b.layoutServiceAgreement to "用户服务协议", b.layoutPrivacyPolicy to "隐私政策")) {
            row.performClick()
            idle()
            val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(CommonWeb::class.java.name, web.component?.className)
            assertEquals(title, web.getStringExtra("title"))
        }

        b.layoutAppVersion.performClick()
        // No newer version is offered, so the check ends with the up-to-date toast.
        idle(40)
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())

        // Places a file in the directory that UpdateTest's downloads are saved to, so the test can
        // see the clear delete it.
        val apk = File(FileNameUtil.path_app, "old.apk").apply { parentFile!!.mkdirs(); writeText("old") }
        b.layoutClearCache.performClick()
        // Runs two seconds of main-looper time, so delayed work after the click gets its turn
        // before the file and the toast are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(apk.exists())
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast())

        // tvLogout, the account-deletion row, shows only for a signed-in user; reopening settings
        // after logout shows it gone.
        assertEquals(View.VISIBLE, b.tvLogout.visibility)
        b.btnLogOut.performClick()
        idle()
        assertTrue(setting.isFinishing)
        assertFalse(storedUser().isLogin)
        // Logout clears both the stored sign-in flag and the user that the view model returns.
        assertNull(BaseApp.vm.getDbUser())
        assertEquals(View.GONE, openSettings().binding.tvLogout.visibility)
    }

    @Test
    fun accountDeletionRemovesTheUserOnTheServerAndLogsOut() {
        signIn()
        val setting = openSettings()
        setting.binding.tvLogout.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirmation popup's question is in tv_content, and btn_confirm goes on with the
        // deletion.
        assertEquals("是否确认注销?", dialog.findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        idle(40)

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertTrue(setting.isFinishing)
        assertFalse(storedUser().isLogin)
        // The server's own user list no longer has the deleted phone.
        val users = StandIn.state().getAsJsonObject("seed").getAsJsonArray("users")
        assertTrue(users.none { it.asJsonObject.get("phone").asString == "13800000001" })
    }
}
