/*
 * Hosts the app's main screen, a three-page ViewPager2 with a QMUI bottom tab bar, and runs the
 * startup jobs. initView fills listFgt in the order school, information, my, then builds the pager
 * and tabs, registers the WeChat API, sets up the "common" notification channel and the
 * notification permission flow, checks for an update and refreshes the user profile. initLifecycle
 * keeps user and dbCurrentChild in step with BaseApp.vm flows and clears the login when a
 * "get_token" event arrives. requestUserInfo merges into that same user object, so the merge is
 * skipped while the flow has not yet delivered a user. The update path runs checkUpdate, then
 * showUpdateDialog, then downloadApk, which stores apkPath so onActivityResult can retry the
 * install when the unknown-sources settings screen returns with request code 1000.
 */
package com.elvefen.gb.acts

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NotificationUtils
import com.elvefen.gb.databinding.ActivityMainBinding
import com.elvefen.information.InformationHomeFgt
import com.elvefen.my.MyHomeFgt
import com.elvefen.school.SchoolHomeFgt2
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.CheckUpdateBean
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbLocalInfo
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.dialogs.CommonCenterDialog
import com.ky.libBase.dialogs.CommonCenterDialog2
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.FileNameUtil
import com.ky.libBase.sys.flowOf
import com.ky.libBase.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.rxjava.rxlife.life
import com.rxjava.rxlife.lifeOnMain
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.util.EasyNotificationTool

import kotlinx.coroutines.launch

import rxHttp.RxHttp

import kotlin.random.Random

class MainActivity : BaseAct<ActivityMainBinding>() {

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Written only by the flowCurrentChild collector, so it stays null until that flow first
     * emits.
     */
    var dbCurrentChild: DbChildren? = null
    private var dbLocal: DbLocalInfo? = null
    private var easyPermission: EasyPermission? = null
    /**
     * Set by onTabSelected to the chosen index, which is also the position in listFgt and the
     * pager.
     */
    private var tabIndex = 0
    var user: DbUser? = null
    /**
     * The list order sets both the pager positions and the tab order, because the adapter indexes
     * it and the tab loop walks it in the same order.
     */
    private val listFgt = mutableListOf<Fragment>()
    /**
     * The fragments are built once with the activity, and createFragment hands back these same
     * instances instead of making new ones.
     */
    private val fgtInformation = InformationHomeFgt()
    private val fgtSchool = SchoolHomeFgt2()
    private val fgtMy = MyHomeFgt()

    override fun initView() {
        //更新状态栏状态
        updateImmersiveStatus()
        LogUtil.e("是否首次安装："+AppUtils.isFirstTimeInstalled())
        // Loaded before initNotification runs, because that method reads and writes
        // openNoticeState on it.
        dbLocal = BaseApp.vm.getDbLocal()
        // The school page is added first, so it sits at position 0, the page that
        // setCurrentItem(0) shows at start.
        listFgt.add(fgtSchool)
        listFgt.add(fgtInformation)
        listFgt.add(fgtMy)
        // Must run after listFgt is filled, since getItemCount reads its size and the tabs are
        // built by walking it.
        initTabAndPager()
        regToWx()
        initNotification()
        checkUpdate()
        requestUserInfo()
    }

    override fun initListener() {
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // The collectors start once the lifecycle reaches CREATED. They are cancelled if it
            // falls below that state and restarted if it comes back.
            repeatOnLifecycle(Lifecycle.State.CREATED) {

                //监听用户信息
                launch {
                    BaseApp.vm.userFlow.collect {
                        user = it
                    }
                }
                //监听当前选择的孩子
                launch {
                    BaseApp.vm.flowCurrentChild.collect {
                        dbCurrentChild = it
                    }
                }
                //监听token失效事件
                launch {
                    // Only the exact string "get_token" is acted on and any other string event is
                    // ignored. The cached user is marked logged out, the token is set to empty and
                    // the user is saved again.
                    FEvent.flowOf(String::class.java).collect {
                        if (it == "get_token") {
                            user?.isLogin = false
                            BaseApp.setToken("")
                            ObjectBox.putUser(user)
                        }
                    }
                }

            }
        }
    }

    /**
     * Creates the WeChat API object, stores it in BaseApp.wxApi and registers the app id with it.
     */
    private fun regToWx() {
        //注册微信
        BaseApp.wxApi =
            WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        BaseApp.wxApi?.registerApp("YOUR_WX_APP_ID")
    }

    private fun initTabAndPager() {
        // The adapter is bound to this activity's fragment manager and lifecycle, and it serves
        // fragments straight from listFgt.
        binding.pager.adapter = object : FragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int {
                return listFgt.size
            }

            override fun createFragment(position: Int): Fragment {
                return listFgt[position]
            }
        }
        tabIndex = 0
        binding.pager.setCurrentItem(tabIndex, false)

        // One builder is reused for all three tabs. Each branch sets the same drawables, scale,
        // icon position, text, size and colours before build, so no value carries over from the
        // previous tab. setDynamicChangeIconColor(false) is set once and applies to all of them.
        val builder = binding.tab.tabBuilder()
        builder.setDynamicChangeIconColor(false)
        //tab个数的初始化
        listFgt.forEach {
            if (it is InformationHomeFgt) {
                val tab1 = builder.setNormalDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_zixun_nor
                    )
                ).setSelectedDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_zixun_sel
                    )
                ).setSelectedIconScale(1.2f)
                    .setIconPosition(1)
                    .setText("资讯")
                    .setTextSize(QMUIDisplayHelper.sp2px(getMe(), 11), QMUIDisplayHelper.sp2px(getMe(), 13))
                    .setColor(
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_C6CBD4
                        ),
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_2B72FF
                        )
                    ).build(getMe())
                binding.tab.addTab(tab1)
            }
            if (it is SchoolHomeFgt2) {
                val tab2 = builder.setNormalDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_xiaoyuan_nor
                    )
                ).setSelectedDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_xiaoyuan_sel
                    )
                ).setSelectedIconScale(1.2f)
                    .setIconPosition(1)
                    .setText("校园")
                    .setTextSize(QMUIDisplayHelper.sp2px(getMe(), 11), QMUIDisplayHelper.sp2px(getMe(), 13))
                    .setColor(
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_C6CBD4
                        ),
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_2B72FF
                        )
                    ).build(getMe())
                binding.tab.addTab(tab2)
            }
            if (it is MyHomeFgt) {
                val tab3 = builder.setNormalDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_wode_nor
                    )
                ).setSelectedDrawable(
                    ContextCompat.getDrawable(
                        getMe(),
                        com.ky.libBase.R.mipmap.tab_btn_wode_sel
                    )
                ).setSelectedIconScale(1.2f)
                    .setIconPosition(1)
                    .setText("我的")
                    .setTextSize(QMUIDisplayHelper.sp2px(getMe(), 11), QMUIDisplayHelper.sp2px(getMe(), 13))
                    .setColor(
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_C6CBD4
                        ),
                        ContextCompat.getColor(
                            getMe(),
                            com.ky.libBase.R.color.color_2B72FF
                        )
                    ).build(getMe())
                binding.tab.addTab(tab3)

            }
        }

        //布局的刷新
        binding.tab.notifyDataChanged()

        binding.tab.setMode(1)
        binding.tab.addOnTabSelectedListener(object :
            QMUIBasicTabSegment.OnTabSelectedListener {

            override fun onTabSelected(index: Int) {
                tabIndex = index
            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {

            }

            // A double tap on a tab clears the sign count view on that tab.
            override fun onDoubleTap(index: Int) {
                binding.tab.clearSignCountView(index)
            }

        })
        // Called last, after every tab has been added, so the tab bar and pager selections are
        // linked once their contents are in place.
        binding.tab.setupWithViewPager(binding.pager)
    }


    private fun checkUpdate() {
        // Sends platformType and softwareCode 9 to the server. A dialog is shown only when code is
        // 0, data is non-null and the returned softwareCode is above 9. For example, 10 shows the
        // dialog, while 9 or a null code (which falls back to 1) does not. A failure is ignored
        // silently. lifeOnMain delivers the result on the main thread and ties the request to this
        // activity's lifecycle.
        RxHttp.get("info/app/conf/version/list")
            .add("platformType", "1")//平台类型
            .add("softwareCode", 9)//软件代号
            .toObservableResultByResp(CheckUpdateBean::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<CheckUpdateBean?>>() {
                override fun onSuccess(data: ResponseBean<CheckUpdateBean?>) {
                    if (data.code == 0) {
                        if (data.data != null) {
                            if ((data.data?.softwareCode ?: 1) > 9) {
                                showUpdateDialog(data.data)
                            }
                        }
                    }
                }

                override fun onFail(msg: String) {

                }
            })
    }


    /**
     * The dialog cannot be closed by the back key or by touching outside it. The sixth argument is
     * false only when updateType is exactly "1", so a null updateType passes true.
     */
    private fun showUpdateDialog(it: CheckUpdateBean?) {
        val dialog = CommonCenterDialog2(
            getMe(),
            "检测到软件版本更新",
            it?.description ?: "",
            "同意",
            "不同意",
            it?.updateType != "1",
            object : InterfaceConfirmAndCancel {
                // Confirm starts the download, and cancel does nothing.
                override fun clickConfirm() {
                    downloadApk(it)
                }

                override fun clickCancel() {

                }
            })
        XPopup.Builder(getMe()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }


    /**
     * Does nothing when the bean is null or softwareUrl is null or empty.
     */
    private fun downloadApk(bean: CheckUpdateBean?) {
        if (bean != null && !bean.softwareUrl.isNullOrEmpty()) {
            // The file name is the app name, then "_", the version, ".", the code and ".apk". For
            // example, version "1.2" with code 10 gives "<app name>_1.2.10.apk", and a null
            // version gives "<app name>_.10.apk".
            val path =
                "${FileNameUtil.path_app}${getString(com.ky.libBase.R.string.app_name)}_${bean.softwareVersion ?: ""}.${bean.softwareCode}.apk"
            // A single random id from 0 to 99 is used for the whole download. Each progress update
            // replaces the same notification, and the error path can cancel it by that id.
            val nextInt = Random.nextInt(100)
            RxHttp.get(bean.softwareUrl ?: "").toDownloadObservable(path)
                .onMainProgress { progress ->
                    NotificationUtils.notify(
                        nextInt,
                        NotificationUtils.ChannelConfig(
                            "common",
                            "消息通知",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    ) {
                        it.setSmallIcon(com.ky.libBase.R.mipmap.ic_logo)
                            .setContentTitle("下载进度：${progress.progress}%")
                            .setProgress(100, progress.progress, false)
                            .setAutoCancel(true)
                    }
                }.lifeOnMain(this)
                .subscribe({
                    // The path is saved so onActivityResult can install from it after the user
                    // grants the install permission.
                    apkPath = it
                    //androidO (Android 8.0) Api26 之后 需要授权安装权限
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        if (packageManager.canRequestPackageInstalls()) {
                            AppUtils.installApp(apkPath)
                        } else {
                            XPopup.Builder(getMe())
                                .asCustom(
                                    CommonCenterDialog(
                                        getMe(),
                                        "权限申请",
                                        "需要安装应用的权限用于APP升级更新",
                                        confirm = "去授权",
                                        cancel = "取消",
                                        listener = object : InterfaceConfirmAndCancel {
                                            override fun clickConfirm() {
                                                val intent = Intent(
                                                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                                    Uri.parse("package:${AppUtils.getAppPackageName()}")
                                                )
                                                // Request code 1000 is what onActivityResult checks
                                                // to retry the install.
                                                getMe().startActivityForResult(
                                                    intent,
                                                    1000
                                                )
                                            }

                                            override fun clickCancel() {

                                            }

                                        })
                                )
                                .show()
                        }
                    } else {
                        //android8以下直接安装
                        AppUtils.installApp(apkPath)
                    }

                }, {
                    // On a download error, removes the progress notification and deletes the
                    // partly written file.
                    NotificationUtils.cancel(nextInt)
                    FileUtils.delete(path)
                })
        }
    }

    /**
     * The channel is created on Android 8.0 and above before any notification is posted. Its id
     * "common" matches the one used in downloadApk.
     */
    private fun initNotification() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel =
                NotificationChannel(
                    "common", "消息通知",
                    importance
                )
            notificationChannel.description = "用于显示消息通知"
            manager.createNotificationChannel(notificationChannel)
        }


        LogUtil.e("通知是否可用:${NotificationUtils.areNotificationsEnabled()}")
        //判断通知权限是否打开
        if (!EasyNotificationTool.isNotificationEnabled(getMe())) {
            //对于 Android 13及以上版本 需要通知权限
            if (Build.VERSION.SDK_INT >= 33) {
                // Automatic opening of app details is turned off. onDismissAsk opens it by hand
                // with its own message instead.
                easyPermission = EasyPermission.build()
                    .mRequestCode(1024)
                    .mPerms(Manifest.permission.POST_NOTIFICATIONS)
                    .setAutoOpenAppDetails(false)
                    .mResult(object : EasyPermissionResult() {
                        override fun onPermissionsAccess(requestCode: Int) {
                            super.onPermissionsAccess(requestCode)
                            LogUtil.d("通知权限已允许")
                        }

                        override fun onPermissionsDismiss(
                            requestCode: Int,
                            permissions: List<String>
                        ) {
                            super.onPermissionsDismiss(requestCode, permissions)
                            LogUtil.d("通知权限被拒绝")
                        }

                        override fun onDismissAsk(
                            requestCode: Int,
                            permissions: List<String>
                        ): Boolean {
                            LogUtil.d("通知权限被拒绝并禁止再次询问1")
                            easyPermission?.openAppDetails("需要打开通知权限接收消息")
                            return true
                        }

                        override fun openAppDetails() {
                            super.openAppDetails()
                            LogUtil.d("通知权限 openAppDetails()")
                        }
                    })
                // Kept in a field because the onDismissAsk callback calls back into this same
                // instance.
                easyPermission?.requestPermission()
            } else {
                //对于 Android 13以下版本 仅需要引导用户打开通知权限即可
                if (dbLocal?.openNoticeState == 0) {
                    showNotificationDialog()
                }
            }
        } else {
            // Records that notifications are on. From then on the dialog below is not shown while
            // the state is 1.
            dbLocal?.openNoticeState = 1
            ObjectBox.putLocalInfo(dbLocal)
        }
    }


    /**
     * 显示通知dialog
     */
    private fun showNotificationDialog() {
        // Confirm opens the app settings without changing openNoticeState, so the prompt can come
        // back on a later launch while the state is still 0. Cancel stores 2, which stops the
        // dialog for good below API 33.
        val rebateConfirmDialog = CommonCenterDialog(
            getMe(),
            "权限申请",
            "检测到您没有打开通知权限，是否去打开？",
            confirm = "去设置",
            cancel = "取消",
            listener = object : InterfaceConfirmAndCancel {
                override fun clickConfirm() {
                    //跳转设置
                    EasyNotificationTool.gotoAppSettings(getMe())
                }

                override fun clickCancel() {
                    dbLocal?.openNoticeState = 2
                    ObjectBox.putLocalInfo(dbLocal)
                }

            })

        XPopup.Builder(getMe())
            .asCustom(rebateConfirmDialog)
            .show()
    }

    /**
     * Stays empty until a download succeeds.
     */
    private var apkPath = ""
    /**
     * Copies the server profile into the cached user field by field. activeTime, wechatOpenid,
     * wechatUnionid and vipTime are overwritten only when the server value is non-empty, so blank
     * values keep what is cached. Null numbers become 0. If user is still null, nothing is merged
     * and putUser gets null.
     */
    private fun requestUserInfo() {
        RxHttp.get("info/app/user/info")
            .toObservableResultByResp(DbUser::class.java)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<DbUser?>>() {
                override fun onSuccess(data: ResponseBean<DbUser?>) {
                    if (data.data != null) {
                        user?.let {
                            it.id = data.data?.id
                            it.name = data.data?.name
                            if (!data.data?.activeTime.isNullOrEmpty()) {
                                it.activeTime = data.data?.activeTime
                            }
                            it.headUrl = data.data?.headUrl
                            it.phone = data.data?.phone
                            it.wechatBind = data.data?.wechatBind ?: 0
                            if (!data.data?.wechatOpenid.isNullOrEmpty()) {
                                it.wechatOpenid = data.data?.wechatOpenid
                            }
                            if (!data.data?.wechatUnionid.isNullOrEmpty()) {
                                it.wechatUnionid = data.data?.wechatUnionid
                            }
                            it.points = data.data?.points ?: 0
                            it.vip = data.data?.vip ?: 0
                            if (!data.data?.vipTime.isNullOrEmpty()) {
                                it.vipTime = data.data?.vipTime
                            }
                            it.status = data.data?.status ?: 0
                            it.createTime = data.data?.createTime
                            it.updateTime = data.data?.updateTime ?: null
                        }
                        //用户账号被禁用
                        if (user?.status == 0) {
                            user?.isLogin = false
                        }
                        ObjectBox.putUser(user)
                    }
                }

                override fun onFail(msg: String) {

                }
            })

    }

    /**
     * Runs when the unknown-sources settings screen returns with request code 1000. It passes the
     * saved apkPath whatever the resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) installDownloadedApk(apkPath)
    }


}
