/*
 * A centred popup that shows a title, a message and confirm and cancel buttons, all fixed when the
 * dialog is constructed. When the popup library calls onCreate, the layout from getImplLayoutId
 * has been inflated, so the lazily found views can be bound there. The message prefers the
 * spannable builder when it is non-empty, and each button notifies the optional listener and then
 * closes the dialog.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.appcompat.widget.AppCompatTextView
import com.ky.libBase.R
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * description 通用的提示对话框。
 */
class CommonCenterDialog(
    context: Context,
    title: String = "温馨提示",
    content: String = "",

    /**
     * 适用于显示html富文本信息，不为空时优先于 mContent 显示。
     */
    contentBuilder: SpannableStringBuilder? = null,

    /**
     * 显示确定、取消。
     */
    confirm: String = "确定",
    cancel: String = "取消",

    /**
     * 回调。
     */
    listener: InterfaceConfirmAndCancel? = null,
) : CenterPopupView(context) {
    val mTitle = title
    val mContent = content
    val mContent2 = contentBuilder
    val mBtnConfirmText = confirm
    val mBtnCancelText = cancel
    val callBack = listener

    /**
     * These lookups run on first access, so they must not be touched before the layout exists,
     * which is in or after onCreate.
     */
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val tvContent by lazy { findViewById<AppCompatTextView>(R.id.tv_content) }
    private val btnCancel by lazy { findViewById<QMUIRoundButton>(R.id.btn_cancel) }
    private val btnConfirm by lazy { findViewById<QMUIRoundButton>(R.id.btn_confirm) }

    override fun getImplLayoutId(): Int = R.layout.dialog_common_center

    override fun onCreate() {
        super.onCreate()

        /**
         * 圆角按钮默认特色，点击会自动有半透明效果。
         */
        this.btnCancel.setChangeAlphaWhenPress(true)
        this.btnConfirm.setChangeAlphaWhenPress(true)

        /**
         * 数据绑定。
         */
        tvTitle.text = mTitle
        // A null or empty builder falls back to the plain string: with contentBuilder = null and
        // content = "abc", the text is "abc".
        tvContent.text = (mContent2?.takeIf { it.isNotEmpty() }) ?: mContent
        btnCancel.text = mBtnCancelText
        btnConfirm.text = mBtnConfirmText

        /**
         * 监听。
         */
        btnCancel.setOnClickListener {
            // The listener is called before dismissing, and a null listener just closes the
            // dialog.
            this.callBack?.clickCancel()
            dismiss()
        }
        btnConfirm.setOnClickListener {
            this.callBack?.clickConfirm()
            dismiss()
        }
    }
}
