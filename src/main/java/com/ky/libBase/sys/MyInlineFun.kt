/*
 * Kotlin extension helpers for views: a counting number animation on a TextView, EditText text
 * access and change callbacks, visibility toggles, and small numeric checks on strings and ints.
 */
package com.ky.libBase.sys

import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import java.math.BigDecimal

/**
 * @param duration 数字动效时间
 */
fun TextView.startNumberDanceAnimation(number: Number, duration: Long = 1500L) {
    // Zero, negative values and NaN are shown as they are without animating, because the negated
    // comparison is also true for NaN.
    if (!(number.toFloat() > 0f)) {
        text = number.toString()
    } else {
        val tempNumber = ValueAnimator.ofFloat(0f, number.toFloat()).setDuration(duration)
        // Uses two decimals only when number is a Float, otherwise none; for example, Int 250
        // counts up from "0" to "250", with each frame rounded.
        val valueForm = "%1\$01." + (if (number is Float) 2 else 0) + "f"
        tempNumber.interpolator = AccelerateInterpolator()
        tempNumber.addUpdateListener { animation ->
            val tempValue = String.format(valueForm, animation.animatedValue)
            text = tempValue
        }
        tempNumber.start()
    }
}

/**
 * 该方法不判断edit是否为空,因为有时候需要判断不等空
 */
fun EditText.getTextStr(): String {
    return this.text.toString()
}

/**
 * 根据条件判断 是否gone
 */
fun View.gone(isGone: Boolean) {
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * 根据条件判断 不可见 false时,不可见
 */
fun View.visible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * 转换成绝对数字
 */
fun String?.abs(): String {
    return if (this.isNullOrEmpty()) {
        "0"
    } else {
        // BigDecimal throws NumberFormatException on non-numeric text; "-3.50" gives "3.50" and
        // keeps its scale.
        BigDecimal(this).abs().toString()
    }
}

/**
 * 目标指定数字 是否在 a b 之间 默认包括a b 数值本身
 */
fun Int.isInRange(a: Int, b: Int, includeEndpoints: Boolean = true): Boolean {
    return if (includeEndpoints) {
        a <= this && this <= b
    } else {
        a < this && this < b
    }
}

fun AppCompatEditText.onTextChanged(listener: (String) -> Unit) {
    // 实现对目标EditText监听方法
    // 建立一个TextWatcher对象
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only afterTextChanged reports, once per edit, passing the whole current text, or an
        // empty string for null.
        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString() ?: "")
        }
    })
}
