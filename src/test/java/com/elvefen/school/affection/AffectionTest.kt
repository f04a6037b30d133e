/*
 * Drives the family-number screens under Robolectric: the list screen opened from its home tile,
 * the add/edit screen it starts, and the toasts and list rows each action leaves behind. One test
 * walks through add checks, the limit of three numbers, an edit and a delete in that order, so
 * each step starts from the list the step before left. StandIn.reset before each test restores the
 * two seeded numbers, and closeScreens afterwards tears down what was opened.
 */
package com.elvefen.school.affection

import android.view.View
import com.elvefen.school.R
import com.elvefen.school.acts.affectionNumbers.AffectionAddAct
import com.elvefen.school.acts.affectionNumbers.AffectionHomeAct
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Seed: 张小明 (6001) has two family numbers, 爸爸 and 妈妈. */
@RunWith(RobolectricTestRunner::class)
class AffectionTest {

    @Before
    fun resetServer() = StandIn.reset()

    @After
    fun close() = closeScreens()

    @Test
    fun familyNumbersAreAddedUpToThreeEditedAndDeleted() {
        val home = openTile("亲情电话", AffectionHomeAct::class.java)
        val rv = home.binding.rv
        // Reads every bound row as "name number", so the asserts check both fields and their
        // order. The count comes from the adapter, not from laid-out child views.
        fun numbers() = (0 until rv.adapter!!.itemCount).map { rv.text(it, R.id.tv_name) + " " + rv.text(it, R.id.tv_num) }
        // Each check and each server result is seen only through the latest toast, so this taps
        // save, lets pending work finish and returns that text. It is null if no toast has shown
        // yet.
        fun AffectionAddAct.save(): String? {
            binding.btnSave.performClick()
            settle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf("爸爸 13800000001", "妈妈 13900000002"), numbers())

        home.binding.btnAdd.performClick()
        idle()
        val add = home.opened(AffectionAddAct::class.java)
        assertEquals(View.GONE, add.binding.btnDelete.visibility)
        // Checks run in a fixed order: empty name, then a malformed number, then a number already
        // in the list, and only then the save. Each step below fixes one field so that the next
        // check is reached.
        assertEquals("请输入亲属姓名", add.save())
        add.binding.et1.setText("爷爷")
        add.binding.et2.setText("1390000")
        assertEquals("请输入正确的电话号码", add.save())
        add.binding.et2.setText("13900000002")
        assertEquals("该号码已添加", add.save())
        add.binding.et2.setText("13900000003")
        assertEquals("添加成功", add.save())
        // A successful add finishes the screen, and the list behind it shows the new number last.
        assertTrue(add.isFinishing)
        assertEquals(listOf("爸爸 13800000001", "妈妈 13900000002", "爷爷 13900000003"), numbers())

        home.binding.btnAdd.performClick()
        idle()
        // With three numbers stored, the add button only shows this toast.
        assertEquals("亲情号码仅支持添加3个号码~", ShadowToast.getTextOfLatestToast())

        // Tapping a row opens the same screen in edit mode, filled from that row. Row 1 is the
        // second seeded number.
        rv.row(1).performClick()
        idle()
        val edit = home.opened(AffectionAddAct::class.java)
        assertEquals("妈妈", edit.binding.et1.text.toString())
        edit.binding.et2.setText("13900000004")
        assertEquals("修改成功", edit.save())
        assertEquals("妈妈 13900000004", numbers()[1])

        rv.row(0).performClick()
        idle()
        val delete = home.opened(AffectionAddAct::class.java)
        // In edit mode the delete button shows, unlike the add mode checked above. Deleting row 0
        // leaves the edited number first and the added one second.
        assertEquals(View.VISIBLE, delete.binding.btnDelete.visibility)
        delete.binding.btnDelete.performClick()
        settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("妈妈 13900000004", "爷爷 13900000003"), numbers())
    }
}
