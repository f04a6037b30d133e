/*
 * Measures itself and its children as a square whose side is the width the parent offers, whatever
 * height is offered.
 */
package com.ky.libBase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MySquareFrameLayout: FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Default sizes are set first so that measuredWidth holds the offered width, which is 0 under
     * UNSPECIFIED. That width then goes in as an EXACTLY spec for both axes, so width EXACTLY 300
     * with height AT_MOST 800 ends up 300 by 300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec)
        )
        val childWidthSize: Int = measuredWidth
        val childHeightSize: Int = measuredHeight
        // 高度和宽度一样
        val childWidthMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY)
        super.onMeasure(childWidthMeasureSpec, childWidthMeasureSpec)
    }
}
