/*
 * Tests the information tab, page 1 of MainActivity's pager, against StandIn's seeded articles:
 * the tag row in rvTop, the top-article block, the paged list in rv, and the detail screen's read
 * and applaud counts. infoTab builds MainActivity into the shared main field, and openedDetailId
 * reads the started detail intent from that field, so infoTab has to run first. settle follows
 * every action that loads data. article reads an article's counters straight from StandIn's state,
 * so server-side changes can be compared with what is shown.
 */
package com.elvefen.information

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.elvefen.gb.acts.MainActivity
import com.elvefen.information.acts.InformationDetailAct
import com.elvefen.information.bean.TypeListBean
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import com.elvefen.testing.signIn
import com.elvefen.testing.withText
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    private lateinit var main: MainActivity

    private fun infoTab(): InformationHomeFgt {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.pager.setCurrentItem(1, false)
        idle(40)
        return main.supportFragmentManager.fragments.filterIsInstance<InformationHomeFgt>().first()
    }

    /** Lets requests answer and the refresh layout's animations run. */
    private fun settle() = repeat(3) {
        idle(20)
        // Moves the main looper's clock a second ahead, so delayed work such as the refresh
        // layout's animations gets to run; three rounds give three seconds in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun RecyclerView.click(position: Int) {
        // The row has to be laid out; the !! fails the test if no view holder exists at that
        // position.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    private fun openedDetailId(): String {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InformationDetailAct::class.java.name, intent.component?.className)
        // The article id travels as the "id" string extra.
        return intent.getStringExtra("id")!!
    }

    /**
     * first throws if the seed has no article with that id.
     */
    private fun article(id: String) = StandIn.state().getAsJsonObject("seed").getAsJsonArray("cmsArticles")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun tagsHeaderRowsPagingTagSwitchAndOpeningAnArticle() {
        signIn()
        val b = infoTab().binding
        @Suppress("UNCHECKED_CAST")
        val tags = (b.rvTop.adapter as BaseQuickAdapter<TypeListBean, *>).items
        // The first tag starts checked, and its data fills the top block and a first page of 14
        // rows.
        assertEquals(listOf("校园动态", "家庭教育", "安全教育", "招生信息"), tags.map { it.name })
        assertEquals(listOf(true, false, false, false), tags.map { it.isChecked })
        assertEquals("校服征订说明", b.tvTopTitle.text.toString())
        assertEquals(14, b.rv.adapter!!.itemCount)

        b.smartLayout.autoLoadMore()
        settle()
        // One load-more adds 3 rows, taking the list from 14 to 17; after that autoLoadMore
        // returns false.
        assertEquals(17, b.rv.adapter!!.itemCount)
        assertFalse("no more data after the last page", b.smartLayout.autoLoadMore())

        b.rvTop.click(1)
        assertEquals("表扬孩子的正确方式", b.tvTopTitle.text.toString())
        // Switching tags replaces the list instead of appending to it, and refreshing that tag
        // keeps the same top article and 3 rows.
        assertEquals(3, b.rv.adapter!!.itemCount)
        b.smartLayout.autoRefresh()
        settle()
        assertEquals("表扬孩子的正确方式", b.tvTopTitle.text.toString())
        assertEquals(3, b.rv.adapter!!.itemCount)

        b.layTopInfo.performClick()
        settle()
        // For the second tag, the top block opens article 22 and the first list row opens article
        // 21.
        assertEquals("22", openedDetailId())
        b.rv.click(0)
        assertEquals("21", openedDetailId())
    }

    @Test
    fun emptyTagShowsHintPageWhoseTapReloads() {
        val b = infoTab().binding
        // Position 3 is the fourth tag, which has no articles, so the top block is hidden.
        b.rvTop.click(3)
        assertEquals(View.GONE, b.layTopInfo.visibility)
        assertFalse("an empty tag has no page to load", b.smartLayout.autoLoadMore())
        // The click goes to the hint's parent view, and that tap brings back the first tag's top
        // article.
        val hint = b.root.withText("暂无数据")!!
        (hint.parent as View).performClick()
        settle()
        assertEquals(View.VISIBLE, b.layTopInfo.visibility)
        assertEquals("校服征订说明", b.tvTopTitle.text.toString())
    }

    @Test
    fun detailCountsTheReadAndTogglesTheApplaudOnTheServer() {
        signIn()
        infoTab().binding.layTopInfo.performClick()
        settle()
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(InformationDetailAct::class.java, intent).setup().get()
        settle()
        val d = detail.binding
        assertEquals("校服征订说明", d.tvTitle.text.toString())
        assertEquals(72, article("18").get("readNum").asInt)
        // The detail and the read record go out together: the count shown depends on which answers first.
        assertTrue(d.tvReadNum.text.toString(), d.tvReadNum.text.toString() in setOf("71", "72", "73"))
        assertEquals("6", d.tvApplaudNum.text.toString())

        // Applaud toggles: the first tap raises the shown and stored count from 6 to 7, and the
        // second tap takes both back to 6.
        d.layApplaud.performClick()
        settle()
        assertEquals("7", d.tvApplaudNum.text.toString())
        assertEquals(7, article("18").get("applaudNum").asInt)
        d.layApplaud.performClick()
        settle()
        assertEquals("6", d.tvApplaudNum.text.toString())
        assertEquals(6, article("18").get("applaudNum").asInt)
    }
}
