/*
 * Handles binding a phone number by sending a verification code to a typed number. Tapping the
 * captcha label checks the number, then starts a countdown on baseHandler and posts the code
 * request. The countdown disables the label, shows the seconds left each second and restores the
 * label text when it ends. If the request fails, all pending baseHandler callbacks are removed,
 * which stops the countdown and re-enables the label at once.
 */
package com.elvefen.gb.acts

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.RegexUtils
import com.elvefen.gb.databinding.ActBindPhoneBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxHttp.RxHttp

class BindPhoneAct : BaseAct<ActBindPhoneBinding>() {

    /**获取验证码倒计时*/
    var downTime = 60

    override fun getViewBinding(): ActBindPhoneBinding {
        return ActBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val topBarLayout = binding.bar.topBarLayout
        initTopBarLayout(topBarLayout, "账号安全")

        binding.btnBind.setChangeAlphaWhenPress(true)
    }

    override fun initListener() {
        binding.tvGetCaptcha.setOnClickListener {
            val phone = binding.etPhoneNum.text.toString().trim()
            // An invalid number returns before the countdown and request, so the label stays
            // enabled.
            if (RegexUtils.isMobileExact(phone).not()) {
                ToastUtil.warning("请输入正确的手机号")
                return@setOnClickListener
            }

            // The label is disabled before the request is sent, which blocks repeated taps while
            // it is pending.
            showCaptchaDownTime()
            requestCode()
        }

        binding.btnBind.setOnClickListener {

        }
    }

    private fun showCaptchaDownTime() {
        downTime = 60
        binding.tvGetCaptcha.isEnabled = false
        binding.tvGetCaptcha.text = downTime.toString()
        val runnable = object : Runnable {
            override fun run() {
                // Worked example: the label shows 60, then 59 to 1 at one-second ticks, and the
                // label text one second after 1, about 60 seconds in all.
                if (downTime > 1) {
                    downTime--
                    binding.tvGetCaptcha.text = downTime.toString()
                    baseHandler.postDelayed(this, 1000)
                } else {
                    binding.tvGetCaptcha.isEnabled = true
                    binding.tvGetCaptcha.text = ContextCompat.getString(me, com.ky.libBase.R.string.get_a_verification_code)
                }
            }
        }
        baseHandler.postDelayed(runnable, 1000)
    }

    private fun requestCode() {
        RxHttp.postJson("info/app/user/msgcode")
            .add("phone", binding.etPhoneNum.text.toString().trim())
            .toObservableResultByResp<Any?>(typeOf<Any?>().javaType)
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                }

                override fun onFail(msg: String) {
                    ToastUtil.error(msg)
                    // A null token removes every callback and message on baseHandler, including
                    // the queued countdown runnable.
                    baseHandler.removeCallbacksAndMessages(null)
                    binding.tvGetCaptcha.isEnabled = true
                    binding.tvGetCaptcha.text = ContextCompat.getString(me, com.ky.libBase.R.string.get_a_verification_code)
                }
            })
    }
}
