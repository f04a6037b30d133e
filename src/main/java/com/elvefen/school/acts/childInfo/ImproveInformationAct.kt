/*
 * Lets a parent complete the profile of one of their children: face photo, meal-card photo, ID
 * card number, boarding mode and class. Every request and every view update works on the child at
 * selectPos in mChildrenInfoList. getStudentConfig fetches the flags that decide which rows are
 * shown, then chains getStudentInfo to fill in saved values, which in turn chains getClassList.
 * The face photo and the account-binding result come back from other screens as FEvent events. The
 * meal-card photo goes through a picker, startCrop, onActivityResult and an upload that fills
 * imgsStr. The confirm button validates the ID number, may push the face to the bound consumption
 * account, then sends only the enabled fields through updateInfo.
 */
package com.elvefen.school.acts.childInfo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import coil3.load
import coil3.request.placeholder
import coil3.request.error

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.elvefen.school.bean.ClassBean
import com.elvefen.school.bean.GetRelBean
import com.elvefen.school.bean.StudentSelectBean
import com.elvefen.school.databinding.ActImproveInformationBinding
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.EventsBean
import com.ky.libBase.bean.ResultSize
import com.ky.libBase.bean.UpImageInfo
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.dialogs.CommonCenterDialog2
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.MyObserver2
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.FileNameUtil
import com.ky.libBase.sys.flowOf
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.ky.libBase.utils.picSelector.PicSelectorUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import com.yalantis.ucrop.UCrop
import com.zyq.easypermission.bean.PermissionAlertInfo

import java.io.File

import kotlinx.coroutines.launch

import rxHttp.RxHttp

import rxhttp.wrapper.utils.GsonUtil

/**
 * Holds per-screen state for the selected child. Switching child through the picker resets imgsStr
 * and reloads the configuration, so the fields below always describe the current selectPos.
 */
class ImproveInformationAct : BaseAct<ActImproveInformationBinding>() {
    /**
     * Configuration for the selected child's school, grade and class. Each flag compared with "1"
     * decides both whether a row is visible and whether updateInfo sends that field. It stays null
     * until the first successful config response, and updateInfo refuses to submit while it is
     * null.
     */
    private var mConfigBean: DbStuConfig? = null
    /**
     * Account-binding result from getRelData. Its faceStatus decides whether confirming also calls
     * updateCostFace. It is set to null when the configuration hides the sync row.
     */
    private var mFaceRelBean: GetRelBean? = null
    /**
     * Children shown in the picker. initView guarantees the list is non-empty before any method
     * indexes it with selectPos.
     */
    private var mChildrenInfoList = mutableListOf<DbChildren>()
    override fun getViewBinding(): ActImproveInformationBinding =
        ActImproveInformationBinding.inflate(layoutInflater)

    /**
     * Index into mChildrenInfoList of the child being edited. It starts at 0, and initView moves
     * it to the child flagged isCurrent.
     */
    private var selectPos = 0
    /**
     * Built lazily on the first tap and reused afterwards, so it keeps the list it was created
     * with.
     */
    private var picker: OptionPicker? = null

    //头像图片路径
    private var faceUrl = ""

    //饭卡图片路径
    private var foodCardUrl = ""

    //身份证
    private var isRealIdCard = true

    //班级信息
    private var classId = ""
    /**
     * className is filled by getStudentInfo or the class dialog. It is sent together with classId
     * when extra.showClass is "1", and both are copied into the cached child after a successful
     * update.
     */
    private var className = ""
    /**
     * listClass and arrayClass are parallel: arrayClass[i] is the name of listClass[i], so an
     * index chosen in the dialog maps straight back to a ClassBean.
     */
    private var listClass = mutableListOf<ClassBean>()
    private var arrayClass = mutableListOf<String>()

    //当前选择班级选中项
    private var checkClassPos = 0
    /**
     * URLs of the uploaded meal-card photo. Null means no new photo was uploaded for this child,
     * so updateInfo leaves photoUrl out. It is reset when another child is picked.
     */
    private var imgsStr: StringBuilder? = null
    /**
     * Describes the photo currently being cropped and uploaded. Its checkImgFileName ties
     * startCrop's output path to the file that onActivityResult looks for.
     */
    private var imageInfo: UpImageInfo? = null
    /**
     * Sets up the screen: it copies the children, shows a consent dialog, selects the current
     * child and starts loading that child's configuration.
     */
    override fun initView() {
        initTopBarLayout(binding.topBar.topBarLayout, "完善信息")
        // A copy: ObjectBox.putChildren refills BaseApp.vm.dbChildrenList from this list after an update.
        mChildrenInfoList = BaseApp.vm.dbChildrenList.toMutableList()
        if (mChildrenInfoList.isNotEmpty()) {
            // Cancelling the consent dialog closes the whole screen. Confirming adds no extra step
            // here.
            val qmuiDialog = CommonCenterDialog2(
                me, "人脸照片录入仅用于学校门禁出入/食堂消费的人脸识别，是否同意自愿录入学生人脸信息",
                object : InterfaceConfirmAndCancel {
                    override fun clickConfirm() {
                    }

                    override fun clickCancel() {
                        finish()
                    }
                })
            // Back press and outside taps are disabled, so the dialog can only be closed through
            // one of its buttons.
            XPopup.Builder(me)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasBlurBg(true)
                .asCustom(qmuiDialog)
                .show()

            // Keeps the last child whose isCurrent is true. For flags [false, true, true],
            // selectPos ends as 2. If no child is flagged, it stays 0.
            for (i in mChildrenInfoList.indices) {
                if (mChildrenInfoList[i].isCurrent) {
                    selectPos = i
                }
            }
            // Placeholders are drawn and the configuration request starts while the consent dialog
            // is still open.
            showChildText()
            getStudentConfig()
        } else {
            // With no children there is nothing to edit, so the user gets a toast and the screen
            // closes.
            ToastUtil.info("没有可完善信息的孩子")
            finish()
        }
    }

    /**
     * Subscribes to app-wide events that report results from the face-capture and account-binding
     * screens.
     */
    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // Collection starts at CREATED and is cancelled when the lifecycle drops below it.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Collection runs while the screen exists, so the results that TakePictureAct
                    // and ConsumeAccountBindActivity post while it is stopped under them arrive.
                    FEvent.flowOf(EventsBean::class.java).collect {
                        // Dispatches on the message key. Other keys are ignored.
                        when (it.msg) {
                            "refreshAccountBind" -> {
                                getRelData()
                            }

                            "faceInputPhoto" -> {
                                // A null payload becomes "". An empty URL shows the default
                                // avatar, and any other URL shows a fixed icon instead of the
                                // photo. The URL is kept in faceUrl for updateInfo and
                                // updateCostFace.
                                faceUrl = it.dataStr ?: ""
                                binding.ivFace.load(if (faceUrl.isEmpty()) com.ky.libBase.R.mipmap.ic_user_default else com.ky.libBase.R.mipmap.ic_user_encryption) {
                                    error(com.ky.libBase.R.mipmap.ic_user_default)
                                    placeholder(com.ky.libBase.R.mipmap.ic_user_default)
                                }
                            }

                            "foodCardPhoto" -> {
                                // Only foodCardUrl and the preview change here. imgsStr, which
                                // updateInfo sends as photoUrl, is not touched by this event.
                                foodCardUrl = it.dataStr ?: ""
                                binding.ivFoodCard.load(foodCardUrl)
                            }
                        }
                    }
                }
                launch {
                    // ConsumeAccountBindActivity posts this key as a String.
                    FEvent.flowOf(String::class.java).collect {
                        // Handles the same refresh key as the EventsBean branch, but delivered as
                        // a plain String.
                        if (it == "refreshAccountBind") getRelData()
                    }
                }
            }
        }
    }

    /**
     * Wires the row taps. Every route and request reads the child at selectPos.
     */
    override fun initListener() {
        binding.rlChild.setOnClickListener {
            // With exactly one child there is nothing to switch to, so the picker is not opened.
            if (mChildrenInfoList.size == 1) {
                ToastUtil.info("没有多余孩子可供选择")
                return@setOnClickListener
            }
            showAreaPickerView()
        }
        //人脸录入
        binding.rlFace.setOnClickListener {
            // Passes the child as JSON plus the current faceUrl. The new photo returns through the
            // "faceInputPhoto" event.
            Router.with(me)
                .hostAndPath("school/takePicture")
                .putString("child", GsonUtil.toJson(mChildrenInfoList[selectPos]))
                .putString("face", faceUrl)
                .forward()
        }
        //去绑定帐户
        binding.llSyncFace.setOnClickListener {
            // Opens the account-binding screen for this child. Completion returns as
            // "refreshAccountBind", which reloads the binding status.
            Router.with(me)
                .hostAndPath("school/bindConsumeAccount")
                .putString("stuId", mChildrenInfoList[selectPos].studentId)
                .putString("schName", mChildrenInfoList[selectPos].schoolName)
                .putString("stuName", mChildrenInfoList[selectPos].name)
                .forward()
        }
        //饭卡照片录入
        binding.rlCardPhoto.setOnClickListener {
            // Position 0 of the bottom list is the camera and 1 is the album. The position is
            // handed to PicSelectorUtil unchanged.
            XPopup.Builder(me).asBottomList(
                "请选择", arrayOf("拍照", "从相册中选择")
            ) { position, text ->
                PicSelectorUtil.bottomSelector(
                    me,
                    position,
                    1,
                    PermissionAlertInfo("需要摄像头和照片权限", "拍摄或选择照片用于制作饭卡需要的照片"),
                    object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            imageInfo = UpImageInfo()
                            imageInfo?.isUpload = false
                            // Prefers the compressed file, falls back to the original path, and
                            // falls back to "" when both are null.
                            imageInfo?.checkLocalImg = result?.get(0)?.compressPath
                                ?: (result?.get(0)?.path ?: "")
                            // The name combines the app-level current child's id with the current
                            // millis, so each crop writes a new file. For example, id 12 at
                            // 1700000000000 gives FKZP_Android_12_1700000000000.png.
                            imageInfo?.checkImgFileName =
                                "FKZP_Android_${BaseApp.vm.dbChildren?.id}_${System.currentTimeMillis()}.png"
                            startCrop()
                        }

                        override fun onCancel() {
                            LogUtil.d("手动取消")
                        }
                    }
                )
            }.show()
        }
        //班级选择
        binding.llClazz.setOnClickListener {
            // The class list comes from getClassList. If it is empty, the user gets a toast
            // instead of a dialog.
            if (arrayClass.isEmpty()) {
                ToastUtil.info("没有可选班级")
            } else {
                // Pre-checks the class matching classId. If none matches, the previous
                // checkClassPos is kept.
                for (i in listClass.indices) {
                    if (listClass[i].id == classId) {
                        checkClassPos = i
                    }
                }

                val builder = QMUIDialog.CheckableDialogBuilder(me)
                builder.setTitle("请选择所在班级")
                    .setCheckedIndex(checkClassPos)
                    .addItems(
                        arrayClass.toTypedArray(),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                // A tap only moves the check mark. The choice is committed by the
                                // confirm action below.
                                builder.setCheckedIndex(which)
                            }
                        }
                    )
                    .addAction("确定", object : QMUIDialogAction.ActionListener {
                        override fun onClick(dialog: QMUIDialog?, index: Int) {
                            // Commits the checked index and reads the id and name from listClass
                            // at that same index. Null values become "".
                            checkClassPos = builder.checkedIndex
                            LogUtil.d("checkClassPos = $checkClassPos")
                            classId = listClass[checkClassPos].id ?: ""
                            className = listClass[checkClassPos].name ?: ""
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                binding.tvClazzName.text = className
                            }
                            dialog?.dismiss()
                        }
                    })
                    .show()
            }
        }
        //确定
        binding.tvComfirm.setOnClickListener {
            //验证身份证号码
            if (mConfigBean?.idCard.equals("1")) {
                val str = binding.etIdCard.text.toString().trim { it <= ' ' }
                if (str.isNotEmpty()) {
                    // Only 15- or 18-character numbers pass RegexUtils validation. A 17-character
                    // entry becomes false, shows a toast and stops before any request is sent.
                    isRealIdCard = when (str.length) {
                        15 -> RegexUtils.isIDCard15(str)
                        18 -> RegexUtils.isIDCard18(str)
                        else -> false
                    }
                    if (!isRealIdCard) {
                        ToastUtil.info("请输入正确的身份证号码")
                        return@setOnClickListener
                    }
                    LogUtil.d("身份证校验成功")
                }
            }

            // These four statuses are the ones getRelData maps to a bound account. Only then is
            // the face pushed to the consumption account.
            when (mFaceRelBean?.faceStatus) {
                "0", "1", "2", "-1" -> {
                    updateCostFace()
                }

                else -> {

                }
            }
            // Runs even when updateCostFace was called. The two requests are started one after the
            // other without waiting for each other.
            updateInfo()
        }
    }

    /**
     * Shows the child picker. Picking a child resets the uploaded photo, redraws placeholders and
     * restarts the config, then info, then class chain.
     */
    private fun showAreaPickerView() {
        if (picker == null) {
            picker = PickerUtils.createOptionPicker(
                this,
                "选择孩子",
                mChildrenInfoList,
                object : OnOptionPickedListener {
                    override fun onOptionPicked(position: Int, item: Any?) {
                        selectPos = position
                        imgsStr = null
                        showChildText()
                        getStudentConfig()
                    }
                }
            )
        }
        // Opens the picker on the child currently being edited.
        picker?.setDefaultPosition(selectPos)
        picker?.show()
    }

    /**
     * 更新孩子信息
     */
    private fun showChildText() {
        // Clears the boarding choices and resets every status label and image to its pending
        // default. This stops the previous child's values from showing while the requests run.
        if (binding.cbZhu.isChecked) {
            binding.cbZhu.isChecked = false
        }
        if (binding.cbZouHalf.isChecked) {
            binding.cbZouHalf.isChecked = false
        }
        if (binding.cbZou.isChecked) {
            binding.cbZou.isChecked = false
        }
        binding.tvName.text = mChildrenInfoList[selectPos].studentName
        // Formats the label as name, then grade and class inside parentheses. For example, Name,
        // Grade3 and Class2 give Name(Grade3Class2).
        binding.tvClass.text =
            "${mChildrenInfoList[selectPos].studentName}(${mChildrenInfoList[selectPos].gradeName}${mChildrenInfoList[selectPos].className})"
        binding.ivFace.load(com.ky.libBase.R.mipmap.ic_user_default)
        binding.ivFoodCard.load(com.ky.libBase.R.mipmap.ic_user_default)
        binding.tvFaceInput.text = "待录入"
        binding.tvFaceInput.isEnabled = false
        binding.tvCardInput.text = "待录入"
        binding.tvCardInput.isEnabled = false
        binding.tvIdCardInput.text = "待录入"
        binding.tvIdCardInput.isEnabled = false
    }

    /**
     * uCrop 裁剪图片
     */
    fun startCrop() {
        // Crops the chosen meal-card photo. The source is checkLocalImg and the output goes to
        // path_file_images under checkImgFileName, the path onActivityResult later checks.
        LogUtil.d("要裁剪的图片路径：${imageInfo?.checkLocalImg}")
        // 编辑的哪张图片
        val source = Uri.fromFile(File(imageInfo?.checkLocalImg ?: ""))
        // 编辑后的图片生成路径
        val destination = Uri.fromFile(
            File(
                FileNameUtil.path_file_images,
                imageInfo?.checkImgFileName ?: ""
            )
        )
        // 裁剪配置
        val options = UCrop.Options()
        // 压缩后的图片质量（0-100）
        options.setCompressionQuality(90)
        // 压缩后的图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.PNG)
        // Intent进行跳转
        UCrop.of(source, destination)
            .withAspectRatio(
                mConfigBean?.resultSize?.width?.toFloat() ?: "400".toFloat(),
                mConfigBean?.resultSize?.height?.toFloat() ?: "600".toFloat()
            )//设置裁剪结果图片的宽高比
            .withMaxResultSize(
                mConfigBean?.resultSize?.width?.toInt() ?: 400,
                mConfigBean?.resultSize?.height?.toInt() ?: 600
            )//设置裁剪结果图片的最大宽高限制
            .withOptions(options)
            .start(me)
    }

    /**
     * Handles only the uCrop request. A successful crop is previewed, then uploaded, and the
     * uploaded URLs are stored in imgsStr for the next updateInfo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            data?.let {
                val resultUri = UCrop.getOutput(it)
                LogUtil.d("裁剪后图片路径：$resultUri")
                if (resultUri != null && !TextUtils.isEmpty(resultUri.toString())) {
                    val file = File(
                        FileNameUtil.path_file_images,
                        imageInfo?.checkImgFileName ?: ""
                    )
                    // Checks for the file at the name chosen before cropping, not the returned
                    // URI. If that file is missing, nothing is uploaded.
                    if (file.exists()) {
                        // Points foodCardUrl and checkLocalImg at the cropped file, so the upload
                        // sends the cropped image.
                        foodCardUrl = file.absolutePath
                        imageInfo?.checkLocalImg = foodCardUrl
                        binding.ivFoodCard.load(resultUri) {
                            error(com.ky.libBase.R.mipmap.ic_user_default)
                            placeholder(com.ky.libBase.R.mipmap.ic_user_default)
                        }
                        showLoading()
                        //开始上传图片
                        val imageList = mutableListOf<UpImageInfo>()
                        imageInfo?.let { it1 -> imageList.add(it1) }
                        // Uploads the single cropped image. In the callback, a null list means the
                        // whole upload failed and imgsStr is left as it was.
                        lifecycleScope.launch {
                            BaseApp.vm.upload(imageList) { infoList ->
                                dismissLoading()
                                LogUtil.d("图片上传成功回调")
                                if (infoList == null) {
                                    ToastUtil.fail("图片上传失败，请重试")
                                    return@upload
                                }

                                // 检查未上传成功的图片
                                val failCount = infoList.count { it.imgUrl.isEmpty() }

                                if (failCount == 0) {
                                    ToastUtil.success("图片上传成功")
                                } else {
                                    ToastUtil.info("图片上传成功，有${failCount}张上传失败")
                                }

                                // Rebuilds imgsStr from the non-empty URLs, appended with no
                                // separator. With the one image uploaded here, it is simply that
                                // URL.
                                imgsStr = StringBuilder()
                                for (info in infoList) {
                                    if (info.imgUrl.isNotEmpty()) {
                                        imgsStr?.append(info.imgUrl)
                                    }
                                }
                            }
                        }
                    } else {
                        LogUtil.i("没有这个图片文件")
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Shows uCrop's error message, or a generic message when uCrop reports none.
            data?.let {
                val e = UCrop.getError(it)
                ToastUtil.error(if (e == null) "裁剪出错！" else e.message)
            }
        }
    }

    /**
     * 获取孩子相关配置项
     */
    private fun getStudentConfig() {
        showLoading()
        RxHttp
            .postJson("informate/student/config")
            .setDomainToApiXueIfAbsent()
            .add("classId", mChildrenInfoList[selectPos].classId ?: "")
            .add("gradeId", mChildrenInfoList[selectPos].gradeId ?: "")
            .add("schoolId", mChildrenInfoList[selectPos].schoolId ?: "")
            .toObservableResultByResp<DbStuConfig>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DbStuConfig>>() {
                override fun onSuccess(data: ResponseBean<DbStuConfig>) {
                    // Clears the boarding choice before the new configuration decides whether that
                    // row is shown.
                    binding.rgZzd.clearCheck()
                    // A null result ends the chain. The previous mConfigBean is kept, and the
                    // loading indicator is dismissed.
                    if (data.result == null) {
                        dismissLoading()
                        return
                    }
                    mConfigBean = data.result
                    // photoSize is a JSON string. Its parsed ResultSize sets the crop ratio and
                    // size in startCrop.
                    val resultSize =
                        GsonUtils.fromJson(mConfigBean?.photoSize, ResultSize::class.java)
                    LogUtil.d("resultSize:$resultSize")
                    mConfigBean?.resultSize = resultSize
                    binding.rlFace.isVisible = mConfigBean?.faceUrl == "1"
                    // Only "1" shows the account-sync row and loads the binding status. Any other
                    // value hides the row and clears mFaceRelBean, so confirming skips
                    // updateCostFace.
                    when (mConfigBean?.extra?.showCostFaceSync) {
                        "1" -> {
                            binding.llSyncFace.isVisible = true
                            getRelData()
                        }

                        else -> {
                            binding.llSyncFace.isVisible = false
                            mFaceRelBean = null
                        }
                    }

                    binding.rlCardPhoto.isVisible = mConfigBean?.photoUrl == "1"
                    binding.rlIdCard.isVisible = mConfigBean?.idCard == "1"
                    binding.rlZzd.isVisible = mConfigBean?.zzd == "1"
                    binding.llClazz.isVisible = mConfigBean?.extra?.showClass == "1"
                    // On success the loading indicator is left up here. getStudentInfo shows it
                    // again and dismisses it in its own onFinish.
                    getStudentInfo()
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                }
            })
    }



    /**
     * 获取学生绑定信息
     */
    fun getRelData() {
        RxHttp
            .postJson("informate/cost/getRel")
            .setDomainToApiXueIfAbsent()
            .add("stuId", mChildrenInfoList[selectPos].studentId ?: "")
            .toObservableResultByResp<GetRelBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<GetRelBean>>() {
                override fun onSuccess(data: ResponseBean<GetRelBean>) {
                    mFaceRelBean = data.result
                    when (mFaceRelBean?.faceStatus) {
                        "0" -> {
                            binding.tvSyncFaceInput.text = "未录入"
                            binding.tvSyncFaceInput.setTextColor(
                                ContextCompat.getColor(
                                    me,
                                    com.ky.libBase.R.color.color_0668b4
                                )
                            )
                        }

                        "1" -> {
                            binding.tvSyncFaceInput.text = "检测中"
                            binding.tvSyncFaceInput.setTextColor(
                                ContextCompat.getColor(
                                    me,
                                    com.ky.libBase.R.color.color_0668b4
                                )
                            )
                        }

                        "2" -> {
                            binding.tvSyncFaceInput.text = "已通过"
                            binding.tvSyncFaceInput.setTextColor(
                                ContextCompat.getColor(
                                    me,
                                    com.ky.libBase.R.color.color_0668b4
                                )
                            )
                        }

                        "-1" -> {
                            // Only the failed-check status uses the red colour. All other statuses
                            // share the blue colour.
                            binding.tvSyncFaceInput.text = "未通过，请重新录入"
                            binding.tvSyncFaceInput.setTextColor(
                                ContextCompat.getColor(
                                    me,
                                    com.ky.libBase.R.color.color_ef555f
                                )
                            )
                        }

                        else -> {
                            binding.tvSyncFaceInput.text = "未关联账号"
                            binding.tvSyncFaceInput.setTextColor(
                                ContextCompat.getColor(
                                    me,
                                    com.ky.libBase.R.color.color_0668b4
                                )
                            )
                        }
                    }
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * 获取学生详细信息（包含年级）
     */
    private fun getStudentInfo() {
        showLoading()
        RxHttp
            .get("informate/student/select/${mChildrenInfoList[selectPos].studentId}")
            .setDomainToApiXueIfAbsent()
            .toObservableResultByResp<StudentSelectBean>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<StudentSelectBean>>() {
                override fun onSuccess(data: ResponseBean<StudentSelectBean>) {
                    LogUtil.d("详情数据：$data")
                    // The server values replace any class chosen in the dialog but not yet saved.
                    classId = data.result?.classId ?: ""
                    className = data.result?.className ?: ""
                    if (mConfigBean?.faceUrl.equals("1")) {
                        faceUrl = data.result?.faceUrl ?: ""
                        if (TextUtils.isEmpty(faceUrl)) {
                            binding.tvFaceInput.text = "待录入"
                            binding.tvFaceInput.isEnabled = false
                            binding.ivFace.load(com.ky.libBase.R.mipmap.ic_user_default)
                        } else {
                            binding.tvFaceInput.text = "已录入"
                            binding.tvFaceInput.isEnabled = true
                            // A stored face URL is shown as a fixed icon, not as the photo itself.
                            binding.ivFace.load(com.ky.libBase.R.mipmap.ic_user_encryption) {
                                error(com.ky.libBase.R.mipmap.ic_user_default)
                                placeholder(com.ky.libBase.R.mipmap.ic_user_default)
                            }
                        }
                    }
                    if (mConfigBean?.photoUrl.equals("1")) {
                        if (TextUtils.isEmpty(data.result?.photoUrl)) {
                            binding.tvCardInput.text = "待录入"
                            binding.tvCardInput.isEnabled = false
                        } else {
                            binding.tvCardInput.text = "已录入"
                            binding.tvCardInput.isEnabled = true
                        }
                        // Loaded even when the URL is null, in which case the error placeholder is
                        // shown.
                        binding.ivFoodCard.load(data.result?.photoUrl) {
                            placeholder(com.ky.libBase.R.mipmap.ic_user_default)
                            error(com.ky.libBase.R.mipmap.ic_user_default)
                        }
                    }
                    if (mConfigBean?.idCard.equals("1")) {
                        if (TextUtils.isEmpty(data.result?.idCardNo)) {
                            binding.tvIdCardInput.text = "待录入"
                            binding.tvIdCardInput.isEnabled = false
                        } else {
                            binding.tvIdCardInput.text = "已录入"
                            binding.tvIdCardInput.isEnabled = true
                        }
                        binding.etIdCard.setText(data.result?.idCardNo)
                    }
                    if (mConfigBean?.zzd.equals("1")) {
                        //走读的索引 0走读 1住读 2半走读
                        when (data.result?.zzd) {
                            "0" -> {
                                // The saved values "0", "1" and "2" map to the same buttons that
                                // updateInfo turns back into 0, 1 and 2. Any other value clears
                                // the group.
                                binding.rgZzd.check(binding.cbZou.id)
                            }

                            "1" -> {
                                binding.rgZzd.check(binding.cbZhu.id)
                            }

                            "2" -> {
                                binding.rgZzd.check(binding.cbZouHalf.id)
                            }

                            else -> {
                                binding.rgZzd.clearCheck()
                            }
                        }
                    }
                    if (mConfigBean?.extra?.showClass == "1") {
                        binding.tvClazzName.text = className
                    }
                    // The grade comes from this response. An empty grade id is still requested.
                    getClassList(data.result?.gradeId ?: "")
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * 班级列表
     */
    private fun getClassList(gradeId: String) {
        RxHttp
            .get("informate/class/selectsByGrade/${gradeId}")
            .setDomainToApiXueIfAbsent()
            .toObservableResultByResp<MutableList<ClassBean>>()
            .lifeOnMain(this)
            .subscribe(MyObserver2<ResponseBean<MutableList<ClassBean>>>(onSuccess = {
                listClass = if (it.result == null) mutableListOf() else it.result as MutableList<ClassBean>
                arrayClass.clear()
                if (listClass.isNotEmpty()) {
                    for (bean in listClass) {
                        // A null class name is listed as "", which keeps the indices of the two
                        // lists aligned.
                        arrayClass.add(bean.name ?: "")
                    }
                }
            }))
    }

    /**
     * 修改信息
     */
    private fun updateInfo() {
        if (mConfigBean == null) {
            ToastUtil.info("没有可提交的信息")
            return
        }
        // When all four main flags are "0", nothing is sent.
        if (mConfigBean?.faceUrl == "0" && mConfigBean?.photoUrl == "0" && mConfigBean?.idCard == "0" && mConfigBean?.zzd == "0") {
            ToastUtil.info("没有可提交的信息")
            return
        }
        showLoading()
        val params = hashMapOf<String, Any>()
        params["id"] = mChildrenInfoList[selectPos].studentId ?: ""
        if (mConfigBean?.faceUrl == "1") {
            params["faceUrl"] = faceUrl
        }
        if (mConfigBean?.photoUrl == "1") {
            // photoUrl is sent only after an upload in this session produced at least one URL.
            // Otherwise the saved photo is left as it is.
            if (imgsStr != null && !TextUtils.isEmpty(imgsStr.toString())) {
                params["photoUrl"] = imgsStr.toString()
            }
        }
        if (mConfigBean?.idCard == "1") {
            val str = binding.etIdCard.text.toString().trim { it <= ' ' }
            if (str.isNotEmpty()) {
                params["idCardNo"] = str
            }
        }
        if (mConfigBean?.zzd == "1") {
            // The radio group allows one button, so at most one value is set. With nothing
            // checked, zzd is left out.
            if (binding.cbZou.isChecked) {
                params["zzd"] = 0
            }
            if (binding.cbZhu.isChecked) {
                params["zzd"] = 1
            }
            if (binding.cbZouHalf.isChecked) {
                params["zzd"] = 2
            }
        }
        if (mConfigBean?.extra?.showClass == "1") {
            params["classId"] = classId
            params["className"] = className
        }

        RxHttp.postJson("informate/student/update")
            .setDomainToApiXueIfAbsent()
            .addAll(params)
            .toObservableResultByResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                override fun onSuccess(data: ResponseBean<Any>) {
                    // Any code other than 200 is reported as a failure, and the local data is left
                    // unchanged.
                    if (data.code == 200) {
                        // Writes the submitted class into the cached child and persists the list.
                        // The info is then reloaded and the class label redrawn from the updated
                        // entry.
                        mChildrenInfoList[selectPos].classId = classId
                        mChildrenInfoList[selectPos].className = className
                        ObjectBox.putChildren(mChildrenInfoList)
                        getStudentInfo()
                        val child = mChildrenInfoList[selectPos]
                        binding.tvClass.text =
                            "${child.studentName}(${child.gradeName}${child.className})"
                        ToastUtil.success("信息修改成功")
                    } else {
                        ToastUtil.error("信息修改失败")
                    }
                    // After any response, the binding status is reloaded if the account was bound,
                    // so the sync label reflects the face just pushed.
                    when (mFaceRelBean?.faceStatus) {
                        "0", "1", "2", "-1" -> {
                            getRelData()
                        }

                        else -> {

                        }
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }

                override fun onFail(msg: String) {

                }
            })
    }

    /**
     * 更新人脸录入图片
     */
    private fun updateCostFace() {
        RxHttp
            .postJson("informate/cost/updateFace")
            .setDomainToApiXueIfAbsent()
            .add("stuId", mChildrenInfoList[selectPos].studentId ?: "")
            .add("faceUrl", faceUrl)
            .toObservableResultByResp<String>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<String>>() {
                override fun onSuccess(data: ResponseBean<String>) {
                }

                override fun onFail(msg: String) {

                }
            })
    }

}
