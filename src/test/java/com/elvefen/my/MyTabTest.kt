/*
 * Checks the My tab, page 2 of MainActivity's pager, both logged out and logged in: the name row,
 * the points, contact, settings and membership entries, and the membership screen's benefits and
 * plans. myTab builds the activity and returns it paired with its MyHomeFgt. nextStarted and
 * follow read what a click started. Logged out, both the name and the membership button lead to
 * Login; after signIn, the result is handed back to main, and the tab then shows the user and goes
 * on to membership.
 */
package com.elvefen.my

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.gb.acts.Login
import com.elvefen.gb.acts.MainActivity
import com.elvefen.my.acts.SettingAct
import com.elvefen.my.acts.members.MemberBenefitsAct
import com.elvefen.my.acts.members.OpenMembershipAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.elvefen.testing.follow
import com.elvefen.testing.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private fun myTab(): Pair<MainActivity, MyHomeFgt> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.pager.setCurrentItem(2, false)
        idle()
        // Returning the activity with the fragment lets a test feed results back to main and still
        // reach the fragment's binding.
        return main to main.supportFragmentManager.fragments.filterIsInstance<MyHomeFgt>().first()
    }

    private fun RecyclerView.click(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun loggedOutNameOpensLoginAndMembershipWaitsForLogin() {
        val (main, my) = myTab()
        assertEquals("未登录，请登录", my.binding.tvName.text.toString())
        assertEquals("0", my.binding.tvMyPoints.text.toString())
        my.binding.tvName.performClick()
        idle()
        assertEquals(Login::class.java.name, nextStarted()?.component?.className)

        my.binding.btnOpenVip.performClick()
        idle()
        val toLogin = nextStarted()!!
        assertEquals(Login::class.java.name, toLogin.component?.className)
        // signIn runs on the very intent main started, and the result code of that Login screen is
        // what receiveResult hands back.
        val login = signIn(intent = toLogin)
        shadowOf(main).receiveResult(toLogin, shadowOf(login).resultCode, null)
        idle()
        assertEquals("张伟", my.binding.tvName.text.toString())
        // After the result, membership opens without a second tap on btnOpenVip.
        follow(OpenMembershipAct::class.java)
    }

    @Test
    fun loggedInShowsTheUserAndOpensItsScreens() {
        signIn()
        val (_, my) = myTab()
        assertEquals("张伟", my.binding.tvName.text.toString())
        assertEquals("120", my.binding.tvMyPoints.text.toString())
        my.binding.tvName.performClick()
        idle()
        // When logged in, tapping the name starts nothing.
        assertNull(nextStarted())

        my.binding.btnContact.performClick()
        // btnContact starts a dial intent for a fixed number, checked without an idle in between.
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01234567890", dial.dataString)
        my.binding.btnSetup.performClick()
        idle()
        follow(SettingAct::class.java)
        my.binding.btnOpenVip.performClick()
        idle()
        follow(OpenMembershipAct::class.java)
    }

    @Test
    fun membershipShowsUserBenefitsAndOneSelectedPlan() {
        // Signs in with the second seeded phone, whose membership reads as already opened.
        signIn("13800000002")
        val (_, my) = myTab()
        my.binding.btnOpenVip.performClick()
        idle()
        val open = follow(OpenMembershipAct::class.java)
        val b = open.binding
        assertEquals("李娜", b.tvPhone.text.toString())
        assertEquals("已开通", b.tvState.text.toString())
        assertEquals(8, b.rv.adapter!!.itemCount)
        assertEquals(3, b.rv2.adapter!!.itemCount)

        // Returns the plan positions whose row view is selected; the first plan starts as the only
        // one selected.
        fun selected() = (0 until 3).filter { b.rv2.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }
        assertEquals(listOf(0), selected())
        // Tapping a plan moves the selection instead of adding a second one.
        b.rv2.click(2)
        assertEquals(listOf(2), selected())

        // The benefit row at position 5 opens MemberBenefitsAct.
        b.rv.click(5)
        follow(MemberBenefitsAct::class.java)
    }
}
