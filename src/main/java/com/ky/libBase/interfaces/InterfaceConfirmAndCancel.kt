/*
 * Declares a two-method callback an implementer supplies for cancel and confirm clicks.
 */
package com.ky.libBase.interfaces

/**
 * 确认与取消的回调
 *
 */
interface InterfaceConfirmAndCancel {

    fun clickCancel()
    fun clickConfirm()
}
