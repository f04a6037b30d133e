/*
 * Opens the PictureSelector camera or gallery from a bottom-sheet style choice and hands the
 * chosen media to the caller's OnResultCallbackListener. Both modes route the library's permission
 * checks through EasyPermission, asking for CAMERA plus the image-read permission that matches the
 * Android version. Both modes route compression through Luban. Captured photos go to
 * FileNameUtil.path_file_images. Compression results go back to the picker keyed by their source,
 * so each picked item ends up with a compressed path or null.
 */
package com.ky.libBase.utils.picSelector

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.fragment.app.Fragment
import com.ky.libBase.sys.FileNameUtil
import com.ky.libBase.utils.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import java.util.Locale

object PicSelectorUtil {
    /**
     * which selects the mode: 0 opens the camera, 1 opens the gallery, and any other value opens
     * nothing and never calls callBack. maxNum is used only by the gallery. info supplies the
     * alert text shown by EasyPermission.
     */
    fun bottomSelector(
        mContext: Context,
        which: Int,
        maxNum: Int = 1,
        info: PermissionAlertInfo,
        callBack: OnResultCallbackListener<LocalMedia>
    ) {
        val selector = PictureSelector.create(mContext)
        // The gallery branch shows three columns with a camera entry and full-screen preview. It
        // masks further items once maxNum are picked. It also returns an empty result rather than
        // nothing when the user confirms with no selection.
        when (which) {
            // 拍照
            0 -> selector
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(object : CompressFileEngine {
                    override fun onStartCompress(
                        context: Context?,
                        source: ArrayList<Uri>?,
                        call: OnKeyValueResultCallbackListener?
                    ) {
                        compressImage(context, source, call)
                    }
                })
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    // The requested permissions are replaced by a fixed CAMERA plus image-read
                    // set; permissionArray is only echoed back in the result.
                    override fun requestPermission(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?,
                        call: OnRequestPermissionListener?
                    ) {
                        requestPermissions(info, permissionArray, call)
                    }

                    // Ignores permissionArray and reports whether the fixed set is granted,
                    // keeping this check in step with what requestPermissions asks for.
                    override fun hasPermissions(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?
                    ): Boolean {
                        return checkPermission()
                    }
                })
                .setOutputCameraDir(FileNameUtil.path_file_images)
                .forResult(callBack)

            // 选照片
            1 -> selector
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(CoilEngine())
                .setImageSpanCount(3)
                .isDisplayCamera(true)
                .setMaxSelectNum(maxNum)
                .isPreviewFullScreenMode(true)
                .isEmptyResultReturn(true)
                .isMaxSelectEnabledMask(true)
                .setCompressEngine(object : CompressFileEngine {
                    override fun onStartCompress(
                        context: Context?,
                        source: ArrayList<Uri>?,
                        call: OnKeyValueResultCallbackListener?
                    ) {
                        compressImage(context, source, call)
                    }
                })
                .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                    override fun requestPermission(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?,
                        call: OnRequestPermissionListener?
                    ) {
                        requestPermissions(info, permissionArray, call)
                    }

                    override fun hasPermissions(
                        fragment: Fragment?,
                        permissionArray: Array<out String>?
                    ): Boolean {
                        return checkPermission()
                    }
                })
                .setOutputCameraDir(FileNameUtil.path_file_images)
                .forResult(callBack)

            else -> {}
        }
    }

    /**
     * Converts the picker's permission request into an EasyPermission request and reports the
     * outcome through call. A null call is tolerated by the safe calls, and the denial toast still
     * shows.
     */
    private fun requestPermissions(
        info: PermissionAlertInfo,
        permissionArray: Array<out String>?,
        call: OnRequestPermissionListener?
    ) {
        // Request code 1000 identifies this request in the result callbacks; auto-open lets the
        // library send the user to app settings.
        val permission = EasyPermission.build().mRequestCode(1000).mAlertInfo(info)
            .setAutoOpenAppDetails(true)
        // From Android 13 (TIRAMISU) image access needs READ_MEDIA_IMAGES; earlier versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission
                .mPerms(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
        } else {
            permission
                .mPerms(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
        }
        // The result listener must be attached before requestPermission runs, so that grant or
        // denial reaches the picker.
        permission.mResult(object : EasyPermissionResult() {
            override fun onPermissionsAccess(requestCode: Int) {
                super.onPermissionsAccess(requestCode)
                call?.onCall(permissionArray, true)
            }

            // On denial the picker is told false, so it does not open, and a forbid toast tells
            // the user.
            override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                super.onPermissionsDismiss(requestCode, permissions)
                call?.onCall(permissionArray, false)
                ToastUtil.forbid("权限被拒")
            }

            // Sends the user to the app details screen with an explanation and returns true to
            // mark the case as handled here.
            override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                permission.openAppDetails("需要拍照和存储权限来使用此功能")
                return true
            }
        })

        permission.requestPermission()
    }

    /**
     * Checks both permissions together, so having only one of them counts as not granted and leads
     * to requestPermissions.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            EasyPermission.build()
                .hasPermission(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            EasyPermission.build()
                .hasPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Compresses the picker's URIs with Luban and reports one result per source through call,
     * either the compressed path or null.
     */
    private fun compressImage(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreBy(100) sets Luban's size threshold in KB, so smaller images are left
        // uncompressed.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .filter(object : CompressionPredicate {
                // Null or empty paths and GIFs are excluded from compression. Lowercasing first
                // means "photo.GIF" is also skipped, which keeps animated GIFs intact.
                override fun apply(path: String?): Boolean {
                    return if (path.isNullOrEmpty()) {
                        false
                    } else {
                        !path.lowercase(Locale.getDefault()).endsWith(".gif")
                    }
                }
            })
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {

                }

                // The compressed file's absolute path is sent back under the original source key
                // so the picker can match it to its item.
                override fun onSuccess(source: String?, compressFile: File?) {
                    Log.i("Luban", "压缩成功,路径地址：${compressFile?.absolutePath}")
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                // On failure the source is reported with a null path, so the picker still gets a
                // callback for that item.
                override fun onError(source: String?, e: Throwable?) {
                    Log.e("Luban", "onError: ${e?.message}")
                    call?.onCallback(source, null)
                }
            })
            .launch()
    }
}
