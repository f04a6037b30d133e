/*
 * Drives a parent's leave-request form: the user picks a child, a leave type, a reason or
 * symptoms, a time range and door-access options, attaches up to three photos, and submits. Form
 * state lives in activity fields that the click handlers fill and the submit handler reads; date
 * pickers and the weekday buttons only write beginTime, endTime and the shown text. On submit the
 * fields are checked in a fixed order. If photos are attached, they are uploaded first and their
 * URLs gathered into imgsStr. Only then does commit() post one JSON request, and on success the
 * screen broadcasts a refresh event and closes.
 */
package com.elvefen.school.acts.vacate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.databinding.ActVacateApplyBinding
import com.elvefen.school.dialogs.DialogChooseChild
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.UpImageInfo
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.PickerUtils
import com.ky.libBase.utils.ToastUtil
import com.ky.libBase.utils.picSelector.PicSelectorUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.lifeOnMain
import com.zyq.easypermission.bean.PermissionAlertInfo
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import rxHttp.RxHttp

class VacateApplyActivity : BaseAct<ActVacateApplyBinding>() {
    override fun getViewBinding(): ActVacateApplyBinding {
        return ActVacateApplyBinding.inflate(layoutInflater)
    }
    /**
     * Student, class and child ids plus the shown name start from the current child in initView
     * and are replaced by the chooser dialog; commit sends them as they stand, so they go out as
     * null if no current child existed.
     */
    var stuId: String? = null
    private var clazzId: String? = null
    private var childId: String? = null
    private var uid: String? = null
    private var stuName: String? = null
    /**
     * Both are rebuilt by the submit handler on every tap, so an earlier failed attempt leaves no
     * stale reason behind.
     */
    private var sReason: String? = null
    private var sType: String? = null
    /**
     * Index of the chosen type in mVacateTypeList, kept so the picker reopens on the last choice.
     */
    private var mSelectIndex = 0

    //选择器
    private var picker: OptionPicker? = null
    /**
     * The order matters: the picker callback switches on indices 0, 1 and 2 and the submit handler
     * compares against these same labels.
     */
    private val mVacateTypeList: MutableList<String> = mutableListOf("事假", "病假", "其他")

    //开始时间
    private var beginTime: Long = 0

    //结束时间
    private var endTime: Long = 0

    //病状时间
    private var bzTime: Long = 0

    /**
     * Comma-joined URLs of uploaded photos, filled by the upload callback just before commit()
     * reads it.
     */
    private val imgsStr = StringBuilder()
    private var adapter: BaseQuickAdapter<UpImageInfo, QuickViewHolder>? = null
    /**
     * Backing list for the photo grid as well as the upload input; the adapter is built over this
     * very list, so adds and removes here are what the grid shows.
     */
    private val imageInfoList: MutableList<UpImageInfo> = mutableListOf()
    /**
     * Paths of the latest pick only, cleared on each pick and used just for logging.
     */
    private val listImgPath: MutableList<String> = mutableListOf()

    //今天星期
    private var currentWeek = 0

    //点击周几
    private var clickWeek = -1
    /**
     * Captured once when the activity is created; currentWeek and every weekday shortcut are
     * computed from this instant, not from the time of the tap.
     */
    private val dateTime = DateTime()
    override fun initView() {

        //初始化标题栏
        initTopBarLayout(binding.bar.topBarLayout, "申请请假")

        // Rows dim while pressed, as tap feedback.
        binding.rlVacatePerson.setChangeAlphaWhenPress(true)
        binding.rlVacateType.setChangeAlphaWhenPress(true)
        binding.rlIllTime.setChangeAlphaWhenPress(true)
        binding.rlBeginTime.setChangeAlphaWhenPress(true)
        binding.rlEndTime.setChangeAlphaWhenPress(true)
        binding.rlApprovalPerson.setChangeAlphaWhenPress(true)
        binding.tvCommit.setChangeAlphaWhenPress(true)

        //请假人
        val child = BaseApp.vm.dbChildren
        // With no current child the ids stay null and the person label keeps its layout default
        // until the chooser is used.
        if (child != null) {
            stuId = child.studentId
            clazzId = child.classId
            childId = child.id
            stuName = child.studentName
            binding.tvVacatePerson.text = stuName
        }
        // The chooser dialog works on this copy and flips isCurrent on its entries.
        listChildren.addAll(BaseApp.vm.dbChildrenList)
        LogUtil.d("孩子集合: " + listChildren.size)
        val user = BaseApp.vm.dbUser
        uid = user?.id

        // Both the free-text reason and the symptom block stay hidden until a leave type is
        // picked, since each type shows a different one.
        binding.edReason.visibility = View.GONE
        binding.llBjType.visibility = View.GONE

        //当前星期几
        currentWeek = dateTime.dayOfWeek
    }

    override fun initListener() {
        binding.rlVacatePerson.setOnClickListener {
            KeyboardUtils.hideSoftInput(me)
            showChooseChildDialog()
        }
        binding.rlVacateType.setOnClickListener {
            KeyboardUtils.hideSoftInput(me)
            showVacateTypePickerView()
        }

        // Buttons 1 to 7 use Joda's numbering (Monday = 1 … Sunday = 7), the same scale as
        // currentWeek, so kjTime can subtract them directly.
        binding.btnTimeZ1.setOnClickListener {
            clickWeek = 1
            kjTime()
        }
        binding.btnTimeZ2.setOnClickListener {
            clickWeek = 2
            kjTime()
        }
        binding.btnTimeZ3.setOnClickListener {
            clickWeek = 3
            kjTime()
        }
        binding.btnTimeZ4.setOnClickListener {
            clickWeek = 4
            kjTime()
        }
        binding.btnTimeZ5.setOnClickListener {
            clickWeek = 5
            kjTime()
        }
        binding.btnTimeZ6.setOnClickListener {
            clickWeek = 6
            kjTime()
        }
        binding.btnTimeZ7.setOnClickListener {
            clickWeek = 7
            kjTime()
        }


        binding.rlBeginTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(me)
            showBeginTimePickerView()
        }
        binding.rlEndTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(me)
            showEndTimePickerView()
        }
        binding.tvCommit.setOnClickListener {
            // The leave type is read back from the label, so the placeholder text still shown
            // means nothing was picked.
            sType = binding.tvVacateType.text.toString()

            when (sType) {
                "请选择" -> {
                    ToastUtil.info("请选择请假类型")
                    return@setOnClickListener
                }

                "病假" -> {
                    //验证病状
                    val cb1 = binding.cb1.isChecked
                    val cb2 = binding.cb2.isChecked
                    val cb3 = binding.cb3.isChecked
                    val cb4 = binding.cb4.isChecked
                    val cb5 = binding.cb5.isChecked
                    // Sick leave needs at least one symptom box or some free text, and then a
                    // symptom time other than the placeholder.
                    if (!cb1 && !cb2 && !cb3 && !cb4 && !cb5) {
                        if (binding.etIll.text.isNullOrEmpty()) {
                            ToastUtil.info("请选择症状")
                            return@setOnClickListener
                        }
                    }
                    //验证时间
                    if (binding.tvIllTime.text.equals("请选择")) {
                        ToastUtil.info("请选择病状时间")
                        return@setOnClickListener
                    }

                    //拼接原因
                    sReason = ""
                    // Example: fever and cough checked, no free text, time chosen gives the labels
                    // for those two, each followed by a full-width comma, then the time label and
                    // the shown time.
                    sReason += if (binding.cb1.isChecked) "发热，" else ""
                    sReason += if (binding.cb2.isChecked) "腹痛，" else ""
                    sReason += if (binding.cb3.isChecked) "腹泻，" else ""
                    sReason += if (binding.cb4.isChecked) "咳嗽，" else ""
                    sReason += if (binding.cb5.isChecked) "咽喉痛，" else ""
                    sReason += if (binding.etIll.text.toString().isNotEmpty()) "其他：" + binding.etIll.text + "，" else ""
                    sReason += "病状时间：" + binding.tvIllTime.text

                }

                "事假" -> {
                    // Personal and other leave take the free text as is; an empty text is caught
                    // by the reason check below.
                    sReason = binding.edReason.text.toString()
                }

                "其他" -> {
                    sReason = binding.edReason.text.toString()
                }
            }

            //验证门禁权限
            if (binding.cbQx1.isChecked || binding.cbQx2.isChecked) {

            } else {
                // At least one of the two access boxes must be checked; commit maps the pair to a
                // code.
                ToastUtil.info("请勾选至少一项门禁权限")
                return@setOnClickListener
            }

            // For sick leave this check always passes, because the symptom-time part is always
            // appended.
            if (sReason.isNullOrEmpty()) {
                ToastUtil.info("请输入请假事由")
                return@setOnClickListener
            }
            // Zero is the "not chosen yet" value; both times start at 0 until a picker or weekday
            // button sets them.
            if (beginTime == 0L) {
                ToastUtil.info("请选择开始时间")
                return@setOnClickListener
            }
            if (endTime == 0L) {
                ToastUtil.info("请选择结束时间")
                return@setOnClickListener
            }
            // Equal times pass; only an end strictly before the start is refused.
            if (endTime < beginTime) {
                ToastUtil.info("结束时间不能小于开始时间")
                return@setOnClickListener
            }



            showLoading()

            // With photos, commit runs inside the upload callback, so the request is sent only
            // after the upload result is known.
            if (imageInfoList.isNotEmpty()) {
                lifecycleScope.launch {
                    BaseApp.vm.upload(
                        imageInfoList
                    ) {
                        // Cleared first so a second submit doesn't double the list; two URLs a and
                        // b give "a,b," with a trailing comma, and a null result leaves it empty
                        // so no pictures field is sent.
                        imgsStr.clear()
                        it?.forEach { img ->
                            imgsStr.append(img.imgUrl).append(",")
                        }

                        commit()
                    }
                }
            } else {
                commit()
            }

        }

        //选择图片
        binding.ivUpload.setOnClickListener {
            // The 3-image limit is checked on the current list before the selector opens, and a
            // pick may add only the places that are left.
            if (imageInfoList.size < 3) {
                XPopup.Builder(me).asBottomList(
                    "请选择",
                    arrayOf("拍照", "从相册中选择")
                ) { i, _ ->
                    PicSelectorUtil.bottomSelector(
                        me,
                        i,
                        3 - imageInfoList.size,
                        PermissionAlertInfo(
                            "需要摄像头和照片权限",
                            "拍摄或选择照片用于制作饭卡需要的照片"
                        ),
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                // Each pick adds at most the places left, so the list stays at
                                // three or fewer entries.
                                listImgPath.clear()
                                result?.forEach {
                                    listImgPath.add(it.compressPath ?: it.path)

                                    val info = UpImageInfo()
                                    info.isUpload = false
                                    // The preview and viewer use only the compressed path; an
                                    // entry without one gets an empty string.
                                    info.checkLocalImg = it.compressPath ?: ""
                                    // The suffix is the list size before this add, so files in one
                                    // batch differ even within the same millisecond, e.g.
                                    // QJ_<stuId>_<millis>_0.png then _1.png.
                                    info.checkImgFileName =
                                        "QJ_" + stuId + "_" + System.currentTimeMillis() + "_" + imageInfoList.size + ".png"
                                    imageInfoList.add(info)
                                }

                                listImgPath.forEach { path ->
                                    LogUtil.d("图片地址：" + path)
                                }
                                // The same list object is handed back, so the grid refreshes from
                                // the list already mutated above.
                                adapter?.submitList(imageInfoList)
                            }

                            override fun onCancel() {
                                LogUtil.d("手动取消")
                            }
                        })
                }.show()
            } else {
                ToastUtil.warning("最多只能选择3张图片")
            }

        }

        //病状时间
        binding.rlIllTime.setOnClickListener {
            KeyboardUtils.hideSoftInput(me)
            showBzTimePickerView()
        }
    }

    override fun initAdapter() {
        super.initAdapter()
        // Bound to imageInfoList itself rather than a copy, which is why the click and delete
        // handlers can index that list by adapter position.
        adapter = object : BaseQuickAdapter<UpImageInfo, QuickViewHolder>(imageInfoList) {

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_vacate_apply, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: UpImageInfo?
            ) {
                val ivImg = holder.getView<ImageView>(R.id.iv_img)

                // Each cell shows the local compressed file via Coil, enqueued into the view.
                val model = item?.checkLocalImg
                val context = ivImg.context
                val request = ImageRequest.Builder(context)
                    .data(model)
                    .target(ivImg)
                    .build()
                SingletonImageLoader.get(context).enqueue(request)

            }

        }
        //大图
        adapter?.setOnItemClickListener { adapter, view, position ->

            XPopup.Builder(me).asImageViewer(
                null,
                imageInfoList[position].checkLocalImg,
                SmartGlideImageLoader()
            )
                .show()
        }
        //删除
        adapter?.addOnItemChildClickListener(R.id.iv_delete) { adapter, view, position ->
            imageInfoList.removeAt(position)
            // Removing from the shared list and then notifying keeps the grid positions in step
            // with imageInfoList for later clicks.
            adapter.notifyItemRemoved(position)
        }

        // Three columns, matching the three-photo limit, so all photos fit on one row.
        binding.rv.layoutManager = GridLayoutManager(me, 3)
        binding.rv.setNestedScrollingEnabled(false)
        binding.rv.adapter = adapter

    }


    //选择孩子
    private val listChildren = mutableListOf<DbChildren>()
    private fun showChooseChildDialog() {
        val child = DialogChooseChild(me, listChildren, object : DialogChooseChild.ChooseListener {
            override fun choose(dbChildren: DbChildren) {
                for (children in listChildren) {
                    LogUtil.sysPrintln("选中孩子id:${dbChildren.id} 遍历孩子id:${children.id}")
                    // Exactly the entries whose id matches the chosen child are marked current and
                    // all others are cleared, so reopening the dialog shows the new choice.
                    children.isCurrent = dbChildren.id == children.id
                }
                stuName = dbChildren.studentName
                stuId = dbChildren.studentId
                clazzId = dbChildren.classId
                childId = dbChildren.id
                binding.tvVacatePerson.text = stuName
            }
        })
        XPopup.Builder(me)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(child)
            .show()
    }

    private fun showVacateTypePickerView() {
        // Built once and reused; later opens only move it to the last index.
        if (picker == null) {
            picker =
                PickerUtils.createOptionPicker(this, "请假类型", mVacateTypeList) { position, item ->
                    mSelectIndex = position
                    binding.tvVacateType.text = mVacateTypeList[position]

                    // 0 and 2 show the free-text reason with their own hint; 1 (sick) hides it and
                    // shows the symptom block instead, whose content the submit handler turns into
                    // the reason.
                    when (mSelectIndex) {
                        0 -> {
                            binding.edReason.visibility = View.VISIBLE
                            binding.llBjType.visibility = View.GONE
                            binding.edReason.setHint("请输入事假事由")
                        }

                        1 -> {
                            binding.edReason.visibility = View.GONE
                            binding.llBjType.visibility = View.VISIBLE
                            binding.edReason.hint = ""
                        }

                        2 -> {
                            binding.edReason.visibility = View.VISIBLE
                            binding.llBjType.visibility = View.GONE
                            binding.edReason.setHint("请输入请假事由")
                        }
                    }
                }
        }
        // Reopening starts on the previous choice, 0 on first use.
        picker?.setDefaultPosition(mSelectIndex)
        picker?.show()
    }


    /**
     * Sets a whole-day range for the tapped weekday; a weekday already past this week goes to next
     * week, today or a later day stays in this week.
     */
    private fun kjTime() {
        if (clickWeek < currentWeek) {
            val day = currentWeek - clickWeek
            // Example: today Thursday (4), tap Tuesday (2): day = 2, Thursday minus 2 is this
            // Tuesday, plus one week is next Tuesday.
            val nDay = dateTime.minusDays(day).plusWeeks(1)

            // Start at 00:00:00 and end at 23:59:58 of that date, in the device's default zone;
            // the labels show only hours and minutes.
            val startTime = DateTime(nDay.year, nDay.monthOfYear, nDay.dayOfMonth, 0, 0, 0)
            val endTime = DateTime(nDay.year, nDay.monthOfYear, nDay.dayOfMonth, 23, 59, 58)
            beginTime = startTime.millis
            this.endTime = endTime.millis

            binding.tvBeginTime.text = startTime.toString("yyyy年MM月dd日 HH时mm分")
            binding.tvEndTime.text = endTime.toString("yyyy年MM月dd日 HH时mm分")
        } else {
            val day = clickWeek - currentWeek
            // Example: today Thursday (4), tap Saturday (6) gives two days ahead; tapping Thursday
            // gives day = 0, today.
            val nDay = dateTime.plusDays(day)

            val startTime = DateTime(nDay.year, nDay.monthOfYear, nDay.dayOfMonth, 0, 0, 0)
            val endTime = DateTime(nDay.year, nDay.monthOfYear, nDay.dayOfMonth, 23, 59, 58)
            beginTime = startTime.millis
            this.endTime = endTime.millis

            binding.tvBeginTime.text = startTime.toString("yyyy年MM月dd日 HH时mm分")
            binding.tvEndTime.text = endTime.toString("yyyy年MM月dd日 HH时mm分")
        }
    }

    private fun showBeginTimePickerView() {
        val datePicker = PickerUtils.createDatimePicker(
            me,
            "开始时间"
        ) { year, month, day, hour, minute, second ->
            val beginTime = DateTime(year, month, day, hour, minute)
            binding.tvBeginTime.text = beginTime.toString("yyyy年MM月dd日 HH时mm分")
            // Seconds from the picker are dropped, so a chosen start is always at :00 seconds.
            this.beginTime = beginTime.millis
        }
        datePicker.show()
    }


    private fun showEndTimePickerView() {
        val datePicker = PickerUtils.createDatimePicker(
            me,
            "结束时间"
        ) { year, month, day, hour, minute, second ->
            val endTime = DateTime(year, month, day, hour, minute)
            binding.tvEndTime.text = endTime.toString("yyyy年MM月dd日 HH时mm分")
            // No order check here; an end before the start is only refused on submit.
            this.endTime = endTime.millis
        }
        datePicker.show()
    }

    private fun showBzTimePickerView() {
        val datePicker = PickerUtils.createDatimePicker(
            me,
            "病状时间"
        ) { year, month, day, hour, minute, second ->
            val bzTime = DateTime(year, month, day, hour, minute)
            binding.tvIllTime.text = bzTime.toString("yyyy年MM月dd日 HH时mm分")
            // Only the shown text is sent, inside the reason string; this stored value is not
            // added to the request.
            this.bzTime = bzTime.millis
        }
        datePicker.show()
    }

    /**
     * Builds the request from the current fields; it relies on the submit handler having validated
     * them and, if photos exist, on imgsStr having been filled.
     */
    private fun commit() {
        showLoading()
        val param: MutableMap<String, String?> = HashMap()
        param["stuId"] = stuId
        param["childId"] = childId
        param["uid"] = uid
        // The stored millis are turned back into local date-time text for the request.
        val begin = DateTime(beginTime).toString("yyyy-MM-dd HH:mm:ss")
        val end = DateTime(endTime).toString("yyyy-MM-dd HH:mm:ss")
        param["beginTime"] = begin
        param["endTime"] = end
        param["qtype"] = sType
        param["spr"] = "bzr"
        param["content"] = sReason
        param["userType"] = "parent"
        param["clazzId"] = clazzId

        //权限
        param["accessType"] = if (binding.cbQx1.isChecked && binding.cbQx2.isChecked) {
            "3"
        } else if (binding.cbQx1.isChecked) {
            "1"
        } else {
            // Both boxes give "3", only the first "1", only the second "2", neither ""; the empty
            // case can't come from the submit handler, which returns earlier when neither box is
            // checked.
            if (binding.cbQx2.isChecked) "2" else ""
        }

        // Added only when the upload produced URLs, so requests without photos carry no pictures
        // field.
        if (imgsStr.isNotEmpty()) {
            param["pictures"] = imgsStr.toString()
        }

        // The request is observed on the main thread and tied to this activity's lifecycle.
        RxHttp.postJson("informate/leave/addStuLeave")
            .setDomainIfAbsent("http://api.school.example/")
            .addAll(param)
            .toObservableResultByResp<String?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3<ResponseBean<String?>> {
                // Loading is hidden on finish whatever the outcome; other result kinds are ignored
                // here.
                when (it) {
                    is ResultForNetwork.OnFinish -> {
                        dismissLoading()
                    }

                    is ResultForNetwork.OnSuccess -> {
                        // Code 1 means accepted; any other code shows the server's message and
                        // leaves the form open for another try.
                        if (it.data.code == 1) {
                            ToastUtil.success(it.data.result)
                            // The event is posted before finishing, so a screen listening for it
                            // can reload its leave list.
                            FEvent.post("refreshActionVacateActivity")

                            finish()
                        } else ToastUtil.error(it.data.result)
                    }

                    else -> {}
                }
            })
    }
}
