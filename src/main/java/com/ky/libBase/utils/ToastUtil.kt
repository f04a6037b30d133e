/*
 * Shows SmartToast emotion-style toasts through one entry point, showToast, which turns an integer
 * type code into one of seven styles (info, success, complete, warning, error, fail, forbid). Each
 * style method uses SmartToast's default duration when duration is 0 and switches to Duration.LONG
 * for any other value. A null message falls back to a fixed text.
 */
package com.ky.libBase.utils

import com.coder.vincent.smart_toast.SmartToast
import com.coder.vincent.smart_toast.bean.Duration

object ToastUtil {

    /**
     * Type codes 0 to 6 pick the style in the order listed; any other code, such as 9 or -1, falls
     * back to info, so a bad code still shows a toast.
     */
    fun showToast(msg: String?, type: Int = 0, duration: Int = 0) {
        when (type) {
            0 -> info(msg, duration)
            1 -> success(msg, duration)
            2 -> complete(msg, duration)
            3 -> warning(msg, duration)
            4 -> error(msg, duration)
            5 -> fail(msg, duration)
            6 -> forbid(msg, duration)
            else -> info(msg, duration)
        }
    }

    /**
     * Unlike the other styles, info has no fallback text: a null message becomes an empty string.
     */
    fun info(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .info(msg ?: "")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().info(msg ?: "")
    }

    fun success(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .success(msg ?: "成功")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().success(msg ?: "成功")
    }

    fun complete(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .complete(msg ?: "完成")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().complete(msg ?: "完成")
    }

    fun warning(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .warning(msg ?: "未知错误")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().warning(msg ?: "未知错误")
    }

    fun error(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .error(msg ?: "未知错误")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().error(msg ?: "未知错误")
    }

    fun fail(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion()
                .fail(msg ?: "未知错误")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().fail(msg ?: "未知错误")
    }

    /**
     * Uses the same fallback text as warning, error and fail.
     */
    fun forbid(msg: String?, duration: Int = 0) {
        if (duration == 0)
            SmartToast.emotion().forbid(msg ?: "未知错误")
        else
            SmartToast.emotion().config().duration(Duration.LONG).commit().forbid(msg ?: "未知错误")
    }
}
