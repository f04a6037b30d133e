/*
 * Tests the exam screens opened from the exam list tile. These are the newest exam's summary, its
 * report card, the contrast with another exam, the history and trend report shown when the
 * haveScore extra is set, and the example pages. allExams opens the list, adding the extra only
 * when paid is true. Each later screen is reached by a click, and opened then takes the activity
 * started from the previous one. The contrast test plays the choose screen itself: it builds that
 * activity from the captured for-result intent and hands its result back to the contrast screen.
 */
package com.elvefen.school.exams

import android.app.Activity
import android.view.View
import com.elvefen.school.R
import com.elvefen.school.acts.exams.AllExamsAct
import com.elvefen.school.acts.exams.ExamsChooseContrastAct
import com.elvefen.school.acts.exams.ExamsContrastAct
import com.elvefen.school.acts.exams.ExamsDetailsAct
import com.elvefen.school.acts.exams.ExamsReportAct
import com.elvefen.school.acts.exams.ScoreExampleAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.opened
import com.elvefen.testing.openTile
import com.elvefen.testing.row
import com.elvefen.testing.settle
import com.elvefen.testing.text
import com.elvefen.testing.StandIn
import com.elvefen.testing.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Seed: 张小明 (6001) took 一年级期中考试 (newest, comparable), 一年级10月月考 (comparable) and 一年级入学测验. */
@RunWith(RobolectricTestRunner::class)
class ExamsTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    /**
     * Adds haveScore=true to the tile's intent only when paid, so the default list is the one
     * without the flag.
     */
    private fun allExams(paid: Boolean = false) =
        openTile("考试列表", AllExamsAct::class.java) { if (paid) putExtra("haveScore", true) }

    @Test
    fun latestExamOnTopWithoutThePaidFlag() {
        val all = allExams().binding
        assertEquals("一年级期中考试", all.tvTitle.text.toString())
        assertEquals("公布时间：2025-11-12", all.tvTime.text.toString())
        assertEquals("273", all.tvScore.text.toString())
        // Without the flag, the no-service notice shows and the content, contrast and report parts
        // stay hidden.
        assertEquals(View.VISIBLE, all.llNoService.visibility)
        assertEquals(View.GONE, all.btnDbfx.visibility)
        assertEquals(View.GONE, all.btnXqbg.visibility)
        assertEquals(View.GONE, all.llContent.visibility)
    }

    @Test
    fun reportCardListsTheSubjectsAndOpensTheContrast() {
        val all = allExams()
        all.binding.topLayout.performClick()
        val card = all.opened(ExamsDetailsAct::class.java)
        val b = card.binding
        assertEquals("报告单", b.bar.topBarLayout.topBar.title)
        assertEquals("一年级期中考试", b.tvTitle.text.toString())
        // Each of the four rows joins a subject and its score; the last subject has a letter
        // grade, not a number.
        assertEquals(listOf("语文 92", "数学 85", "英语 96", "体育 A"),
            (0..3).map { b.rv.text(it, R.id.tv_subject) + " " + b.rv.text(it, R.id.tv_score) })
        assertEquals(View.VISIBLE, b.btnContrast.visibility)
        b.btnContrast.performClick()
        idle()
        // The contrast screen is started with scoreId1 set to the shown exam's score id.
        val contrast = shadowOf(card).nextStartedActivity
        assertEquals(ExamsContrastAct::class.java.name, contrast.component?.className)
        assertEquals("8101", contrast.getStringExtra("scoreId1"))
    }

    @Test
    fun contrastReloadsWithTheExamChosenForIt() {
        val all = allExams()
        all.binding.btnCkcjd.performClick()
        val card = all.opened(ExamsDetailsAct::class.java)
        card.binding.btnContrast.performClick()
        idle()
        val contrast = card.opened(ExamsContrastAct::class.java)
        val b = contrast.binding
        assertEquals("一年级期中考试", b.tvTitle.text.toString())
        // Until a second exam is chosen, the right title reads 请选择 and the comparison icon stays
        // hidden.
        assertEquals("请选择", b.tvTitle2.text.toString())
        assertEquals("273", b.tvTotalScore.text.toString())
        assertEquals(View.GONE, b.ivIc.visibility)

        b.rlDb.performClick()
        idle()
        val forResult = shadowOf(contrast).nextStartedActivityForResult
        // The choose screen is started for a result with request code 666; the same request intent
        // is used later to deliver the result.
        assertEquals(666, forResult.requestCode)
        // Building the activity from the captured intent runs it with the same extras it would
        // have been started with.
        val choose = org.robolectric.Robolectric.buildActivity(ExamsChooseContrastAct::class.java, forResult.intent).setup().get()
        settle()
        // Only the other comparable exam can be chosen.
        assertEquals(1, choose.binding.rv.adapter!!.itemCount)
        assertEquals("一年级10月月考", choose.binding.rv.text(0, R.id.tv_title))
        choose.binding.rv.row(0).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        // Tapping a row sets RESULT_OK, and receiveResult hands the choose screen's result intent
        // to the contrast screen.
        shadowOf(contrast).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(choose).resultIntent)
        settle()

        assertEquals("一年级10月月考", b.tvTitle2.text.toString())
        // The total change is the shown exam's total minus the chosen one's: 273 - 272 = +1.
        assertEquals("+1", b.tvScoreGrew.text.toString())
        assertEquals("272", b.tvTotalScore2.text.toString())
        assertEquals(View.VISIBLE, b.ivIc.visibility)
        // Each line gives subject, change, shown score and chosen score, for example 92 - 89 = +3
        // and 85 - 90 = -5. The letter-graded subject has an empty change and an empty chosen
        // score, hence the double space.
        assertEquals(listOf("语文 +3 92 89", "数学 -5 85 90", "英语 +3 96 93", "体育  A "),
            (0..3).map { i -> listOf(R.id.tv_title, R.id.tv_score_grew, R.id.tv_score1, R.id.tv_score2).joinToString(" ") { b.rv.text(i, it) } })
    }

    @Test
    fun paidFlagListsTheHistoryAndOpensTheTrendReport() {
        val all = allExams(paid = true)
        val b = all.binding
        assertEquals(View.VISIBLE, b.llContent.visibility)
        assertEquals(View.VISIBLE, b.btnDbfx.visibility)
        // The history lists the older exams, newest first, without the one shown on top.
        assertEquals(listOf("一年级10月月考", "一年级入学测验"), (0..1).map { b.rv.text(it, R.id.tv_title) })
        // A history row opens its own card; that exam is not comparable.
        b.rv.row(1).performClick()
        idle()
        val card = all.opened(ExamsDetailsAct::class.java)
        assertEquals("一年级入学测验", card.binding.tvTitle.text.toString())
        assertEquals(View.GONE, card.binding.btnContrast.visibility)

        b.btnDbfx.performClick()
        idle()
        // The contrast button opens the contrast for the newest exam's score id 8101, the same as
        // from its report card.
        assertEquals("8101", all.opened(ExamsContrastAct::class.java).scoreId1)

        b.btnXqbg.performClick()
        idle()
        val report = all.opened(ExamsReportAct::class.java).binding
        assertEquals(listOf("语文", "数学", "英语", "体育"), (0..3).map { report.rv.text(it, R.id.tv_name) })
        // Reads the latest, highest and lowest score texts of the selected subject as one line.
        fun trend() = listOf(report.tvScoreNew.text, report.tvScoreHigh.text, report.tvScoreLow.text).joinToString(" ")
        // Maps each point of the chart's first data set to its x-axis label and whole score; the
        // result is null when the chart has no data.
        fun points() = report.chart.data?.getDataSetByIndex(0)?.entries?.map {
            report.chart.xAxis.valueFormatter!!.getAxisLabel(it.x, null) + "=" + it.y.toInt()
        }
        assertEquals("92 历史最高：95分 历史最低：89分", trend())
        // There is one point per exam in time order; the latest is 92, the highest 95 and the
        // lowest 89, matching the trend text.
        assertEquals(listOf("09-20=95", "10-15=89", "11-12=92"), points())

        // Tapping another subject row redraws the trend text and chart for that subject.
        report.rv.row(1).performClick()
        settle()
        assertEquals("85 历史最高：90分 历史最低：78分", trend())
        assertEquals(listOf("09-20=78", "10-15=90", "11-12=85"), points())
        // Level scores are not part of the trend.
        report.rv.row(3).performClick()
        settle()
        // The letter-graded subject shows zeros and an empty point list.
        assertEquals("0 历史最高：0分 历史最低：0分", trend())
        assertEquals(emptyList<String>(), points())
    }

    @Test
    fun moreOpensTheThreeExamplePages() {
        val all = allExams()
        all.binding.btnMore.performClick()
        idle()
        // btn_go in the more dialog opens the example pages.
        ShadowDialog.getLatestDialog().findViewById<View>(com.ky.libBase.R.id.btn_go).performClick()
        idle()
        val example = all.opened(ScoreExampleAct::class.java).binding
        val titles = (0..2).map {
            // Pages are selected at positions 1 to 3, and the title bar's title is read after
            // idle() for each one.
            example.banner.setCurrentItem(it + 1, true)
            idle()
            example.bar.topBarLayout.topBar.title.toString()
        }
        assertEquals(listOf("学情报告", "对比分析", "升降趋势"), titles)
    }
}
