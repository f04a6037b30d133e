/*
 * A centred single-button notice with a close icon. The message is taken from the Spanned value
 * when it is non-empty, otherwise from the plain string. The main button closes the dialog and
 * then calls the listener. The close icon only dismisses and never notifies the listener.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.text.Spanned
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.ky.libBase.R
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DialogXydCommon(
    context: Context,
    val content: String = "",
    val msgHtml:Spanned? = null,
    val btnText: String = "确定",
    val listener: ClickButtonListener? = null
) : CenterPopupView(context) {
    private val tvContent: AppCompatTextView by lazy { findViewById(R.id.tv_content) }
    private val btnGo: QMUIRoundButton by lazy { findViewById(R.id.btn_go) }
    private val ivDismiss: AppCompatImageView by lazy { findViewById(R.id.iv_dismiss) }

    override fun getImplLayoutId(): Int = R.layout.dialog_xyd_common
    override fun onCreate() {
        super.onCreate()
        btnGo.setChangeAlphaWhenPress(true)
        initListener()

        btnGo.text = btnText
        // With msgHtml = null or empty and content = "hi", the text is "hi"; a non-empty Spanned
        // wins.
        tvContent.text = msgHtml?.takeIf { it.isNotEmpty() } ?: content
    }

    private fun initListener() {
        btnGo.setOnClickListener {
            // Here the dialog is dismissed before the listener runs, the reverse of the order used
            // in the other dialogs.
            dismiss()
            listener?.go()
        }

        // The close icon dismisses without calling go, so callers cannot tell this apart from the
        // dialog simply closing.
        ivDismiss.setOnClickListener {
            dismiss()
        }
    }

    interface ClickButtonListener {
        fun go()
    }
}
