/*
 * Holds the app's shared session state (logged-in user, children, current child, student config,
 * per-child Ky data and local info) and publishes most of it through StateFlows that screens can
 * observe. It also uploads a batch of images to Qiniu. upload caches a token, or fetches one
 * through getUploadToken. uploadCheckImageData then starts a put for each pending image, 500 ms
 * apart. Each completion handler marks its image and fires the caller's callback once every image
 * is marked. The upload path shares token, images, inFlight and tokenCount across these calls and
 * their asynchronous completions.
 */
package com.ky.libBase.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ky.libBase.bean.ChildKyBean
import com.ky.libBase.bean.QiniuToken
import com.ky.libBase.bean.UpImageInfo
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbLocalInfo
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.sealeds.LoadingState
import com.ky.libBase.utils.LogUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCancellationSignal
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxHttp.RxHttp
import rxhttp.toAwait
import rxhttp.tryAwait

class BaseViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * Starts as dismissed; showLoading simply overwrites the value, and a StateFlow emits nothing
     * when the new value equals the current one.
     */
    private val _flowLoading =
        MutableStateFlow<LoadingState>(LoadingState.DismissLoading) // 默认隐藏
    val flowLoading: StateFlow<LoadingState> = _flowLoading
    fun showLoading(loadState: LoadingState) {
        _flowLoading.value = loadState
    }

    /**
     * Plain field: setDbUser changes it without publishing, so only updateUser reaches observers
     * of userFlow.
     */
    @JvmField var dbUser: DbUser? = null     // 当前登陆用户
    fun getDbUser() = dbUser
    fun setDbUser(dbUser: DbUser?) {
        this.dbUser = dbUser
    }
    /**
     * Seeded at construction, when dbUser is still null.
     */
    private val _userFlow = MutableStateFlow(dbUser)
    val userFlow: StateFlow<DbUser?> = _userFlow
    /**
     * A non-null user whose isLogin is false counts as a logout. It clears the user, both children
     * collections, both current-child values and their flows, and then publishes null.
     */
    fun updateUser(user: DbUser?) {
        if (user != null && user.isLogin) {
            dbUser = user
        } else {
            dbUser = null
            dbChildren = null
            dbChildrenList.clear()
            _flowCurrentChild.value = null
            currentChildKy = null
            listChildrenKy.clear()
            _flowChildKy.value = null
        }
        _userFlow.value = dbUser
    }

    var dbChildren: DbChildren? = null     // 当前孩子
    private val _flowCurrentChild = MutableStateFlow(dbChildren)
    val flowCurrentChild: StateFlow<DbChildren?> = _flowCurrentChild
    var dbChildrenList: MutableList<DbChildren> = mutableListOf()
    /**
     * A non-null list replaces dbChildrenList and picks the first entry with isCurrent, or null if
     * none is marked. A null argument clears the list and the current child.
     */
    fun updateCurrentChild(dbChildren: List<DbChildren>?) {
        if (dbChildren != null) {
            dbChildrenList.clear()
            dbChildrenList.addAll(dbChildren)
            val currentChild = dbChildren.firstOrNull { it.isCurrent }
            dbChildren.let {
                this.dbChildren = currentChild
                _flowCurrentChild.value = currentChild
            }
        } else {
            _flowCurrentChild.value = null
            this.dbChildren = null
            dbChildrenList.clear()
        }
    }

    private val _flowStuConfig = MutableStateFlow<DbStuConfig?>(null)   // 配置记录
    val flowStuConfig: StateFlow<DbStuConfig?> = _flowStuConfig
    fun updateStuConfig(dbStuConfig: DbStuConfig?) {
        _flowStuConfig.value = dbStuConfig
    }

    var currentChildKy: ChildKyBean? = null     // 当前 孩子 口语资料
    private val _flowChildKy = MutableStateFlow(currentChildKy)
    val flowChildKy: StateFlow<ChildKyBean?> = _flowChildKy
    val listChildrenKy: MutableList<ChildKyBean> = mutableListOf()    // 当前登陆用户 关联的 孩子 口语资料
    /**
     * The current entry is the first with isCurrent. For example, in a list of three where only
     * the second is marked, the second is published. An empty list publishes null.
     */
    fun updateChildKy(list: List<ChildKyBean>) {
        listChildrenKy.clear()
        listChildrenKy.addAll(list)

        val currentChild = listChildrenKy.firstOrNull { it.isCurrent }
        currentChild.let {
            currentChildKy = it
            _flowChildKy.value = it
        }
    }

    private var dbLocal: DbLocalInfo? = null     // 本地 存取 数据
    fun getDbLocal() = dbLocal
    fun setDbLocal(dbLocal: DbLocalInfo?) {
        this.dbLocal = dbLocal
    }

    /**
     * Same effect as setDbLocal.
     */
    fun updateLocalInfo(dbLocalInfo: DbLocalInfo?) {
        this.dbLocal = dbLocalInfo
    }

    // 上传图片到 七牛
    private var uploadManager: UploadManager? = null
    /**
     * Read by every put's cancellation signal each time the SDK polls it.
     */
    var isCancel = false
    /**
     * Kept between upload calls; an empty value means a token must be fetched first.
     */
    private var token = ""
    private val images = mutableListOf<UpImageInfo>()
    /**
     * Holds images handed to put whose completion has not arrived yet, so a rerun after a token
     * refresh does not start them twice.
     */
    private val inFlight = mutableSetOf<UpImageInfo>()
    /**
     * Counts token refetches triggered by status -5 within one upload call.
     */
    private var tokenCount = 0
    suspend fun upload(
        images: MutableList<UpImageInfo>,
        callback: (List<UpImageInfo>?) -> Unit,
    ) {

        // The manager is created once with a default configuration and reused afterwards.
        uploadManager ?: let {
            val configuration = Configuration.Builder().build()
            uploadManager = UploadManager(configuration)
        }
        tokenCount = 0
        // The entries themselves are the caller's objects, so isUpload and imgUrl set later are
        // visible in the caller's list.
        this.images.clear()
        this.images.addAll(images)
        if (token.isEmpty()) {
            getUploadToken(callback)
        } else {
            uploadCheckImageData(callback)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun getUploadToken(callback: (List<UpImageInfo>?) -> Unit) {
        val getToken = RxHttp.postJson("https://app.service.example/qiniu/getUploadToken")
            .addAll(mutableMapOf<String, String>())
            .toAwait(ResultForResponseParser<QiniuToken?>(typeOf<QiniuToken?>().javaType)).tryAwait()
        // A failed request or a missing token leaves token empty, and the caller then receives
        // null.
        token = getToken?.result?.uploadToken ?: ""
        LogUtil.sysPrintln("qiniu token -> ${if (token.isEmpty()) "empty" else "obtained"}")

        if (token.isEmpty()) {
            callback.invoke(null)
        } else {
            uploadCheckImageData(callback)
        }
    }

    /**
     * An empty batch reports null at once. Otherwise puts start one by one; their results arrive
     * later through the completion handlers.
     */
    private suspend fun uploadCheckImageData(callback: (List<UpImageInfo>?) -> Unit) {
        if (images.isEmpty()) {
            callback.invoke(null)
            return
        } else {
            for (upImageInfo in images) {
                // Images already marked, or still uploading, are skipped, so a run after a token
                // refresh resends only the pending ones.
                if (!upImageInfo.isUpload && upImageInfo !in inFlight) {
                    inFlight.add(upImageInfo)
                    uploadImageToQiNiu(upImageInfo, callback)
                    delay(500)
                }
            }
        }
    }

    private fun uploadImageToQiNiu(
        image: UpImageInfo,
        callback: (List<UpImageInfo>?) -> Unit,
    ) {
        uploadManager?.put(image.checkLocalImg, image.checkImgFileName, token,
            object : UpCompletionHandler {
                override fun complete(
                    key: String?, info: ResponseInfo?, response: JSONObject?,
                ) {
                    // Removed before the outcome is judged, so a retry pass can start this image
                    // again.
                    inFlight.remove(image)
                    if (info?.isOK == true) {
                        image.isUpload = true
                        image.imgUrl = "http://img.service.example/$key"
                    } else {
                        LogUtil.d(
                            """
                            上传到七牛云获取图片地址_uploadImageToQiNiu_失败了
                            $key
                            $info
                            $response
                        """.trimIndent()
                        )
                        // Status -5 leaves the image unmarked and refetches the token, whose
                        // follow-up pass resends it; this happens at most three times, as
                        // tokenCount goes 0→1→2→3. Any other failure, or a fourth -5, marks the
                        // image as done without setting imgUrl, so the batch can still finish.
                        if (info?.statusCode == -5) {
                            if (tokenCount < 3) {
                                image.isUpload = false
                                tokenCount++
                                viewModelScope.launch { getUploadToken(callback) }
                            } else {
                                image.isUpload = true
                            }
                        } else {
                            image.isUpload = true
                        }
                    }
                    // Fires only once no image is left unmarked. With two images, the first
                    // completion finds the second unmarked and does nothing; the second completion
                    // then passes the whole list.
                    if (images.all { it.isUpload }) {
                        LogUtil.i("全部上传成功，执行回调")
                        callback.invoke(images)
                    }
                }
            }, UploadOptions(null, null, false, object : UpProgressHandler {
                // Progress is only logged and does not affect the result.
                override fun progress(key: String?, percent: Double) {
                    LogUtil.sysPrintln("七牛云上传：key -> $key  percent -> $percent")
                }
            }, object : UpCancellationSignal {
                override fun isCancelled(): Boolean {
                    return isCancel
                }
            })
        )
    }
}
