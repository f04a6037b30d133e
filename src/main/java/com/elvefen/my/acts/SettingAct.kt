/*
 * Runs a settings screen that opens web pages through the router, clears the app folder, logs out
 * locally, deletes the account on the server, and checks for, downloads and installs an APK
 * update. A collector started in initLifecycle keeps dbUser in step with BaseApp.vm.userFlow, and
 * the logout, deletion and post-deletion handlers all read that field. The update path runs
 * checkUpdate, then showUpdateDialog, then downloadApk, which saves into FileNameUtil.path_app and
 * records the saved file in apkPath. When install permission must be granted first, control
 * returns through onActivityResult with request code 1000, which reads apkPath again.
 */
package com.elvefen.my.acts

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NotificationUtils
import com.elvefen.my.databinding.ActSettingBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.CheckUpdateBean
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.dialogs.CommonCenterDialog
import com.ky.libBase.dialogs.CommonCenterDialog2
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.sys.FileNameUtil
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import kotlin.random.Random
import kotlinx.coroutines.launch
import rxHttp.RxHttp

class SettingAct:BaseAct<ActSettingBinding>(){

    override fun getViewBinding(): ActSettingBinding {
        return ActSettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.bar.topBarLayout.setBackgroundColor(ContextCompat.getColor(me, R.color.activity_bg))
        initTopBarLayout(binding.bar.topBarLayout, "设置")
        binding.btnLogOut.setChangeAlphaWhenPress(true)
        binding.tvVerCode.text = "V1.0.7.9"

    }

    override fun initListener() {
        binding.run {
            layoutChangePhone.setOnClickListener {  }
            layoutBindWeChat.setOnClickListener {  }
            // Both document items go to the same "base/commonWeb" route and differ only in the
            // title and web_url extras.
            layoutServiceAgreement.setOnClickListener { Router.with().hostAndPath("base/commonWeb").putString("title","用户服务协议").putString("web_url","http://docs.example/agreement.html").forward() }
            layoutPrivacyPolicy.setOnClickListener { Router.with().hostAndPath("base/commonWeb").putString("title","隐私政策").putString("web_url","http://docs.example/private.html").forward() }
            layoutPersonalInformation.setOnClickListener {  }
            layoutThirdPartyInformation.setOnClickListener {  }

            layoutAppVersion.setOnClickListener { checkUpdate() }
            layoutClearCache.setOnClickListener {
                showLoading("清理中...")
                // Deletes everything under FileNameUtil.path_app synchronously on the main thread;
                // downloaded update APKs are saved in this same folder, so they are removed too.
                FileUtils.deleteAllInDir(FileNameUtil.path_app)
                // The loading dialog stays a fixed 2000 ms after the delete returns, however much
                // was removed.
                baseHandler.postDelayed({
                    dismissLoading()
                    ToastUtil.success("清理完成")
                },2000)
            }

            // Local logout only: it marks isLogin false, persists the user through
            // ObjectBox.putUser and closes the screen, with no server call; it does nothing while
            // no user has been collected.
            btnLogOut.setOnClickListener {
                if (dbUser==null){
                    return@setOnClickListener
                }
                dbUser?.isLogin=false
                ObjectBox.putUser(dbUser)
                finish()
            }
            // The button is hidden while dbUser is null, but the handler checks again because the
            // field can change between collections.
            tvLogout.setOnClickListener {
                if (dbUser==null){
                    return@setOnClickListener
                }
                showTipDialog()
            }
        }
    }
    override fun initLifecycle() {
        super.initLifecycle()
        // repeatOnLifecycle cancels the collection when the screen drops below STARTED and
        // restarts it on return, so dbUser and the button's visibility refresh on each start.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
            BaseApp.vm.userFlow.collect(){ user ->
                dbUser=user
                if (dbUser==null){
                    binding.tvLogout.visibility = View.GONE
                }else{
                    binding.tvLogout.visibility = View.VISIBLE
                }
            }
        } }
    }
    /**
     * Written only by the userFlow collector; null means no user, which disables both logout
     * handlers.
     */
    var dbUser:DbUser? = null
    private fun showTipDialog() {
        XPopup.Builder(me)
            .asCustom(
                CommonCenterDialog(me, content = "是否确认注销?", listener = object : InterfaceConfirmAndCancel {
                override fun clickConfirm() {
                    requestLogout()
                }

                override fun clickCancel() {
                }

            })
        ).show()
    }

    /**
     * Runs only after the confirm dialog; on code 0 it clears the local login the same way
     * btnLogOut does, and any other code shows the server's msg.
     */
    private fun requestLogout() {
        RxHttp.postJson("info/app/user/del")
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {

                override fun onSuccess(data: ResponseBean<Any?>) {
                    if (data.code==0){
                        ToastUtil.success("注销成功")
                        if (dbUser!=null){
                            dbUser?.isLogin=false
                            ObjectBox.putUser(dbUser)
                            finish()
                        }
                    }else{
                        ToastUtil.error(data.msg)
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                }
            })
    }

    /**
     * Empty until a download succeeds; onActivityResult reads it after the permission screen, so
     * it must hold the last saved file.
     */
    private var apkPath=""
    private fun checkUpdate() {
        showLoading("请求更新中...")
        RxHttp.get("info/app/conf/version/list")
            .add("platformType","1")
            .add("softwareCode",9)
            .toObservableResultByResp<CheckUpdateBean?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<CheckUpdateBean?>>() {

                override fun onSuccess(data: ResponseBean<CheckUpdateBean?>) {
                    dismissLoading()
                    if (data.code==0){
                        // The local build number is fixed at 9, so a server softwareCode of 10
                        // opens the update dialog while 9 or lower counts as current; a null code
                        // defaults to 1 and a null body also counts as current.
                        if (data.data==null||(data.data?.softwareCode?:1)<=9){
                            ToastUtil.success("已是最新版本")
                        }else{
                            showUpdateDialog(data.data)
                        }
                    }else{
                        ToastUtil.error(data.msg)
                    }
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }

    private fun launchAppDetail() {
        val uri = Uri.parse("market://details?id=com.xyd.parent")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        me.startActivity(intent)
    }

    /**
     * Back press and outside taps are disabled, so the user must pick a button; the sixth argument
     * is true unless updateType equals "1", including when bean or updateType is null.
     */
    private fun showUpdateDialog(bean: CheckUpdateBean?) {
        XPopup.Builder(me)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CommonCenterDialog2(
                    me, "检测到软件版本更新", bean?.description?:"", "同意", "不同意",
                    !bean?.updateType.equals("1"),object :InterfaceConfirmAndCancel{
                        override fun clickConfirm() {
                            downloadApk(bean)
                        }

                        override fun clickCancel() {
                        }

                    })
            )
            .show()
    }

    private fun downloadApk(bean: CheckUpdateBean?) {
        // Nothing downloads without a bean and a non-empty URL, so no notification or file is
        // created in that case.
        if (bean==null||bean.softwareUrl.isNullOrEmpty()){
            return
        }
        // For example, softwareVersion "1.0.8" and softwareCode 10 give
        // "<path_app><app_name>_1.0.8.10.apk"; a null version becomes empty, while a null code is
        // written as "null".
        val savePath="${FileNameUtil.path_app}${ContextCompat.getString(me, R.string.app_name)}_${bean.softwareVersion?:""}.${bean.softwareCode}.apk"
        // A value from 0 to 99 ties the progress notification to the later cancel on failure; each
        // update of the same download replaces that notification.
        val id = Random.nextInt(100)
        RxHttp.get(bean.softwareUrl ?: "")
            .toDownloadObservable(savePath)
            .onMainProgress { progress ->
            NotificationUtils.notify(id, NotificationUtils.ChannelConfig("common","消息通知",3)){ builder ->
            builder.setSmallIcon(R.mipmap.ic_logo_round)
                .setContentTitle("下载进度：${progress.progress}%")
                .setProgress(100, progress.progress, false)
                .setAutoCancel(true)
            }
        }.lifeOnMain(this)
            .subscribe({
                apkPath=it
                //如果是8.0以上需要进行新特性适配
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8.0, installing an APK needs the unknown-sources grant; without
                    // it the user is sent to the system screen instead of installing.
                    if (!packageManager.canRequestPackageInstalls()) {
                        XPopup.Builder(me)
                            .asCustom(
                                CommonCenterDialog(
                                    me, "权限申请", "需要安装应用的权限用于APP升级更新",
                                    cancel = "取消", confirm = "去授权",
                                    listener = object : InterfaceConfirmAndCancel {
                                        override fun clickCancel() {
                                        }

                                        override fun clickConfirm() {
                                            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                            intent.data = Uri.parse("package:" + AppUtils.getAppPackageName())
                                            // Request code 1000 is the one onActivityResult
                                            // matches to resume the install.
                                            me.startActivityForResult(intent, 1000)
                                        }

                                    }
                                )
                            )
                            .show()
                    } else {
                        AppUtils.installApp(apkPath)
                    }
                } else {
                    AppUtils.installApp(apkPath)
                }

            }, {
                // On failure the notification is removed and the partly written file at savePath
                // is deleted before the error toast.
                NotificationUtils.cancel(id)
                FileUtils.delete(savePath)
                ToastUtil.error("下载失败")
            })



    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so coming back from the settings screen retries with apkPath
        // whether or not the grant was given.
        if (requestCode == 1000) installDownloadedApk(apkPath)
    }
}
