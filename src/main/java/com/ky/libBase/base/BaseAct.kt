package com.ky.libBase.base

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.AppUtils
import com.ky.libBase.sealeds.LoadingState
import com.ky.libBase.utils.ToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.xiaojinzi.component.support.Inject

abstract class BaseAct<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before any init method runs.
     */
    lateinit var binding: VB
        private set

    protected abstract fun getViewBinding(): VB
    protected abstract fun initView()
    protected abstract fun initListener()
    protected open fun initAdapter() {}
    protected open fun initLifecycle() {}

    private var mQMUITipDialog: QMUITipDialog? = null

    /**
     * The activity itself. A field without a getter, so getMe() can exist beside it.
     */
    @JvmField
    val me: Activity = this
    fun getMe(): Activity = me

    /**
     * Main-thread handler. Everything still queued on it is dropped in onDestroy.
     */
    val baseHandler = Handler(Looper.getMainLooper())

    /**
     * On return from the unknown-sources settings: installs the downloaded package, or says why not.
     */
    protected fun installDownloadedApk(apkPath: String) {
        if (apkPath.isEmpty()) {
            ToastUtil.error("安装包不存在，请重新检查更新")
        } else if (Build.VERSION.SDK_INT >= 26 && !packageManager.canRequestPackageInstalls()) {
            ToastUtil.error("未获得安装应用的权限，无法更新")
        } else {
            AppUtils.installApp(apkPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        injectRouterExtras()
        // Same order as BaseFgt: initView runs last, so adapters, whatever initLifecycle sets up,
        // and listeners already exist when it starts loading data.
        initAdapter()
        initLifecycle()
        initListener()
        initView()
    }

    /**
     * 路由参数注入: the router's generated <Activity>_Inject, if this screen has one, fills the
     * fields from the intent extras.
     */
    @Suppress("UNCHECKED_CAST")
    private fun injectRouterExtras() {
        val clazz = runCatching { Class.forName("${javaClass.name}_Inject") }.getOrNull() ?: return
        val inject = clazz.getDeclaredConstructor().newInstance() as Inject<BaseAct<VB>>
        inject.injectAttrValue(this, intent.extras ?: Bundle())
        inject.injectService(this)
    }

    open fun showLoading(msg: String = "加载中...") {
        // Any visible dialog is dismissed first, because only the newest one is referenced and an
        // older one could no longer be closed.
        if (mQMUITipDialog?.isShowing == true) mQMUITipDialog?.dismiss()
        mQMUITipDialog = QMUITipDialog.Builder(me)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg)
            .create()
        mQMUITipDialog?.show()
    }

    open fun dismissLoading() {
        mQMUITipDialog?.dismiss()
    }

    open fun showLoading(loadState: LoadingState, msg: String = "加载中...") {
        when (loadState) {
            LoadingState.ShowLoading -> showLoading(msg)
            LoadingState.DismissLoading -> dismissLoading()
        }
    }

    /**
     * 标题栏: sets the title and adds a back button that closes the screen.
     */
    fun initTopBarLayout(topBarLayout: QMUITopBarLayout, title: String) {
        topBarLayout.setTitle(title)
        topBarLayout.addLeftBackImageButton().setOnClickListener { finish() }
    }

    @JvmName("initTopBarLayoutOf")
    fun QMUITopBarLayout.initTopBarLayout(title: String) = initTopBarLayout(this, title)

    /**
     * 全屏: hides status and navigation bars; a swipe shows them for a moment.
     */
    fun hideSystemBars() {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * isLight true gives dark icons for a light background, false light icons for a dark one.
     */
    fun updateLightBars(isLight: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = isLight
        controller.isAppearanceLightNavigationBars = isLight
    }

    /**
     * 沉浸式状态栏: content is laid out under a translucent status bar with dark icons.
     */
    fun updateImmersiveStatus() {
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        // Closes the loading dialog and drops pending callbacks so neither outlives the screen.
        dismissLoading()
        baseHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
