/*
 * Shows a centered consent popup that greets the user by app name and asks them to accept the user
 * service agreement and privacy policy before continuing. onCreate fills the text through
 * generateSp, which turns each bracketed document title into a tappable span that routes to the
 * common web page with a title and URL. Agree and Disagree report to the CallBack set through
 * setOnCallBack and then close the popup. The callback should be set before a button is tapped,
 * because with none set a tap only dismisses.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import com.ky.libBase.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import com.xiaojinzi.component.impl.Router

class AgreementDialog(context: Context) : CenterPopupView(context) {
    /**
     * The three views are looked up lazily on first use, which happens in onCreate once the layout
     * from getImplLayoutId is present.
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

        /**
         * 必须采用这种方式才能响应QMUITouchableSpan方法
         */
        tvContent.setMovementMethodDefault()
        // trimIndent strips the shared leading indentation of the raw string, so the spaces from
        // the source layout do not appear in the dialog.
        tvContent.text = generateSp(
            context, """
            欢迎使用${ContextCompat.getString(context, R.string.app_name)}

            我们依据相关法律制定了《用户服务协议》《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。
            我们将严格按照上述协议为您提供服务，保护您的信息安全。
        """.trimIndent()
        )

        // Each button reports its choice before dismissing; a null callBack is skipped by the safe
        // call.
        btnAgree.setOnClickListener {
            callBack?.onAgree()
            dismiss()
        }
        btnDisagree.setOnClickListener {
            callBack?.onDisagree()
            dismiss()
        }
    }

    /**
     * 需要定制点击变色就采用这种方式实现
     */
    private fun generateSp(context: Context, text: String): SpannableString {
        // Both titles are matched with their 《》 brackets, so the brackets become part of the
        // tappable region.
        val userText = "《用户服务协议》"
        val privateText = "《隐私政策》"
        val sp = SpannableString(text)
        // The search restarts from the end of each match, so every non-overlapping occurrence gets
        // its own span, and the loop ends when indexOf returns -1; with one occurrence of the
        // title the body runs exactly once.
        var start = text.indexOf(userText, 0)
        while (start > -1) {
            val end = start + userText.length

            // A new span object is made for each match because a span instance can be attached to
            // only one range of a Spannable.
            val clickSpan = object : QMUITouchableSpan(
                ContextCompat.getColor(context, R.color.color_518BFF),
                ContextCompat.getColor(context, R.color.color_518BFF),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white)
            ) {
                override fun onSpanClick(widget: View) {
                    // Tapping navigates through the Router to the "base/commonWeb" path, passing
                    // the page title and the URL to load.
                    Router.with().hostAndPath("base/commonWeb")
                        .putString("title", "用户服务协议")
                        .putString("web_url", "http://docs.example/agreement.html")
                        .forward()
                }
            }
            sp.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start = text.indexOf(userText, end)
        }

        // The privacy title is handled the same way, in a second pass over the unchanged text.
        start = text.indexOf(privateText, 0)
        while (start > -1) {
            val end = start + privateText.length

            val clickSpan = object : QMUITouchableSpan(
                ContextCompat.getColor(context, R.color.color_518BFF),
                ContextCompat.getColor(context, R.color.color_518BFF),
                ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white)
            ) {
                override fun onSpanClick(widget: View) {
                    Router.with().hostAndPath("base/commonWeb")
                        .putString("title", "隐私政策")
                        .putString("web_url", "http://docs.example/private.html")
                        .forward()
                }
            }
            sp.setSpan(clickSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            start = text.indexOf(privateText, end)
        }


        return sp
    }


    /**
     * Stays null until setOnCallBack is called.
     */
    private var callBack: CallBack? = null

    fun setOnCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    interface CallBack {
        fun onAgree()
        fun onDisagree()
    }
}
