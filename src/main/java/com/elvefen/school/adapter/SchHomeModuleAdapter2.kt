/*
 * Shows a grid of home modules, each with an icon and name, and routes a tapped module to its page
 * by its code. The update methods store the current child, the student config, the
 * consumption-account binding and the cost summary in fields. Binding does not read these fields;
 * only goPageXyd reads them, at the moment it is called. So the update methods must run before
 * goPageXyd for a route to carry current values; a field still null gives null or default extras.
 * Most codes forward through Router to a host path, while module7 starts an installed app or a
 * browser directly.
 */
package com.elvefen.school.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.HomeCostBean
import com.elvefen.school.bean.HomeModuleChildBean
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.utils.ToastUtil
import com.xiaojinzi.component.impl.Router

class SchHomeModuleAdapter2(list: MutableList<HomeModuleChildBean>) :
    BaseQuickAdapter<HomeModuleChildBean, QuickViewHolder>(list) {
    /**
     * Supplies studentId for module3, and studentId, schoolName and studentName for the unbound
     * module9 route.
     */
    private var dbChild: DbChildren? = null
    /**
     * Only module7 reads this, taking extraData.target.androidPayUri and treating an absent value
     * as "".
     */
    private var dbStuConfig: DbStuConfig? = null
    fun updateChild(dbChild: DbChildren?) {
        this.dbChild = dbChild
    }

    fun updateStuConfig(dbStuConfig: DbStuConfig?) {
        this.dbStuConfig = dbStuConfig
    }

    /**
     * Used only by module9 when isBindKy is true, so a bound account needs a real id passed
     * together with the flag in updateBindKy.
     */
    private var userIdKy = ""
    private var isBindKy = false
    fun updateBindKy(isBind: Boolean, userIdKy: String) {
        this.userIdKy = userIdKy
        isBindKy = isBind
    }

    /**
     * Module8 passes its time and sum onward, so a null bean sends end_time "" and balance "0".
     */
    var costBean: HomeCostBean? = null
    fun updateCostBean(info: HomeCostBean?) {
        costBean = info;
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeModuleChildBean?) {
        // The icon is loaded asynchronously through Coil's shared loader into this ImageView; a
        // null item gives null data and an empty title.
        val iv = holder.getView<ImageView>(R.id.iv)
        SingletonImageLoader.get(iv.context)
            .enqueue(ImageRequest.Builder(iv.context).data(item?.icon).target(iv).build())
        holder.setText(R.id.tv_title, item?.name ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every row uses the same layout, so viewType is ignored.
        return QuickViewHolder(R.layout.item_sch_home_module_xyd, parent)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun goPageXyd(bean: HomeModuleChildBean?) {
        // A module opens only when enabled is exactly "1"; a null bean or any other value falls
        // through to the toast below.
        if (bean != null && bean.enabled == "1") {
            // A code that matches no branch reaches else and does nothing, with no toast, even
            // though the module is enabled.
            when (bean.code) {
                "module1" -> {
                    //完善信息
                    Router.with(context)
                        .hostAndPath("school/improveInformation")
                        .forward()
                }

                "module2" -> {
                    //请假申请
                    Router.with(context)
                        .hostAndPath("school/actionVacate")
                        .forward()
                }

                "module3" -> {
                    //考试列表
                    Router.with(context)
                        .hostAndPath("school/allExams")
                        .putString("stuId", dbChild?.studentId)
                        .forward()
                }

                "module4" -> {
                    //出入考勤
                    Router.with(context)
                        .hostAndPath("school/doorAttend")
                        .putString("date", "")
                        .forward()
                }

                "module5" -> {
                    //晴室考勤
                    Router.with(context)
                        .hostAndPath("school/qsAttend")
                        .putString("date", "")
                        .forward()
                }

                "module6" -> {
                    //体能预约
                    Router.with(context)
                        .hostAndPath("school/appointmentHome")
                        .forward()
                }

                "module7" -> {
                    //打开第三方支付应用，未安装时打开下载地址
                    val androidPayUri = dbStuConfig?.extraData?.target?.androidPayUri ?: ""
                    // The URI's host is used as the package name, both for the install check and
                    // for the launch intent.
                    val uri = Uri.parse(androidPayUri)
                    val isInstalled = AppUtils.isAppInstalled(uri.host)
                    if (isInstalled) {
                        val intent2 = context.packageManager.getLaunchIntentForPackage(uri.host ?: "")
                        // NEW_TASK lets startActivity work even when context is not an Activity; a
                        // null launch intent means nothing starts.
                        intent2?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (intent2 != null) context.startActivity(intent2)
                    } else {
                        // getQueryParameter returns the decoded value; when download_url is
                        // missing, browseUri is null and the VIEW intent carries no data.
                        val downloadUrl = uri.getQueryParameter("download_url")
                        val browseUri = if (downloadUrl != null) Uri.parse(downloadUrl) else null
                        val intent = Intent(Intent.ACTION_VIEW, browseUri)
                        // The chooser lets the user pick which app opens the download address
                        // instead of relying on a default handler.
                        context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                    }
                }

                "module8" -> {
                    //消费记录
                    Router.with(context)
                        .hostAndPath("school/consumeHome")
                        .putString("end_time", costBean?.time ?: "")
                        .putString("balance", costBean?.sum ?: "0")
                        .forward()
                }

                "module9" -> {
                    //绑定消费账户
                    if (isBindKy) {
                        // When already bound, this opens the wallet page with the stored userIdKy;
                        // module19 reaches the same page but takes the id from
                        // BaseApp.vm.currentChildKy instead.
                        Router.with(context)
                            .hostAndPath("school/walletManager")
                            .putString("userId", userIdKy)
                            .forward()
                    } else {
                        // When not bound, this opens the binding page with the child's id, school
                        // and name, each defaulting to "" if dbChild or the field is null.
                        Router.with(context)
                            .hostAndPath("school/bindConsumeAccount")
                            .putString("stuId", dbChild?.studentId ?: "")
                            .putString("schName", dbChild?.schoolName ?: "")
                            .putString("stuName", dbChild?.studentName ?: "")
                            .forward()
                    }
                }

                "module10" -> {
                    //学生积分
                    Router.with(context)
                        .hostAndPath("school/dormitoryScoreStat")
                        .forward()
                }

                "module11" -> {
                    //亲情电话
                    Router.with(context)
                        .hostAndPath("school/affectionHome")
                        .forward()
                }

                "module12" -> {
                    //预约通知
                    Router.with(context)
                        .hostAndPath("school/visitList")
                        .forward()
                }

                "module13" -> {
                    //交易记录
                    Router.with(context)
                        .hostAndPath("school/tradeRecordKy")
                        .forward()
                }

                "module14" -> {
                    //信息管理
                    Router.with(context)
                        .hostAndPath("school/updateAccountKy")
                        .forward()
                }

                "module15" -> {
                    //编辑信息

                }

                "module16" -> {
                    //充值中心
                    Router.with(context)
                        .hostAndPath("school/waterHomeKy")
                        .forward()
                }

                "module17" -> {
                    //生活功能

                }

                "module18" -> {
                    //设备报修
                    Router.with(context)
                        .hostAndPath("base/commonWeb")
                        .putString("title", "设备报修")
                        .putString("web_url", "https://wj.qq.com/s2/23646929/18dc/")
                        .forward()
                }

                "module19" -> {
                    //钱包管理
                    Router.with(context)
                        .hostAndPath("school/walletManager")
                        .putString("userId", BaseApp.vm.currentChildKy?.userId)
                        .forward()
                }

                "module20" -> {
                    //其他功能

                }

                "module21" -> {
                    //补办卡
                    Router.with(context)
                        .hostAndPath("school/reissueCard")
                        .putString("userId", BaseApp.vm.currentChildKy?.userId)
                        .forward()

                }

                else -> {}
            }

        } else {
            // The bean's own prompt text is preferred, and the fixed fallback message appears only
            // when the bean or its prompt is null.
            ToastUtil.error(bean?.prompt ?: "无权限操作")

        }
    }
}
