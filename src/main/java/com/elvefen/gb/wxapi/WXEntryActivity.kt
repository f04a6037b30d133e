/*
 * Receives WeChat OpenSDK callbacks. onCreate and onNewIntent hand each delivered intent to the
 * IWXAPI, which calls back onReq or onResp. onResp shows a toast for a payment result or logs the
 * data returned from a mini program. Both callbacks then close the activity.
 */
package com.elvefen.gb.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.ky.libBase.utils.ToastUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import rxhttp.wrapper.utils.GsonUtil

/**
 *@desc 微信支付回调
 **/
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Stays null until onCreate builds it, so each use goes through a safe call.
     */
    private var api: IWXAPI? = null
    private val TAG = "WXEntryActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        val intent = intent
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(req: BaseReq) {
        // Requests are not handled here; the activity just closes.
        finish()
    }

    // 发送到微信请求的响应结果
    override fun onResp(p0: BaseResp?) {
        when (p0?.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                Log.e(TAG, "onPayFinish,errCode=" + p0.errCode + ", msg=" + p0.errStr)
                // Other error codes show no toast, but the activity still finishes.
                when (p0.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        ToastUtil.success("支付成功")
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        ToastUtil.info("取消失败")
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        ToastUtil.error("支付失败,${p0.errStr}")
                    }
                }
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProgramResp = p0 as WXLaunchMiniProgram.Resp
                // 对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                val extraData = launchMiniProgramResp.extMsg
                Log.e(TAG, "小程序回调信息:" + GsonUtil.toJson(extraData));
            }
        }
        // Runs for every response, including null or unlisted types, so the activity never stays
        // open.
        finish()
    }
}
