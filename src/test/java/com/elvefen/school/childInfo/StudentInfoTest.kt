/*
 * Tests the student information screen and the face photo screen under Robolectric, checking both
 * the views and the student saved in StandIn's state. Each test opens the screen from its home
 * tile and accepts the consent dialog first. Photo flows use the camera installed in @Before,
 * permission answers and the library screens for cropping and gallery picking, driven by hand. The
 * crop screen is built from the captured intent, and its result is handed back with receiveResult.
 * Saves are checked by reading the seeded student back with student().
 */
package com.elvefen.school.childInfo

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvefen.school.acts.childInfo.ImproveInformationAct
import com.elvefen.school.acts.childInfo.TakePictureAct
import com.elvefen.testing.closeScreens
import com.elvefen.testing.StandIn
import com.elvefen.testing.answerPermissions
import com.elvefen.testing.controllers
import com.elvefen.testing.idle
import com.elvefen.testing.installCamera
import com.elvefen.testing.openTile
import com.elvefen.testing.opened
import com.elvefen.testing.pause
import com.elvefen.testing.settle
import com.elvefen.testing.takePhoto
import com.elvefen.testing.tapInDialog
import com.elvefen.testing.withText
import com.elvefen.testing.pickOption
import com.ky.libBase.acts.CommonWeb
import com.ky.libBase.base.BaseApp
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.yalantis.ucrop.UCropActivity
import java.net.URL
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Student information (home tile 完善信息) and the face photo, against the shared Student of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StudentInfoTest {

    @Before
    fun resetServer() {
        StandIn.reset()
        installCamera()
    }

    @After
    fun close() = closeScreens()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Finds the student by id in StandIn's JSON state. first throws if no student has that id.
     */
    private fun student(id: String) = StandIn.state().getAsJsonObject("seed").getAsJsonArray("students")
        .map { it.asJsonObject }.first { it.get("id").asString == id }

    /** The home tile, then 同意 in the consent dialog. */
    private fun open(): ImproveInformationAct {
        val act = openTile("完善信息", ImproveInformationAct::class.java)
        tapInDialog("同意")
        return act
    }

    /**
     * Opens the child chooser and picks by position. 0 and 1 follow the order of the seeded
     * children.
     */
    private fun pickChild(position: Int, act: ImproveInformationAct) {
        act.binding.rlChild.performClick()
        idle()
        pickOption(position)
        settle()
    }

    @Test
    fun infoChecksTheIdCardCropsAndUploadsTheFoodCardPhotoAndSavesTheChild() {
        val act = open()
        val b = act.binding
        assertEquals("张小明(一年级(1)班)", b.tvClass.text.toString())
        assertEquals("未录入", b.tvSyncFaceInput.text.toString())
        assertEquals("(1)班", b.tvClazzName.text.toString())
        assertTrue(b.cbZou.isChecked)
        // The first child's class uses all three optional sections and the second child's class
        // uses none, so these sections follow the chosen child's class.
        assertTrue(b.rlCardPhoto.isShown && b.rlIdCard.isShown && b.llClazz.isShown)

        // 张小红's class has neither food-card photo, ID card nor class choice; back to 张小明.
        pickChild(1, act)
        assertEquals("张小红", b.tvName.text.toString())
        assertTrue(!b.rlCardPhoto.isShown && !b.rlIdCard.isShown && !b.llClazz.isShown)
        pickChild(0, act)

        b.llClazz.performClick(); idle()
        tapInDialog("(2)班"); tapInDialog("确定")
        idle()
        assertEquals("(2)班", b.tvClazzName.text.toString())
        b.cbZhu.isChecked = true
        // A 10-digit number fails the ID check. The 18-digit one set below passes.
        b.etIdCard.setText("3301061990")
        b.tvComfirm.performClick()
        assertEquals("请输入正确的身份证号码", toast())
        b.etIdCard.setText("11010519491231002X")

        // The food-card photo: camera, then uCrop's screen crops it, then the upload.
        b.rlCardPhoto.performClick(); idle()
        tapInDialog("拍照")
        answerPermissions(act)
        takePhoto(act)
        // The app starts uCrop for a result, so the test takes that intent and builds the crop
        // screen itself.
        val cropRequest = shadowOf(act).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, cropRequest.intent.component?.className)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        settle()
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        // Cropping finishes asynchronously, so this settles up to 50 more times until the screen
        // is finishing, then checks its result.
        for (i in 1..50) if (!crop.isFinishing) settle(2)
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop result goes back to the info screen as if the crop screen had returned, which
        // starts the upload.
        shadowOf(act).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        settle(60)
        assertEquals("图片上传成功", toast())

        // The sync-face row opens the consumption account binding of this child.
        b.llSyncFace.performClick()
        // The binding screen is taken from the application's queue of started activities, with the
        // child's id as an extra.
        val bind = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("6001", bind.getStringExtra("stuId"))

        b.tvComfirm.performClick()
        settle()
        assertEquals("信息修改成功", toast())
        // The save shows the new class and writes the class id, the zzd flag, the ID number and
        // the photo URL to the seeded student.
        assertEquals("张小明(一年级(2)班)", b.tvClass.text.toString())
        assertEquals(2, BaseApp.vm.dbChildrenList.size)
        val saved = student("6001")
        assertEquals("3002", saved.get("classId").asString)
        assertEquals("1", saved.get("zzd").asString)
        assertEquals("11010519491231002X", saved.get("idCardNo").asString)
        val photo = saved.get("photoUrl").asString
        assertTrue(photo.startsWith("http://img.service.example/FKZP_Android_7001_"))
        // Fetching the saved URL checks that the upload stored real bytes. readBytes throws if the
        // URL cannot be read.
        assertTrue(URL(photo).readBytes().isNotEmpty())
    }

    @Test
    fun facePhotoIsCheckedAndReachesTheInfoScreenStoppedUnderIt() {
        val info = open()
        info.binding.rlFace.performClick()
        val take = info.opened(TakePictureAct::class.java)
        // The info screen is paused and stopped by hand because it now lies under the photo
        // screen. It is started and resumed at the end to check the photo reaches it.
        controllers[info]!!.pause().stop()
        assertEquals("拍照上传", take.binding.tvBtn.text.toString())
        take.window.decorView.withText("录入规则")!!.performClick()
        val rules = take.opened(CommonWeb::class.java)
        assertTrue(rules.intent.getStringExtra("web_url")!!.startsWith("http://web.example/xc/faceExample.html?time="))

        /** Picks a photo in PictureSelector's gallery through its camera tile. */
        fun pick(width: Int, height: Int) {
            take.binding.tvBtn.performClick(); idle()
            val gallery = take.opened(PictureSelectorSupporterActivity::class.java)
            answerPermissions(gallery)
            pause()
            gallery.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler).getChildAt(0).performClick()
            idle()
            takePhoto(gallery, width, height)
            pause()
            gallery.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
            settle()
        }
        // A 120×160 photo is rejected as too small, and it is then cleared, so confirming again
        // asks for a new one.
        pick(120, 160)
        take.binding.tvConfirmBtn.performClick()
        settle(60)
        assertEquals("照片尺寸过小，请重新拍照", toast())
        take.binding.tvConfirmBtn.performClick()
        assertEquals("请重新选择照片", toast())

        // A 480×640 photo passes, and the photo screen finishes.
        pick(480, 640)
        take.binding.tvConfirmBtn.performClick()
        settle(60)
        assertEquals("照片可用", toast())
        assertTrue(take.isFinishing)

        // Start and then resume, in that order, as when returning from the photo screen.
        controllers[info]!!.start().resume()
        info.binding.tvComfirm.performClick()
        settle()
        assertEquals("信息修改成功", toast())
        assertTrue(student("6001").get("faceUrl").asString.startsWith("http://img.service.example/RLLR_Android_7001_"))
        // After the save, the face URL carries its own prefix and the face status shows as passed.
        assertEquals("已通过", info.binding.tvSyncFaceInput.text.toString())
    }
}
