/*
 * Lets the user take or pick one face photo for a child, upload it, and have the server check it
 * before the resulting URL is handed back through an event. childrenStr and faceUrl are expected
 * to be set before initView runs; initView parses the child and chooses the placeholder image from
 * them. Picking a photo fills imgList and clears imgsStr. The confirm button then uploads imgList,
 * joins the returned URLs into imgsStr and calls validFace, which posts a faceInputPhoto event and
 * closes the screen when the photo is accepted.
 */
package com.elvefen.school.acts.childInfo

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import coil3.load
import com.blankj.utilcode.util.GsonUtils
import com.elvefen.school.bean.ValidFaceBean
import com.elvefen.school.databinding.ActTakePicBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.EventsBean
import com.ky.libBase.bean.UpImageInfo
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver2
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.ky.libBase.utils.picSelector.PicSelectorUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.coroutines.launch
import rxHttp.RxHttp
import java.io.File

/**
 * FC: 人脸图片录入;(学生)
 */
class TakePictureAct : BaseAct<ActTakePicBinding>() {
    /**
     * 之前选择的学生信息
     */
    var childrenStr: String = ""

    /**
     * 已录入的人脸照片地址
     */
    var faceUrl: String = ""

    //文件存储list
    val imgList: MutableList<UpImageInfo> = ArrayList()
    /**
     * Null means the current photo has not been submitted yet. The confirm handler sets it before
     * uploading, and only a new pick resets it to null.
     */
    var imgsStr: StringBuilder? = null //拼接成字符串
    private var finallyChildrenInfos: MutableList<DbChildren> = ArrayList() //最终选择需要同步的孩子列表

    /**
     * Describes the most recent pick; it is replaced on every pick and is the only entry put into
     * imgList.
     */
    var imageInfo: UpImageInfo? = null

    override fun getViewBinding(): ActTakePicBinding = ActTakePicBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.topBarLayout.topBarLayout, "人脸录入")
        binding.topBarLayout.topBarLayout.addRightTextButton("录入规则", com.qmuiteam.qmui.R.id.right)
            .setOnClickListener {
                Router.with(me)
                    .hostAndPath("base/commonWeb")
                    .putString("title", "录入规则")
                    .putString("web_url", "http://web.example/xc/faceExample.html?time=${System.currentTimeMillis()}")
                    .forward()
            }

        // childrenStr must hold DbChildren JSON. If parsing yields null, the !! throws and the
        // screen fails during initView.
        val dbChildren = GsonUtils.fromJson(childrenStr, DbChildren::class.java)
        finallyChildrenInfos.add(dbChildren!!)

        // An existing face shows a fixed placeholder, not the image at faceUrl; only the button
        // text tells the user that a new photo replaces it.
        if (TextUtils.isEmpty(faceUrl)) {
            binding.ivImg.load(com.ky.libBase.R.mipmap.ic_user_default)
            binding.tvBtn.text = "拍照上传"
        } else {
            binding.ivImg.load(com.ky.libBase.R.mipmap.ic_user_encryption)
            binding.tvBtn.text = "重新拍照"
        }
    }

    override fun initListener() {
        //拍照或选照片
        binding.tvBtn.setOnClickListener {
            PicSelectorUtil.bottomSelector(me, 1, 1, PermissionAlertInfo(
                "需要摄像头和照片权限",
                "拍摄或选择照片用于门禁人脸识别"
            ), object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Each pick discards the previous photo and resets imgsStr to null, which
                    // allows the confirm button to submit again.
                    imgList.clear()
                    imgsStr = null
                    imageInfo = UpImageInfo()
                    imageInfo?.isUpload = false
                    // Prefers the compressed file, then the original path, and falls back to an
                    // empty string when the result is null.
                    imageInfo?.checkLocalImg = result?.get(0)?.compressPath ?: result?.get(0)?.path ?: ""
                    // Built from the globally selected child's id and the current millis, e.g. id
                    // 7 at 1234 ms gives RLLR_Android_7_1234.png.
                    imageInfo?.checkImgFileName = "RLLR_Android_${BaseApp.vm.dbChildren?.id}_${System.currentTimeMillis()}" + ".png"
                    val path = imageInfo?.checkLocalImg //第一张图片
                    val localPath = if (imageInfo?.checkLocalImg == null) "" else imageInfo?.checkLocalImg //第一张图片
                    LogUtil.i("拍照回调 -----> 拿到的图片地址 = $path，图片大小：${File(localPath ?: "").length()}")
                    imageInfo?.let { imgList.add(it) }
                    // The preview is loaded through baseHandler rather than directly inside the
                    // selector callback.
                    baseHandler.post {
                        binding.ivImg.load(imageInfo?.checkLocalImg)
                    }
                }

                override fun onCancel() {}
            })
        }

        //点击提交
        binding.tvConfirmBtn.setOnClickListener {
            // With no photo picked, tapping confirm does nothing.
            if (imgList.isNotEmpty()) {
                if (imgsStr == null) {
                    showLoading()
                    // Set before the upload starts, so further taps while it runs fall into the
                    // else branch and only show a toast.
                    imgsStr = StringBuilder()
                    lifecycleScope.launch {
                        BaseApp.vm.upload(imgList, {
                            dismissLoading()
                            LogUtil.d("图片上传成功回调")
                            // A null result leaves imgsStr non-null, so the user must pick a photo
                            // again before another submit can start.
                            if (it == null) {
                                ToastUtil.fail("图片上传失败，请重试")
                            } else {
                                // Entries with an empty imgUrl count as failures; e.g. one empty
                                // URL out of one gives failNum 1 and the info toast.
                                val failNum = it.count { item -> item.imgUrl.isEmpty() }
                                if (failNum == 0) {
                                    ToastUtil.success("图片上传成功")
                                } else {
                                    ToastUtil.info("图片上传成功，有${failNum}张上传失败")
                                }
                                // Successful URLs are concatenated with no separator. With a
                                // single photo this is just its URL; if every upload failed it
                                // stays empty, and validFace is still called.
                                imgsStr = StringBuilder()
                                for (info in it) {
                                    if (info.imgUrl.isNotEmpty()) {
                                        imgsStr?.append(info.imgUrl)
                                    }
                                }
                                validFace()
                            }
                        })
                    }
                } else {
                    ToastUtil.info("请重新选择照片")
                }
            }
        }
    }

    /**
     * 人脸校验
     */
    fun validFace() {
        val param = HashMap<String, String>()
        param.put("url", imgsStr.toString())
        RxHttp.postJson("informate/face/valid")
            .setDomainToApiXueIfAbsent()
            .add("url", imgsStr.toString())
            .toObservableResultByResp<ValidFaceBean>()
            .lifeOnMain(this)
            .subscribe(MyObserver2(
                onSuccess = { resp ->
                    val data = resp.result
                    LogUtil.d("照片信息data: $data")
                    if (resp.code == 200) {
                        // Only response code 200 with valid true counts as acceptance. The event
                        // carries the uploaded URL in dataStr, and then this screen closes.
                        if (data?.valid == true) {
                            val msg = data.msg
                            ToastUtil.success(msg ?: "照片可用")
                            with(EventsBean("faceInputPhoto")) {
                                dataStr = imgsStr.toString()
                                FEvent.post(this)
                            }
                            finish()
                        } else {
                            // A rejected photo keeps the screen open. Because imgsStr is still
                            // set, a new photo must be picked before resubmitting.
                            val msg = data?.msg
                            ToastUtil.error(msg ?: "照片不可用", 1)
                        }
                    } else {
                        ToastUtil.error("验证失败,请重新提交", 1)
                    }
                },
                onFinish = {
                    dismissLoading()
                }
            ))
    }

}
