/*
 * Checks the update flow from offer to install. StandIn.offerVersion makes a newer version
 * available, and a popup found by its tv_content text offers it. Confirming saves an APK under
 * FileNameUtil.path_app and starts an ACTION_VIEW install intent. The helpers form a chain: dialog
 * waits for a popup, click taps and idles, downloaded checks the saved file and the download
 * notification, and assertInstallStarted reads the next started activity. The first test covers a
 * forced update at MainActivity start with install permission already granted. The second starts
 * from settings, goes through the unknown-sources screen, and installs once that screen's result
 * comes back.
 */
package com.elvefen.gb

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.elvefen.gb.acts.MainActivity
import com.elvefen.my.MyHomeFgt
import com.elvefen.my.acts.SettingAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.ky.libBase.R
import com.ky.libBase.sys.FileNameUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipFile

@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(40) }

    /** The shown popup whose text is content, once it is there. */
    private fun dialog(content: String): Dialog {
        // Tries 40 times with idle(4) between tries, so the popup may appear after later work
        // runs. The newest matching dialog that is showing wins, and no match after every try
        // fails the test with the text it looked for.
        repeat(40) {
            ShadowDialog.getShownDialogs().lastOrNull {
                it.isShowing && it.findViewById<TextView>(R.id.tv_content)?.text?.toString() == content
            }?.let { return it }
            idle(4)
        }
        throw AssertionError("no dialog saying $content")
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        idle(60)
    }

    /** The file the version was saved to, checked to be the package the server serves for it. */
    private fun downloaded(name: String): File {
        val apk = File(FileNameUtil.path_app, "${app.getString(R.string.app_name)}_$name.apk")
        ZipFile(apk).use { assertTrue(it.getEntry("stand-in.txt") != null) }
        // The assert message lists every notification title seen, so a failure shows how far the
        // download progress got.
        val titles = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence("android.title")?.toString() }
        assertTrue(titles.toString(), "下载进度：100%" in titles)
        return apk
    }

    private fun assertInstallStarted(from: Activity, apk: File) {
        val install = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // Only the file name at the end of the data URI is compared; the rest of the URI is not
        // checked.
        assertEquals(apk.name, install.data!!.lastPathSegment)
    }

    @Test
    fun forcedUpdateAtStartDownloadsAndInstalls() {
        StandIn.offerVersion(10, "1.1.0", updateType = "1", description = "新的版本")
        // Granting install permission before start lets the confirm go straight to install, with
        // no permission popup.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val main = openMain()
        val dialog = dialog("新的版本")
        // updateType "1" makes the update forced, so the popup has no cancel button.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.btn_cancel).visibility)

        dialog.click(R.id.btn_confirm)
        assertInstallStarted(main, downloaded("1.1.0.10"))
    }

    @Test
    fun settingsUpdateAsksForInstallPermissionAndInstallsOnReturn() {
        val main = openMain()
        // The version is offered after MainActivity has opened, so it is found by the settings
        // check, not the start-up one.
        StandIn.offerVersion(11, "1.2.0", description = "1.2.0 更新")
        // Page 2 of the pager is the My tab, whose setup button starts SettingAct.
        main.binding.pager.setCurrentItem(2, false)
        idle()
        main.supportFragmentManager.fragments.filterIsInstance<MyHomeFgt>().first().binding.btnSetup.performClick()
        idle()
        val setting = Robolectric.buildActivity(SettingAct::class.java, shadowOf(main).nextStartedActivity).setup().get()
        setting.binding.layoutAppVersion.performClick()
        val update = dialog("1.2.0 更新")
        // Without updateType the update is optional, so cancel is visible.
        assertEquals(View.VISIBLE, update.findViewById<View>(R.id.btn_cancel).visibility)
        update.click(R.id.btn_confirm)
        val apk = downloaded("1.2.0.11")

        // Install permission is not granted yet, so after the download a second popup asks for it.
        // Confirming starts the unknown-sources settings for a result, with request code 1000.
        dialog("需要安装应用的权限用于APP升级更新").click(R.id.btn_confirm)
        val toSettings = shadowOf(setting).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, toSettings.intent.action)
        assertEquals(1000, toSettings.requestCode)
        // The permission is granted before the result is delivered, as a user would in settings,
        // so the return installs the APK that was already downloaded.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(setting).receiveResult(toSettings.intent, Activity.RESULT_OK, null)
        idle()
        assertInstallStarted(setting, apk)
    }
}
