/*
 * Sets up app-wide libraries once per process when the Application is created, and keeps shared
 * state in the companion: the application instance, an app-scoped BaseViewModel, an optional
 * IWXAPI handle, a running-log file printer and the request token. onCreate assigns mContext first
 * because initPicker and initBugly read it, then runs each library setup in turn. The token is not
 * copied into the HTTP client. The RxHttp param hook reads it on every request, so a later
 * setToken call affects every request built after it.
 */
package com.ky.libBase.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.OkHttpNetworkFetcherFactory

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.flattener.PatternFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.ConsolePrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.BackupStrategy2
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.dialog.DialogConfig
import com.kingja.loadsir.callback.HintCallback
import com.kingja.loadsir.callback.ProgressCallback
import com.kingja.loadsir.core.LoadSir
import com.ky.libBase.R
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.loadWidget.EmptyCallback
import com.ky.libBase.loadWidget.HintRetryCallback
import com.ky.libBase.viewModels.BaseViewModel
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.smtt.sdk.QbSdk
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.zyq.easypermission.EasyPermissionHelper

import java.io.File
import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

import okhttp3.OkHttpClient

import org.joda.time.DateTime

import rxhttp.RxHttpPlugins
import rxhttp.wrapper.converter.GsonConverter

class BaseApp : Application() {

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: BaseApp
        /**
         * Built through AndroidViewModelFactory rather than a ViewModelStoreOwner, so no screen
         * owns it and it stays alive for the whole process.
         */
        lateinit var vm: BaseViewModel

        var wxApi: IWXAPI? = null

        /**
         * Stays null until initXLogRunning runs in onCreate, so callers have to null-check it.
         */
        var xlogRunningFilePrinter: FilePrinter? = null

        @JvmField
        var token: String = ""
        fun setToken(value: String) {
            token = value
        }

        /**
         * Runs once when BaseApp's class is initialized, so these global creators are registered
         * before any SmartRefreshLayout is built and apply to each layout that does not set its
         * own header, footer or options.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.white)
                //全局设置主题颜色
                layout.setNoMoreData(false) //全局设置（默认值）
                ClassicsHeader(context) //指定为经典Header
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
                layout.setEnableScrollContentWhenLoaded(true)
                ClassicsFooter(context).setDrawableSize(20f)
            }
            SmartRefreshLayout.setDefaultRefreshInitializer { _, layout: RefreshLayout ->
                //是否启用下拉刷新
                layout.setEnableRefresh(true)
                //是否启用上拉加载更多
                layout.setEnableLoadMore(false)
                // Refresh is on by default and load-more is off, so a paging screen must enable
                // load-more on its own layout.
                layout.setEnableNestedScroll(false)
                //惯性滑动时，是否继续执行回弹动画
                layout.setEnableOverScrollBounce(true)
                layout.setEnableOverScrollDrag(true)
                //刷新是否禁止内容操作（内容不可点击）
                layout.setDisableContentWhenRefresh(false)
                //加载是否禁止内容操作（内容不可点击）
                layout.setDisableContentWhenLoading(false)
            }
        }

        /**
         * Reads mContext, so it may only be called after onCreate has run. The device model is the
         * manufacturer and model joined by an underscore, for example manufacturer A and model B
         * give "A_B". The false argument turns off the SDK's debug mode.
         */
        fun initBugly() {
            /***** Bugly 初始化 */
            val strategy = CrashReport.UserStrategy(mContext)
            strategy.deviceID = ""
            strategy.deviceModel = DeviceUtils.getManufacturer() + "_" + DeviceUtils.getModel()
            CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", false, strategy)

        }
    }

    /**
     * mContext must be set before initPicker and any initBugly call. initXLog runs before
     * initXLogRunning so XLog is ready before the running file printer exists.
     */
    override fun onCreate() {
        super.onCreate()
        mContext = this
        initRouter()
        initAutoSize()

        Utils.init(this)

        // Created directly from the factory instead of through a ViewModelStoreOwner, so this
        // single instance is never cleared by a screen.
        vm = ViewModelProvider.AndroidViewModelFactory.getInstance(this).create(BaseViewModel::class.java)

        initXLog()

        initXLogRunning()

        ObjectBox.init(this)

        initTBS()

        initRxHttp()

        initCoil()

        EasyPermissionHelper.getInstance().init(this)

        XPopup.setPrimaryColor(ContextCompat.getColor(this, R.color.color_518BFF))

        initLoadSir()

        initPicker()
    }


    // 初始化AutoSize屏幕适配
    private fun initAutoSize() {

        // Initializes AutoSize here if it is not already initialized.
        AutoSize.checkAndInit(this)

        // Fragments get no custom adaptation, the system font scale is ignored for text sizing,
        // and the full device size, status bar included, is the base for adaptation.
        AutoSizeConfig.getInstance()
            .setCustomFragment(false)
            .setExcludeFontScale(true)
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                }
            })
            .setUseDeviceSize(true)

        Log.e("App", "初始化AutoSize屏幕适配")

    }

    // 初始化XLog日志 - 控制台
    private fun initXLog() {
        // Sets the XLog tag and a stack trace depth of 3, and draws a border around each message.
        val configuration = LogConfiguration.Builder()
            .logLevel(Integer.MAX_VALUE)
            .tag("Log-Consume")
            .enableStackTrace(3)
            .enableBorder()
            .build()
        val androidPrinter: Printer = AndroidPrinter(false)
        val consolePrinter: Printer = ConsolePrinter()
        val filePrinter: Printer = FilePrinter.Builder(getExternalCacheDir()?.absolutePath + "/logs/")
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(NeverBackupStrategy())
            .cleanStrategy(FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 5))
            .flattener(ClassicFlattener())
            .build()
        // XLog.init receives only the Logcat printer, so XLog calls print to Logcat and write to
        // no file.
        XLog.init(configuration, androidPrinter)
        Log.e("App", "初始化XLog")
    }

    // 初始化XLog日志 - 文件记录
    private fun initXLogRunning() {

        // The file name is the day's date formatted once at startup, so a process that runs past
        // midnight keeps writing to the file of the day it started.
        xlogRunningFilePrinter = FilePrinter.Builder(getExternalCacheDir()?.absolutePath + "/logs/")
            .fileNameGenerator(ChangelessFileNameGenerator(DateTime().toString("yyyyMMdd")))
            .backupStrategy(object : BackupStrategy2 {
                override fun getMaxBackupIndex(): Int = 0
                // Backs up once the file passes 3 MiB (1024 × 1024 × 3 = 3,145,728 bytes). A null
                // file counts as 0 bytes, so no backup happens.
                override fun shouldBackup(oldFile: File?): Boolean = (oldFile?.length() ?: 0L) > 1024 * 1024 * 3
                // The backup name is the current name plus an underscore, the current epoch
                // milliseconds and ".log", for example "name_1700000000000.log".
                override fun getBackupFileName(fileName: String, backupIndex: Int): String = fileName + "_" + System.currentTimeMillis() + ".log"
            })
            .cleanStrategy(FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 5))
            .flattener(PatternFlattener("{d} -----> {m}"))
            .build()

    }

    private fun initRxHttp() {

        // Connect, read and write each time out after 20 seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
        val okHttpClient = builder.build()
        val dir = File(getExternalCacheDir(), "RxHttpCache")
        RxHttpPlugins.init(okHttpClient)
            .setDebug(false, false, 2) //设置调试模式
            .setConverter(GsonConverter.create()) //设置数据解析器
            .setOnParamAssembly { param ->
                //Param加工，添加公共请求头
                param.addHeader("token", token)
            }
        Log.e("BaseApp", "初始化RxHttp")
    }

    private fun initCoil() {

        // The factory runs lazily when an ImageLoader is first needed, not during onCreate.
        SingletonImageLoader.setSafe { context ->
            ImageLoader.Builder(context)
                .components {
                    // Coil URIs load through OkHttp. The lambda builds its own OkHttpClient, so
                    // the 20-second timeouts of the RxHttp client do not apply to images.
                    add(OkHttpNetworkFetcherFactory(callFactory = { OkHttpClient() }), Uri::class)
                    // API 28 added ImageDecoder, which AnimatedImageDecoder relies on. Older
                    // devices decode GIFs with GifDecoder instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(AnimatedImageDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
        }
    }

    private fun initRouter() {
        Component.init(
            this, false, Config.Builder()
                .optimizeInit(true)
                .autoRegisterModule(true)
                .build()
        )
    }

    private fun initTBS() {
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        /* X5内核初始化 */
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        // The settings must be applied before initX5Environment for the loader options to take
        // effect at startup.
        QbSdk.initTbsSettings(map.toMap())
        QbSdk.initX5Environment(
            this,
            object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {
                }

                // Logs whether X5 view initialization succeeded.
                override fun onViewInitFinished(isFinished: Boolean) {
                    Log.e(this@BaseApp.javaClass.simpleName, "X5：$isFinished")
                }
            })
    }

    private fun initLoadSir() {
        // Registers the four page states a LoadService can switch between. ProgressCallback is the
        // default, so each registered page starts in its loading state.
        LoadSir.beginBuilder()


            .addCallback(
                ProgressCallback.Builder()
                    .setTitle("数据加载中...")
                    .build()
            )
            .addCallback(EmptyCallback())
            .addCallback(
                HintCallback.Builder()
                    .setTitle("出错了")
                    .setSubTitle("对不起，请稍候重试")
                    .setHintImg(com.coder.vincent.smart_toast.R.drawable.ic_smart_toast_error)
                    .build()
            )
            .addCallback(
                HintRetryCallback.Builder()
                    .setTitle("暂无数据")
                    .setSubTitle("点击刷新")
                    .setHintImg(R.mipmap.ic_no_data)
                    .build()
            )
            .setDefaultCallback(ProgressCallback::class.java)
            .commit()
    }

    private fun initPicker() {
        // Sets the global dialog style for the picker dialogs, then gives the cancel text a grey
        // color and the confirm text the app's primary blue.
        DialogConfig.setDialogStyle(0)
        DialogConfig.setDialogColor(
            DialogColor().cancelTextColor(ContextCompat.getColor(mContext, R.color.color_C6CBD4)).okTextColor(
                ContextCompat.getColor(
                    mContext, R.color.color_518BFF
                )
            )
        )

    }

}
