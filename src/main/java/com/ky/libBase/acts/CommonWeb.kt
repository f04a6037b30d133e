package com.ky.libBase.acts

import com.ky.libBase.base.BaseAct
import com.ky.libBase.databinding.WebCommonBinding
import com.ky.libBase.sys.IntentConstant
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient

/**
 * 通用网页 (route base/commonWeb): the "title" extra in the bar, the page at the "web_url" extra
 * below it. Links open inside the same view.
 */
class CommonWeb : BaseAct<WebCommonBinding>() {

    override fun getViewBinding() = WebCommonBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, intent.getStringExtra(IntentConstant.TITLE) ?: "")
        binding.web.settings.javaScriptEnabled = true
        binding.web.webViewClient = QMUIWebViewClient(true, false)
        binding.web.loadUrl(intent.getStringExtra(IntentConstant.WEB_URL) ?: "")
    }

    override fun initListener() {
    }
}
