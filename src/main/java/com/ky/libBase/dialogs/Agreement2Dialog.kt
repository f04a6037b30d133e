/*
 * Shows a centered popup asking the user to accept the service agreement and privacy policy before
 * continuing. onCreate labels both buttons and fills the content view with text from generateSp,
 * which makes every occurrence of the two bracketed titles a clickable span that routes to the
 * common web page with a title and address. Each button first notifies the CallBack registered
 * through setOnCallBack, if any, then dismisses the popup, so the callback must be set before the
 * user taps.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import com.ky.libBase.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.xiaojinzi.component.impl.Call
import com.xiaojinzi.component.impl.Router

class Agreement2Dialog(context: Context) : CenterPopupView(context) {
    private var callBack: CallBack? = null
    /**
     * These views are resolved lazily on first use, and onCreate is where they are first touched.
     */
    private val tvContent by lazy { findViewById<QMUISpanTouchFixTextView>(R.id.tv_content) }
    private val btnAgree by lazy { findViewById<QMUIRoundButton>(R.id.btn_agree) }
    private val btnDisagree by lazy { findViewById<QMUIRoundButton>(R.id.btn_disagree) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_agreement
    }

    override fun onCreate() {
        super.onCreate()
        btnAgree.setChangeAlphaWhenPress(true)
        btnDisagree.setChangeAlphaWhenPress(true)

        btnAgree.text = "同意并继续"
        btnDisagree.text = "不同意并退出应用"


        // Set before the text is assigned so the touchable spans built below can react to taps.
        tvContent.setMovementMethodDefault()
        tvContent.text =
            generateSp(
                context,
                "我们将严格按照《用户服务协议》和《隐私政策》向您提供服务并保护您的个人信息，\n若您仍不同意《用户服务协议》和《隐私政策》，将影响您使用该软件。"
            )


        // With no callback registered, a tap only dismisses the popup.
        btnAgree.setOnClickListener {
            if (callBack != null) {
                callBack?.onAgree()
            }
            dismiss()
        }
        btnDisagree.setOnClickListener {
            if (callBack != null) {
                callBack?.onDisagree()
            }
            dismiss()
        }
    }

    /**
     * Scans the text in two passes, one per title, and marks every match, so a title repeated in
     * the message is clickable each time; text with neither title comes back with no spans.
     */
    private fun generateSp(context: Context, text: String): SpannableString {
        val sp = SpannableString(text)
        var findAgreementContentCurrent = 0
        while (true) {
            //用户服务协议
            val indexAgreementTitle = text.indexOf("《用户服务协议》", findAgreementContentCurrent)
            if (indexAgreementTitle > -1) {
                // 8 is the length of the agreement title with its brackets; in the dialog text the
                // first match starts at 7, so the span covers 7 up to 15 and the next search
                // begins at 15.
                findAgreementContentCurrent = indexAgreementTitle + 8
                val span = object : QMUITouchableSpan(
                    ContextCompat.getColor(context, R.color.color_518BFF),
                    ContextCompat.getColor(context, R.color.color_518BFF),
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                ) {
                    override fun onSpanClick(widget: View) {
                        Router.with()
                            .hostAndPath("base/commonWeb")
                            .putString("title", "用户服务协议")
                            .putString("web_url", "http://doc.app.example/agreement.html")
                            .forward()
                    }
                }
                sp.setSpan(
                    span,
                    indexAgreementTitle,
                    findAgreementContentCurrent,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }
        // Restarts from the beginning so privacy titles are found anywhere in the text, not only
        // after the last agreement match.
        findAgreementContentCurrent = 0
        while (true) {
            //隐私政策
            val indexPrivacyTitle = text.indexOf("《隐私政策》", findAgreementContentCurrent)
            if (indexPrivacyTitle > -1) {
                // 6 is the length of the privacy title with its brackets, giving both the
                // exclusive end of the span and the next search start.
                findAgreementContentCurrent = indexPrivacyTitle + 6
                val span = object : QMUITouchableSpan(
                    ContextCompat.getColor(context, R.color.color_518BFF),
                    ContextCompat.getColor(context, R.color.color_518BFF),
                    ContextCompat.getColor(context, R.color.white),
                    ContextCompat.getColor(context, R.color.white)
                ) {
                    override fun onSpanClick(widget: View) {
                        Router.with()
                            .hostAndPath("base/commonWeb")
                            .putString("title", "隐私政策")
                            .putString("web_url", "http://doc.app.example/private.html")
                            .forward()
                    }
                }
                sp.setSpan(
                    span,
                    indexPrivacyTitle,
                    findAgreementContentCurrent,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                break
            }
        }
        return sp
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    interface CallBack {
        fun onAgree()
        fun onDisagree()
    }


}
