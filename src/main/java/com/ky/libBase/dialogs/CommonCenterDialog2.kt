/*
 * A centred confirm and cancel popup whose texts, callback and cancel-button visibility are chosen
 * by which secondary constructor is used. Each secondary constructor delegates to the primary one
 * first, so the property defaults are set before the constructor body overwrites them. Values left
 * unset keep their defaults, such as the default button labels. In onCreate the stored values are
 * copied into the lazily found views, and the cancel button is either wired or removed from the
 * layout.
 */
package com.ky.libBase.dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ky.libBase.R
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.lxj.xpopup.core.CenterPopupView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * description 通用的提示对话框。
 */
class CommonCenterDialog2(context: Context) : CenterPopupView(context) {

    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_title) }
    private val tvContent by lazy { findViewById<AppCompatTextView>(R.id.tv_content) }
    private val btnCancel by lazy { findViewById<QMUIRoundButton>(R.id.btn_cancel) }
    private val btnConfirm by lazy { findViewById<QMUIRoundButton>(R.id.btn_confirm) }

    /**
     * Defaults used when a constructor does not supply a value; the content-only constructor keeps
     * this title and both button labels.
     */
    private var mTitle: String = "温馨提示"
    private var mContent: String = ""

    /**
     * 显示确定、取消。
     */
    private var mBtnConfirmText: String = "同意"
    private var mBtnCancelText: String = "不同意"

    /**
     * 是否显示取消按钮。
     */
    private var isShowCancel: Boolean = true

    /**
     * 回调。
     */
    private var callBack: InterfaceConfirmAndCancel? = null

    /**
     * 最简单的模式、只显示内容。
     */
    constructor(
        context: Context,
        content: String,
        callBack: InterfaceConfirmAndCancel,
    ) : this(context) {

        // This runs after this(context) has finished, so it replaces the empty default content
        // rather than being reset by the initializer.
        content.run { this@CommonCenterDialog2.mContent = this }
        callBack.run { this@CommonCenterDialog2.callBack = this }
    }

    /**
     * 自定义 title+content。
     */
    constructor(
        context: Context,

        title: String,
        content: String,

        callBack: InterfaceConfirmAndCancel,
    ) : this(context) {
        // The title is replaced here, while the button labels and cancel visibility keep their
        // defaults.
        title.run { this@CommonCenterDialog2.mTitle = this }
        content.run { this@CommonCenterDialog2.mContent = this }
        callBack.run { this@CommonCenterDialog2.callBack = this }
    }


    /**
     * 自定义全部。
     */
    constructor(
        context: Context,

        title: String,
        content: String,

        btnConfirmText: String,
        btnCancelText: String,
        isShowCancel: Boolean,

        callBack: InterfaceConfirmAndCancel,
    ) : this(context) {
        title.run { this@CommonCenterDialog2.mTitle = this }
        content.run { this@CommonCenterDialog2.mContent = this }
        btnConfirmText.run { this@CommonCenterDialog2.mBtnConfirmText = this }
        btnCancelText.run { this@CommonCenterDialog2.mBtnCancelText = this }
        // Passing false hides the cancel button, leaving confirm as the only way to answer.
        isShowCancel.run { this@CommonCenterDialog2.isShowCancel = this }
        callBack.run { this@CommonCenterDialog2.callBack = this }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_common_center2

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
        tvTitle.text = this.mTitle
        tvContent.text = this.mContent

        btnCancel.text = this.mBtnCancelText
        btnConfirm.text = this.mBtnConfirmText

        // When hidden, the button is set to GONE so it takes no layout space, and it gets no click
        // listener.
        if (this.isShowCancel) {
            btnCancel.visibility = View.VISIBLE
            btnCancel.setOnClickListener {
                // callBack is a mutable property, so the call inside still uses a safe call after
                // the null check.
                if (callBack != null) {
                    callBack.run { this?.clickCancel() }
                }
                dismiss()
            }
        } else {
            btnCancel.visibility = View.GONE
        }
        // Confirm is always shown and always closes the dialog, with or without a callback.
        btnConfirm.setOnClickListener {
            if (callBack != null) {
                callBack.run { this?.clickConfirm() }
            }
            dismiss()
        }
    }
}
