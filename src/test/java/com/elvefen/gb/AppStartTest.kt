/*
 * Robolectric tests of app start. They cover the splash privacy-agreement dialogs, the agreement
 * link, session restore at splash and MainActivity's startup refresh and logout. StandIn is reset
 * before each test and closeScreens runs after it. Each test builds SplashAct or MainActivity,
 * calls idle() after each step, and checks ObjectBox, BaseApp and Robolectric shadows.
 */
package com.elvefen.gb

import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.ky.libBase.acts.CommonWeb
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.elvefen.gb.acts.MainActivity
import com.elvefen.gb.acts.SplashAct
import com.elvefen.information.InformationHomeFgt
import com.elvefen.my.MyHomeFgt
import com.elvefen.school.SchoolHomeFgt2
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbLocalInfo
import com.ky.libBase.dbBox.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * !! throws when no user row exists, so this is only used after signIn.
     */
    private fun storedUser() = ObjectBox.userBox.query().build().findFirst()!!

    /**
     * null when no local-info row exists, so assertEquals(true, …) also fails on a missing row.
     */
    private fun agreementStored() = ObjectBox.localInfoBox.query().build().findFirst()?.isAgreement

    private fun click(id: Int) {
        // Only the most recent dialog is searched for the button.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * MainActivity is built from the very intent splash started, so any extras it carries reach
     * the screen under test.
     */
    private fun openMain(splash: SplashAct): MainActivity {
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    @Test
    fun firstLaunchAgreeOpensMainWithItsThreeTabs() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        click(com.ky.libBase.R.id.btn_agree)
        assertEquals(true, agreementStored())

        val main = openMain(splash)
        assertEquals(3, main.binding.tab.tabCount)
        for ((index, type) in listOf(SchoolHomeFgt2::class, InformationHomeFgt::class, MyHomeFgt::class).withIndex()) {
            main.binding.pager.setCurrentItem(index, false)
            idle()
            // Only resumed fragments count, so a fragment that is merely held by the manager does
            // not satisfy the check for tab index.
            val shown = main.supportFragmentManager.fragments.filter { it.isResumed }
            assertTrue("tab $index shows ${type.simpleName}", shown.any { type.isInstance(it) })
        }
    }

    @Test
    fun disagreeShowsSecondDialogWhoseDisagreeStoresFalseAndExits() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        val first = ShadowDialog.getLatestDialog()
        click(com.ky.libBase.R.id.btn_disagree)
        val second = ShadowDialog.getLatestDialog()
        assertNotSame(first, second)
        assertTrue(second.isShowing)

        var exitStatus: Int? = null
        val previous = System.getSecurityManager()
        // checkPermission allows everything else. checkExit records the status and throws, so
        // System.exit cannot stop the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit $status")
            }
        })
        try {
            // runCatching swallows the SecurityException thrown by checkExit; finally restores the
            // previous manager even if the click fails otherwise.
            runCatching { click(com.ky.libBase.R.id.btn_disagree) }
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(0, exitStatus)
        assertEquals(false, agreementStored())
        assertTrue(splash.isFinishing)
        // Exiting must not also start another screen.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun agreeInSecondDialogOpensMain() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        click(com.ky.libBase.R.id.btn_disagree)
        click(com.ky.libBase.R.id.btn_agree)
        assertEquals(true, agreementStored())
        openMain(splash)
    }

    @Test
    fun storedAgreementGoesStraightToMain() {
        // A stored agreement before launch means no dialog should appear.
        ObjectBox.putLocalInfo(DbLocalInfo().apply { oneId = ""; isAgreement = true })
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle()
        // getLatestDialog can be null when no dialog was ever shown, hence the fallback to false.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        openMain(splash)
    }

    @Test
    fun agreementLinkOpensCommonWebWithItsTitleAndPage() {
        Robolectric.buildActivity(SplashAct::class.java).setup()
        idle()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(com.ky.libBase.R.id.tv_content)
        val text = content.text as Spanned
        // Picks the touchable span whose covered text is exactly 《隐私政策》 among all spans in the
        // dialog text.
        val link = text.getSpans(0, text.length, QMUITouchableSpan::class.java)
            .first { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == "《隐私政策》" }
        link.onClick(content)
        idle()

        val app = RuntimeEnvironment.getApplication()
        // The started activity is read from the application's shadow rather than the splash
        // activity's.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CommonWeb::class.java.name, intent.component?.className)
        val web = Robolectric.buildActivity(CommonWeb::class.java, intent).setup().get()
        idle()
        // Checks that CommonWeb passed its web_url extra to loadUrl.
        assertEquals("http://docs.example/private.html", shadowOf(web.binding.web).lastLoadedUrl)
        assertEquals("隐私政策", intent.getStringExtra("title"))
    }

    @Test
    fun storedSessionIsRestoredAtSplashWithItsChildren() {
        signIn()
        ObjectBox.putLocalInfo(DbLocalInfo().apply { oneId = ""; isAgreement = true })
        val token = storedUser().token
        // The token and children are cleared so that only splash's restore can bring them back.
        BaseApp.token = ""
        ObjectBox.boxChildren.removeAll()

        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        idle(60)
        assertEquals(token, BaseApp.token)
        // Two children restored, exactly one of them marked current.
        assertEquals(2, ObjectBox.boxChildren.all.size)
        assertEquals(1, ObjectBox.boxChildren.all.count { it.isCurrent })
        openMain(splash)
    }

    @Test
    fun mainAtStartRefreshesTheProfileAndFindsNoNewerVersion() {
        signIn()
        // Stale name and points make the startup profile refresh visible in the stored row.
        ObjectBox.putUser(storedUser().apply { name = "旧名"; points = 0 })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(60)
        assertEquals("张伟", storedUser().name)
        assertEquals(120, storedUser().points)
        assertTrue(storedUser().isLogin)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun tokenTheServerNoLongerKnowsLogsOut() {
        signIn()
        // Reset after signIn, so the token signIn stored is one the server no longer knows.
        StandIn.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(60)
        // (the stored row isn't checked: screens left open by earlier tests in this JVM collect the same event)
        assertEquals("", BaseApp.token)
        // Logout also clears the user that BaseApp.vm reports.
        assertNull(BaseApp.vm.getDbUser())
    }
}
