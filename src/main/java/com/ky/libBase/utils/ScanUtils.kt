/*
 * Starts a camera scan of a code, first making sure camera and image-reading permissions are held.
 * startScan checks the permissions and either launches the scanner at once or goes through an
 * EasyPermission request with an explanatory dialog, which launches the scanner when granted. The
 * scan result comes back to the caller's Activity under REQUEST_CODE_SCAN_ONE, so that Activity
 * must handle it; refusing the permissions ends the Activity.
 */
package com.ky.libBase.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import rxhttp.wrapper.utils.GsonUtil

object ScanUtils {
    /**
     * Callers match this code when handling the result; it differs from the 1002 used for the
     * permission request.
     */
    const val REQUEST_CODE_SCAN_ONE = 1001
    fun startScan(context: Activity) {
        // From API 33, image access is granted as READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the check here and the request below must choose the same set
        // for each version.
        val hasPermission = if (Build.VERSION.SDK_INT >= 33) {
            EasyPermission.build()
                .hasPermission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
        } else {
            EasyPermission.build()
                .hasPermission(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
        }
        if (hasPermission)
            defaultViewModeScan(context)
        else requestPermission(context)
    }

    private fun defaultViewModeScan(context: Activity) {
        val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(
            8191//指定要识别的条码类型
        ).setViewType(0).setErrorCheck(
            false
        ).create()
        ScanUtil.startScan(context, REQUEST_CODE_SCAN_ONE, options)
    }

    private fun requestPermission(context: Activity) {
        val er = EasyPermission.build().apply {
            mContext(context)
            mRequestCode(1002)
            mAlertInfo(
                PermissionAlertInfo(
                "需要申请摄像头权限目的",
                "**需要申请摄像头和图片选择的权限，以便您能够通过摄像头或从相册选择的图片扫描识别热水表上的二维码，使用热水")
            )
            setAutoOpenAppDetails(true)
            if (Build.VERSION.SDK_INT >= 33) {
                mPerms(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                mPerms(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }
            mResult(object :EasyPermissionResult(){
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    defaultViewModeScan(context)
                }
                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                    LogUtil.e("被拒权限:" + GsonUtil.toJson(permissions))
                    ToastUtil.forbid("权限被拒")
                    // A refusal closes the calling Activity after the toast, so scanning cannot
                    // continue from it.
                    context.finish()
                }
                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    // Opens the app details screen with this explanation whenever this callback
                    // fires.
                    easyPermission.openAppDetails("需要拍照和存储权限来使用此功能")
                    return true
                }
                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
        }
        er.requestPermission()
    }
}
