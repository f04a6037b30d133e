/*
 * Hands payment to external apps: payWx sends a WeChat mini-program launch request through
 * BaseApp.wxApi, doing nothing when it is null, and payAliTqf opens an Alipay deep link via an
 * ACTION_VIEW intent.
 */
package com.ky.libBase.utils

import android.content.Intent
import android.net.Uri
import com.ky.libBase.base.BaseApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import java.net.URLEncoder

object PayUtils {
    fun payWx(miniId:String,path: String) {
        val req = WXLaunchMiniProgram.Req().apply {
            userName = miniId
            // An empty path leaves the request's path unset.
            if(path.isNotEmpty()){
                this.path = path
            }
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        BaseApp.wxApi?.sendReq(req)
    }
    fun payAliTqf(param:String) {
        // Encoding keeps the return scheme's ':' and '/' inside one query value; param is appended
        // without encoding.
        val thirdPartSchema=URLEncoder.encode("ggsapp://onlinerechange/","UTF-8")
        val AlipayJumpUrl="alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/index/index&thirdPartSchema="+thirdPartSchema+"&query="+param
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AlipayJumpUrl))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.mContext.startActivity(intent)
    }
}
