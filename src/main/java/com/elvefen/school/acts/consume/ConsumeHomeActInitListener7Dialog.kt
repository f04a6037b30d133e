/*
 * Confirm-and-cancel callbacks for a third consume home dialog, left empty, so confirm and cancel
 * run nothing here.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.interfaces.InterfaceConfirmAndCancel

/**
 * 功能描述：消费首页弹窗
 */
class ConsumeHomeActInitListener7Dialog : InterfaceConfirmAndCancel {

    override fun clickConfirm() {
    }

    override fun clickCancel() {
    }
}
