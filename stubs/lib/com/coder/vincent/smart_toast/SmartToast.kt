// Stand-in for SmartToast (com.coder.vincent.smart_toast): the "emotion" toasts, shown as android.widget.Toast on
// the main thread with the app's context.
package com.coder.vincent.smart_toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.coder.vincent.smart_toast.bean.Duration

object SmartToast {

    fun emotion(): EmotionToast = EmotionToast(Duration.SHORT)

    /** One toast per call; info/success/... name the emotion the message is shown with. */
    class EmotionToast internal constructor(private val duration: Duration) {

        fun config(): Config = Config()

        fun info(msg: String) = show(msg)

        fun success(msg: String) = show(msg)

        fun complete(msg: String) = show(msg)

        fun warning(msg: String) = show(msg)

        fun error(msg: String) = show(msg)

        fun fail(msg: String) = show(msg)

        fun forbid(msg: String) = show(msg)

        private fun show(msg: String) {
            val length = if (duration == Duration.LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            val toast = Runnable { Toast.makeText(Utils.getApp(), msg, length).show() }
            if (Looper.myLooper() == Looper.getMainLooper()) toast.run()
            else Handler(Looper.getMainLooper()).post(toast)
        }
    }

    class Config internal constructor() {
        private var duration = Duration.SHORT

        fun duration(duration: Duration): Config {
            this.duration = duration
            return this
        }

        fun commit(): EmotionToast = EmotionToast(duration)
    }
}
