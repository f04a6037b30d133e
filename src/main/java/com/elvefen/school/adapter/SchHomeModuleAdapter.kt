/*
 * Shows the school home modules as titled cards, each holding a four-column grid of child tiles,
 * and sends a tile click to its page by the tile's code. The host supplies the state that clicks
 * need through updateBindKy, updateList, updateChild and updateStuConfig. These only store values,
 * and goPage reads them at click time, so they must be set before the user taps. Most codes open a
 * Router path, while module7 launches another app or a download page.
 */
package com.elvefen.school.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.HomeModuleBean
import com.elvefen.school.bean.HomeModuleChildBean
import com.elvefen.school.bean.HomeMultipleItem
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.utils.ToastUtil
import com.xiaojinzi.component.impl.Router

class SchHomeModuleAdapter(list: MutableList<HomeModuleBean>) : BaseQuickAdapter<HomeModuleBean, QuickViewHolder>(list) {
    /**
     * Read only in goPage, for the student and school values passed as Router extras.
     */
    private var dbChild: DbChildren? = null

    private var dbStuConfig: DbStuConfig? = null

    private var isBindKy = false
    private var userIdKy = ""

    /**
     * Filled by updateList with a copy of the caller's items; module4, module5 and module8 search
     * it by itemType.
     */
    private val mList = mutableListOf<HomeMultipleItem>()

    fun updateBindKy(isBind: Boolean, userIdKy: String) {
        isBindKy = isBind
        this.userIdKy = userIdKy
    }

    fun updateList(list: MutableList<HomeMultipleItem>) {
        mList.clear()
        mList.addAll(list)
    }

    fun updateChild(dbChild: DbChildren?) {
        this.dbChild = dbChild
    }

    fun updateStuConfig(dbStuConfig: DbStuConfig?) {
        this.dbStuConfig = dbStuConfig
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_sch_home_module, parent)
    }

    /**
     * A new child adapter is built on every bind. When children is null the adapter is null, which
     * also removes the grid of whatever module the recycled holder showed before.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeModuleBean?) {
        holder.setText(R.id.tv_title, item?.name ?: "")
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_child)
        val adapter =
            item?.children?.let { children ->
                SchHomeModuleChildAdapter(children).apply {
                    // Taps within 500 ms of the last one are ignored; i indexes the same children
                    // list the child adapter was built from.
                    setOnDebouncedItemClick(500) { _, _, i ->
                        val bean = item.children?.get(i)
                        goPage(bean)
                    }
                }
            }
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    /**
     * Tiles whose enabled is not "1" only show their prompt, or a default message; enabled codes
     * with no branch here do nothing.
     */
    private fun goPage(bean: HomeModuleChildBean?) {
        if (bean?.enabled == "1") {
            when (bean?.code) {
                "module1" -> {
                    Router.with(context).hostAndPath("school/improveInformation").forward()
                }
                "module2" -> {
                    Router.with(context).hostAndPath("school/actionVacate").forward()
                }
                "module3" -> {//在线答题
                    Router.with(context).hostAndPath("school/allExams").putString("stuId", dbChild?.studentId).forward()
                }
                "module4" -> {//门禁考勤
                    // Opens only if the list holds an item of type 33, whose last check date is
                    // passed on; otherwise a no-data toast is shown and nothing opens. module5 and
                    // module8 follow the same rule with types 35 and 31.
                    val item = mList.firstOrNull { it.itemType == 33 }
                    if (item == null) {
                        ToastUtil.info("暂无数据")
                        return
                    }
                    Router.with(context).hostAndPath("school/doorAttend").putString("date", item.xmCheckLastTimeBean?.checkDate).forward()
                }
                "module5" -> {
                    val item = mList.firstOrNull { it.itemType == 35 }
                    if (item == null) {
                        ToastUtil.info("暂无数据")
                        return
                    }
                    Router.with(context).hostAndPath("school/qsAttend").putString("date", item.qsCheckLastTimeBean?.checkDate).forward()
                }
                "module6" -> {//预约管理
                    Router.with(context).hostAndPath("school/appointmentHome").forward()
                }
                "module7" -> { // 缴费中心module7
                    // 实现跳转到 Intent 中的 Uri 逻辑
                    val androidPayUri = dbStuConfig?.extraData?.target?.androidPayUri ?: ""
                    val uri: Uri = Uri.parse(androidPayUri)

                    // Installation is checked for one fixed package, but the app that gets
                    // launched is named by the pay URI's host; if no launcher activity matches
                    // that host, nothing starts.
                    if (AppUtils.isAppInstalled("com.elvefen.gb")) {
                        // 如果应用已安装，则唤醒应用
                        val packageManager = context.packageManager
                        val launchIntent = packageManager.getLaunchIntentForPackage(uri.host ?: "")
                        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (launchIntent != null) context.startActivity(launchIntent)
                    } else {
                        // 如果应用未安装，则跳转到浏览器下载页面
                        val downloadUrl = uri.getQueryParameter("download_url")
                        // Without that app, the download_url query parameter of the same URI is
                        // opened in a browser the user picks through a chooser.
                        val downloadIntent = Intent(Intent.ACTION_VIEW, downloadUrl?.let { Uri.parse(it) })
                        context.startActivity(Intent.createChooser(downloadIntent, "请选择浏览器"))
                    }
                }
                "module8" -> {//就餐查询
                    val item = mList.firstOrNull { it.itemType == 31 }
                    if (item == null) {
                        ToastUtil.info("暂无数据")
                        return
                    }
                    Router.with(context).hostAndPath("school/consumeHome").putString("end_time", item.homeCostBean?.time)
                        .putString("balance", item.homeCostBean?.sum.toString()).forward()
                }
                "module9" -> {//钱包绑定
                    // Unbound users go to account binding with the child's id and names, passed as
                    // empty strings when missing.
                    if (isBindKy) {
                        Router.with(context).hostAndPath("school/walletManager").putString("userId", userIdKy).forward()
                    } else {
                        Router.with(context).hostAndPath("school/bindConsumeAccount")
                            .putString("stuId", dbChild?.studentId ?: "")
                            .putString("schName", dbChild?.schoolName ?: "")
                            .putString("stuName", dbChild?.studentName ?: "").forward()
                    }
                }
                "module10" -> {//宿舍情况
                    Router.with(context).hostAndPath("school/dormitoryScoreStat").forward()
                }
                "module11" -> {//亲情电话
                    Router.with(context).hostAndPath("school/affectionHome").forward()
                }
                "module12" -> {// 线上访客
                    Router.with(context).hostAndPath("school/visitList").forward()
                }
            }
        } else {
            ToastUtil.error(bean?.prompt ?: "无权限操作")
        }
    }

}
