/*
 * Same cancel and confirm callbacks, except confirm also hands the implementer a String.
 */
package com.ky.libBase.interfaces

interface InterfaceConfirmAndCancelWithInfo {
    fun clickCancel()
    fun clickConfirm(data: String)
}
