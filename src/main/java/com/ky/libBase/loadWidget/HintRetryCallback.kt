/*
 * LoadSir callback that returns no layout id and builds its view in code: a centered vertical
 * LinearLayout holding an optional image and up to two centered text lines. Builder starts from
 * "", "" and 0 and passes its values straight to the constructor.
 */
package com.ky.libBase.loadWidget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.kingja.loadsir.callback.Callback
import com.ky.libBase.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * LoadSir 提示页 with image, title and subtitle ("暂无数据 / 点击刷新"), built in code. Tapping it
 * reloads through the LoadService's reload listener. Built with [Builder]; an empty text or a 0
 * image is left out.
 */
class HintRetryCallback(
    private val title: String,
    private val subTitle: String,
    @DrawableRes private val imgResId: Int,
) : Callback() {

    /**
     * 0 means no layout resource; onBuildView supplies the view.
     */
    override fun onCreateView(): Int = 0

    override fun onBuildView(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        // Children stack top to bottom as image, title, subtitle;
        // Builder().setTitle("暂无数据").build() gives a single title line.
        if (imgResId != 0) {
            layout.addView(AppCompatImageView(context).apply { setImageResource(imgResId) })
        }
        if (title.isNotEmpty()) {
            layout.addView(textView(context, title, 16f, R.color.color_666666))
        }
        if (subTitle.isNotEmpty()) {
            layout.addView(textView(context, subTitle, 14f, R.color.color_999999))
        }
        return layout
    }

    private fun textView(context: Context, text: String, sizeSp: Float, colorId: Int) =
        AppCompatTextView(context).apply {
            this.text = text
            // TextView.textSize is in sp, so 16f and 14f scale with the user's font setting.
            textSize = sizeSp
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, colorId))
            // 8dp of top padding, converted to pixels for the device density, separates each line
            // from the view above it.
            setPadding(0, QMUIDisplayHelper.dp2px(context, 8), 0, 0)
        }

    class Builder {
        private var title = ""
        private var subTitle = ""
        private var imgResId = 0

        fun setTitle(title: String) = apply { this.title = title }

        fun setSubTitle(subTitle: String) = apply { this.subTitle = subTitle }

        fun setHintImg(@DrawableRes imgResId: Int) = apply { this.imgResId = imgResId }

        fun build() = HintRetryCallback(title, subTitle, imgResId)
    }
}
