/*
 * Registers three live-data observers for the consume home screen, each in its own coroutine
 * launched in the caller's scope. A successful list load shows the data. A successful recharge
 * shows a toast and requests consume info again. Every list and balance event, and every non-null
 * recharge event, hides the dialog.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.consumeHomeActInitLifecycle(act: ConsumeHomeAct) {



    //查看列表
    launch {
        act.viewModel.getConsumeListLiveData
            .eventObserve(act){
                if (it is GetConsumeInfoEvent.FailureEvent){

                } else if (it is GetConsumeInfoEvent.SuccessEvent){
                    act.showData()
                }
                // Runs after both branches, so the dialog closes on failure as well as on success.
                act.hideDialog()
            }
    }
    //充值
    launch {
        act.viewModel.rechargeLiveData
            .eventObserve(act) {
                if (it != null) {
                    if (it!!.`is`(RequestEvent.FailureEvent::class.java)) {

                    } else if (it!!.`is`(RequestEvent.SuccessEvent::class.java)) {

                        ToastUtil.success("充值成功")
                        //充值成功，获取消费结果
                        act.requestConsumeInfo()
                    }
                    // Sits inside the null check, so a null recharge event leaves the dialog
                    // showing.
                    act.hideDialog()
                }
            }
    }
    //余额
    launch {
        act.viewModel.balanceLiveData
            .eventObserve(act) {
                act.hideDialog()
            }
    }

}
