/*
 * Handles the reply to a card-state change request. On code 200 it shows the message, copies the
 * requested state "2" or "3" to the activity and refreshes the card display. Any other code, or a
 * failed request, shows the error message instead.
 */
package com.elvefen.school.acts.consume

import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.ToastUtil

/**
 * 功能描述：消费首页
 */

class ConsumeHomeActRequestChangeCardStateObserver(private val state:String,private val act:ConsumeHomeAct):MyObserver<ResponseBean<Any>>(){
    override fun onSuccess(data: ResponseBean<Any>) {
        if (data.code == 200){
            ToastUtil.success(data.msg)
            // Any other state value leaves cardState unchanged, but updateCardState still runs.
            if (state == "2"){
                act.cardState = "2"
            }else if (state =="3"){
                act.cardState = "3"
            }
            act.updateCardState()
        }else{
            ToastUtil.error(data.msg)
        }
    }

    override fun onFail(msg: String) {
        ToastUtil.error(msg)
    }

}
