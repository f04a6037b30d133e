/*
 * Splash screen that reads the stored local-info and user records and decides between showing the
 * agreement dialogs and restoring a saved login before routing to "app/main". If the agreement was
 * accepted earlier, requestLogin runs. Otherwise the first agreement dialog opens, and declining
 * it leads to a second dialog. A logged-in user with status 1 has the token restored and the
 * children list fetched, merged with local children, saved, and then routes on. Every path ends by
 * routing to main and finishing, except refusing the second dialog, which exits the process.
 */
package com.elvefen.gb.acts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvefen.gb.databinding.ActSplashBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbChildren_
import com.ky.libBase.dbBox.DbLocalInfo
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.dialogs.Agreement2Dialog
import com.ky.libBase.dialogs.AgreementDialog
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.flowOf
import com.ky.libBase.utils.LogUtil
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.life
import com.xiaojinzi.component.impl.Router
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlin.system.exitProcess
import rxHttp.RxHttp
import rxhttp.wrapper.utils.GsonUtil

class SplashAct : BaseAct<ActSplashBinding>() {

    override fun getViewBinding(): ActSplashBinding {
        return ActSplashBinding.inflate(layoutInflater)
    }

    private var dbLocalInfo: DbLocalInfo? = null
    var user: DbUser? = null
    private var isCheckAgreement: Boolean = false

    override fun initView() {
        hideSystemBars()
        // With no stored record, a new one with agreement false is built, so the dialog shows; it
        // is only persisted later by saveLocalInfo.
        dbLocalInfo = ObjectBox.localInfoBox.query().build().findFirst()
        if (dbLocalInfo == null) {
            dbLocalInfo = DbLocalInfo()
            dbLocalInfo?.oneId = ""
            dbLocalInfo?.isAgreement = false
        }
        user = ObjectBox.userBox.query().build().findFirst()

        // After the fallback above dbLocalInfo is set, so this reduces to the stored agreement
        // flag.
        isCheckAgreement = dbLocalInfo != null && dbLocalInfo!!.isAgreement
        if (isCheckAgreement) {
            requestLogin()
        } else {
            showAgreementDialog()
        }
    }

    override fun initListener() {
        lifecycleScope.launch {
            // The collector runs only while the activity is at least STARTED; it is cancelled on
            // stop and relaunched on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    FEvent.flowOf(String::class.java).collect {
                        when (it) {
                            "get_token" -> {
                                // A "get_token" event marks the cached user as logged out, clears
                                // the app token and saves the user, so the next launch skips
                                // session restore.
                                user?.isLogin = false
                                BaseApp.setToken("")
                                ObjectBox.putUser(user)
                            }
                        }
                    }
                }

            }
        }
    }

    private fun showAgreementDialog() {
        val dialog = AgreementDialog(getMe())
        dialog.setOnCallBack(object : AgreementDialog.CallBack {
            // Agreeing stores the flag and goes straight to main; requestLogin is not called on
            // this path.
            override fun onAgree() {
                isCheckAgreement = true
                saveLocalInfo()
                Router.with(getMe()).hostAndPath("app/main").forward {
                    finish()
                }
            }

            // Declining the first dialog saves nothing and only opens the second dialog.
            override fun onDisagree() {
                isCheckAgreement = false
                showAgreement2Dialog()
            }
        })
        // Back press and outside touches are disabled, so the dialog closes only through one of
        // its two callbacks.
        XPopup.Builder(getMe())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    private fun showAgreement2Dialog() {
        val dialog = Agreement2Dialog(getMe())
        dialog.setOnCallBack(object : Agreement2Dialog.CallBack {
            override fun onAgree() {
                isCheckAgreement = true
                saveLocalInfo()
                Router.with(getMe()).hostAndPath("app/main").forward {
                    finish()
                }
            }

            // Declining the second dialog persists false, so the dialogs show again on the next
            // launch, then ends the process.
            override fun onDisagree() {
                isCheckAgreement = false
                saveLocalInfo()
                finish()
                exitProcess(0)
            }
        })
        XPopup.Builder(getMe())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Writes the current isCheckAgreement into the record and saves it; on first launch this is
     * what stores the new record.
     */
    private fun saveLocalInfo() {
        dbLocalInfo?.isAgreement = isCheckAgreement
        ObjectBox.putLocalInfo(dbLocalInfo)
    }

    private fun requestLogin() {
        // The session is restored only when a user exists, has status 1 and is flagged logged in;
        // any other case routes to main directly.
        if (user != null && user?.status == 1 && user!!.isLogin) {
            BaseApp.setToken(user?.token ?: "")
            BaseApp.vm.updateUser(user)
            showLoading()
            requestChildrenData(user)
        } else {
            goMain()
        }
    }

    private fun goMain() {
        Router.with(getMe()).hostAndPath("app/main").forward {
            finish()
        }
    }

    /**
     * Shared list that is cleared on every successful response before the new result is added.
     */
    private val listChildren = mutableListOf<DbChildren>()
    private fun requestChildrenData(currentUser: DbUser?) {
        RxHttp.get("informate/as/selectsByPhone")
            .setDomainToApiXueIfAbsent()
            .add("phone", currentUser?.phone)
            .toObservableResultByResp<List<DbChildren>>(typeOf<MutableList<DbChildren>?>().javaType)
            .life(this)
            .subscribe(object : MyObserver<ResponseBean<List<DbChildren>>>() {
                override fun onSuccess(data: ResponseBean<List<DbChildren>>) {
                    // Closes the loading shown in requestLogin.
                    dismissLoading()
                    listChildren.clear()
                    data.result?.let {
                        listChildren.addAll(it)
                    }
                    if (listChildren.isNotEmpty()) {
                        listChildren.forEach {
                            it.accountPhone = currentUser?.phone
                        }
                        // Local children stored under the same account phone, compared
                        // case-insensitively.
                        val listLocal = ObjectBox.boxChildren.query()
                            .equal(
                                DbChildren_.accountPhone,
                                currentUser?.phone ?: "",
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                            .build().find()
                        // Keep the locally stored tId and current flag of children already known
                        if (listLocal.isNotEmpty()) {
                            // Server children take tId and isCurrent from the local child with the
                            // same id. For example, if the server returns ids 5 and 7 and only 5
                            // is stored locally with isCurrent true, child 5 stays current and
                            // child 7 keeps its server values.
                            listChildren.forEach { child ->
                                for (local in listLocal) {
                                    if (child.id == local.id) {
                                        child.tId = local.tId
                                        child.isCurrent = local.isCurrent
                                        break
                                    }
                                }
                            }
                        } else {
                            // With no local children, the first server child becomes current.
                            listChildren[0].isCurrent = true
                        }
                        LogUtil.json(GsonUtil.toJson(listChildren))
                        ObjectBox.putChildren(listChildren)
                    } else {
                        LogUtil.e("没有孩子")
                    }
                    // Routing happens even when no children came back, and onFail also routes, so
                    // the splash never waits on the network.
                    goMain()
                }

                override fun onFail(msg: String) {
                    goMain()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
