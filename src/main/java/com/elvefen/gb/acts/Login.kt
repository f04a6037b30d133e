/*
 * Runs a phone-and-captcha sign-in screen. The user agrees to the terms, requests a code with a
 * 60-second resend countdown, then submits the phone number and code. A successful login merges
 * the response with the stored user, saves it through ObjectBox and hands the token to BaseApp.
 * The children for that phone are then fetched, merged with the stored children and saved, and the
 * screen finishes with RESULT_OK whether or not that fetch succeeds. The countdown and the code
 * request share baseHandler, so a failed request also cancels the countdown.
 */
package com.elvefen.gb.acts

import android.view.View
import androidx.core.content.ContextCompat
import coil3.load
import com.blankj.utilcode.util.RegexUtils
import com.elvefen.gb.bean.UserInfo
import com.elvefen.gb.databinding.ActLoginBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbChildren_
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.dialogs.AgreementDialog
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.xiaojinzi.component.impl.Router
import io.objectbox.query.QueryBuilder
import rxHttp.RxHttp
import rxhttp.wrapper.utils.GsonUtil

/**
 * Des:登陆
 */
class Login : BaseAct<ActLoginBinding>() {
    /**
     * Starts false, so initView opens the agreement dialog. ivCheck toggles it and the dialog's
     * agree callback sets it true; btnLogin refuses to continue while it is false.
     */
    private var isCheckAgreement = false //阅读并同意协议
    /**
     * Reused by each children fetch, which clears it before copying the response in.
     */
    private val listChildren = arrayListOf<DbChildren>() //孩子信息
    override fun getViewBinding() = ActLoginBinding.inflate(layoutInflater)


    override fun initView() {
        updateLightBars(false)
        binding.apply {
            btnOneClickLogin.setChangeAlphaWhenPress(true)
            btnCaptchaLogin.setChangeAlphaWhenPress(true)
            btnLogin.setChangeAlphaWhenPress(true)
            btnTipOneClickLogin.setChangeAlphaWhenPress(true)

            tvPhone.text = "138 **** 0000"
            tvTip.text = "中国移动提供认证服务"

            // On first setup the flag is still false, so this shows the unchecked icon.
            ivCheck.load(if (isCheckAgreement) R.mipmap.ic_checked else R.mipmap.ic_unchecked)


            if (!isCheckAgreement) {
                showAgreementDialog()
            }

            // Only the captcha form is visible at start; the one-click layout and the button that
            // switches to it are hidden.
            layoutOneClickLogin.visibility = View.GONE
            btnTipOneClickLogin.visibility = View.GONE
            layoutCaptchaLogin.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        binding.apply {
            btnOneClickLogin.setOnClickListener {
                ToastUtil.info("一键登录按钮")
            }

            btnCaptchaLogin.setOnClickListener {
                layoutOneClickLogin.visibility = View.GONE
                layoutCaptchaLogin.visibility = View.VISIBLE
            }

            // The phone number is checked before anything else, so an invalid number neither
            // disables the button nor sends a request. The countdown starts before the request, so
            // the button is disabled at once.
            tvGetCaptcha.setOnClickListener {
                if (!RegexUtils.isMobileExact(etPhoneNum.text.toString().trim())) {
                    ToastUtil.warning("请输入正确的手机号")
                    return@setOnClickListener
                }
                showCaptchaDownTime()
                requestCode()
            }

            // The checks run in order: phone, then captcha, then agreement. The first one that
            // fails shows its warning and stops, so each tap shows at most one warning.
            btnLogin.setOnClickListener {
                if (!RegexUtils.isMobileExact(etPhoneNum.text.toString().trim())) {
                    ToastUtil.warning("请输入正确的手机号")
                    return@setOnClickListener
                }
                if (etCaptcha.text.toString().isEmpty()) {
                    ToastUtil.warning("请输入验证码")
                    return@setOnClickListener
                }
                if (!isCheckAgreement) {
                    ToastUtil.warning("请仔细阅读并同意《用户服务协议》和《隐私政策》")
                    return@setOnClickListener
                }
                login()
            }
            btnTipOneClickLogin.setOnClickListener {
                layoutOneClickLogin.visibility = View.VISIBLE
                layoutCaptchaLogin.visibility = View.GONE
            }

            layoutWechat.setOnClickListener {
                Router.with(me)
                    .hostAndPath("app/bindPhone")
                    .forward()
            }

            // Flips the flag and reloads the icon from the new value.
            ivCheck.setOnClickListener {
                isCheckAgreement = !isCheckAgreement
                ivCheck.load(if (isCheckAgreement) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
            }

            tvUserAgreement.setOnClickListener {
                Router.with()
                    .hostAndPath("base/commonWeb")
                    .putString("title", "用户服务协议")
                    .putString("web_url", "http://doc.app.example/agreement.html")
                    .forward()
            }

            tvPrivacyPolicy.setOnClickListener {
                Router.with()
                    .hostAndPath("base/commonWeb")
                    .putString("title", "隐私政策")
                    .putString("web_url", "http://doc.app.example/private.html")
                    .forward()
            }
        }
    }

    /**
     * 是否同意阅读协议弹窗
     */
    private fun showAgreementDialog() {
        val dialog = AgreementDialog(me)
        // onDisagree does nothing, so the flag stays false and login stays blocked until the box
        // is checked.
        dialog.setOnCallBack(object : AgreementDialog.CallBack {
            override fun onAgree() {
                isCheckAgreement = true
                binding.ivCheck.load(if (isCheckAgreement) R.mipmap.ic_checked else R.mipmap.ic_unchecked)
            }

            override fun onDisagree() {}
        })
        // Neither the back key nor a tap outside the dialog dismisses it.
        XPopup.Builder(me)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    /**
     * Seconds left before the get-code button is enabled again.
     */
    var downTime = 60

    private fun showCaptchaDownTime() {
        // Resetting here makes each countdown start from 60.
        downTime = 60
        binding.tvGetCaptcha.isEnabled = false
        binding.tvGetCaptcha.text = downTime.toString()
        // Each tick counts down and reposts itself one second later. Starting at 60, the label
        // shows 59 down to 1 over 59 ticks. The 60th tick, with downTime at 1, re-enables the
        // button and restores its text.
        baseHandler.postDelayed(object : java.lang.Runnable {
            override fun run() {
                if (downTime > 1) {
                    downTime--
                    binding.tvGetCaptcha.text = downTime.toString()
                    baseHandler.postDelayed(this, 1000)
                } else {
                    binding.tvGetCaptcha.isEnabled = true
                    binding.tvGetCaptcha.text = ContextCompat.getString(me, R.string.get_a_verification_code)
                }
            }
        }, 1000)
    }

    private fun requestCode() {
        showLoading()
        RxHttp.postJson("info/app/user/msgcode")
            .add("phone", binding.etPhoneNum.text.toString().trim())
            .toObservableResultByResp<Any>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any>>() {
                // Nothing runs here; the countdown keeps going and onFinish dismisses the loading
                // view.
                override fun onSuccess(data: ResponseBean<Any>) {
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                    // Removes every pending callback and message on baseHandler, the countdown
                    // included, before restoring the button.
                    baseHandler.removeCallbacksAndMessages(null)
                    binding.tvGetCaptcha.isEnabled = true
                    binding.tvGetCaptcha.text = ContextCompat.getString(me, R.string.get_a_verification_code)
                }
                // The loading view is dismissed here, not in onSuccess or onFail.
                override fun onFinish() {
                    super.onFinish()
                    dismissLoading()
                }
            })
    }

    private fun login() {
        showLoading()
        RxHttp.postJson("info/app/user/phoneLogin")
            .add("phone", binding.etPhoneNum.text.toString().trim())
            .add("captcha", binding.etCaptcha.text.toString())
            .toObservableResultByResp<UserInfo>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<UserInfo>>() {
                override fun onSuccess(data: ResponseBean<UserInfo>) {
                    // If the data or the user is missing, the flow ends with loading dismissed and
                    // nothing stored.
                    if (data.data == null || data.data?.user == null) {
                        dismissLoading()
                        ToastUtil.error("未查询到用户信息")
                        return
                    }
                    // If a user is already stored, its tId is copied onto the new user object.
                    val user = ObjectBox.userBox.query().build().findFirst()
                    // Both tokens come from the top level of the response and are copied onto the
                    // user before it is saved.
                    data.data?.user?.token = data.data?.token
                    data.data?.user?.kyToken = data.data?.kyToken
                    if (user != null) {
                        data.data?.user?.tId = user.tId
                    }
                    // A status of 0 stops here, before the user is stored, the token is set or
                    // children are fetched.
                    if (data.data?.user?.status == 0) {
                        dismissLoading()
                        ToastUtil.error("该账号已被禁用")
                        return
                    }
                    // isLogin is set before putUser so the saved record carries it.
                    data.data?.user?.isLogin = true
                    ObjectBox.putUser(data.data?.user)
                    // A null token is passed on as an empty string.
                    BaseApp.setToken(data.data?.token ?: "")
                    // Loading stays visible here; requestChildrenData dismisses it.
                    requestChildrenData(data.data?.user)
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }

    /**
     * Called after the user is saved. It tags the fetched children with the account phone, merges
     * them with the stored children and saves them, then ends the screen.
     */
    fun requestChildrenData(dbUser: DbUser?) {
        RxHttp.get("informate/as/selectsByPhone")
            .setDomainToApiXueIfAbsent()
            .add("phone", dbUser?.phone)
            .toObservableResultByResp<List<DbChildren>>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<List<DbChildren>>>() {
                override fun onSuccess(data: ResponseBean<List<DbChildren>>) {
                    dismissLoading()
                    listChildren.clear()
                    // A null result leaves the list empty, which takes the else branch but still
                    // finishes.
                    data.result?.let { listChildren.addAll(it) }
                    if (listChildren.isNotEmpty()) {
                        for (children in listChildren) {
                            children.accountPhone = dbUser?.phone
                        }
                        // Looks up stored children whose accountPhone matches ignoring case; a
                        // null phone is queried as "".
                        val list = ObjectBox.boxChildren.query()
                            .equal(
                                DbChildren_.accountPhone,
                                dbUser?.phone ?: "",
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                            .build()
                            .find()
                        // Each fetched child takes the tId of the first stored child with the same
                        // id. A child with no match keeps the tId parsed from the response.
                        if (list.isNotEmpty()) {
                            for (children in listChildren) {
                                for (children1 in list) {
                                    if (children.id == children1.id) {
                                        children.tId = children1.tId
                                        break
                                    }
                                }
                            }
                        }
                        // The first child in response order is marked current; the others keep the
                        // isCurrent they were parsed with.
                        listChildren[0].isCurrent = true
                        LogUtil.json(GsonUtil.toJson(listChildren))
                        ObjectBox.putChildren(listChildren)
                    } else {
                        LogUtil.e("没有孩子")
                    }
                    // Reached both with and without children.
                    setResult(RESULT_OK)
                    finish()
                }

                // A failure still finishes with RESULT_OK; the user and token saved during login
                // stay stored and no children are written.
                override fun onFail(msg: String) {
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

}
