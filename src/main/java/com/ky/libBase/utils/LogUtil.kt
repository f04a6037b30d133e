package com.ky.libBase.utils

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.ky.libBase.base.BaseApp

/**
 * Console logging goes through XLog, so it follows the level BaseApp.initXLog sets. The local log
 * file is written whatever that level is.
 */
object LogUtil {

    fun d(msg: Any?) {
        XLog.d(msg)
    }

    fun i(msg: String) {
        XLog.i(msg)
    }

    fun e(msg: String) {
        XLog.e(msg)
    }

    fun loge(msg: String) {
        XLog.e(msg)
    }

    fun json(json: String) {
        XLog.json(json)
    }

    /**
     * Straight to standard output, bypassing XLog.
     */
    fun sysPrintln(msg: String) {
        println(msg)
    }

    /**
     * 写入本地日志文件 (BaseApp.xlogRunningFilePrinter). Nothing is written before that printer is
     * built in BaseApp.onCreate.
     */
    fun printLocalLog(msg: String) {
        BaseApp.xlogRunningFilePrinter?.println(LogLevel.INFO, "LocalLog", msg)
    }
}
