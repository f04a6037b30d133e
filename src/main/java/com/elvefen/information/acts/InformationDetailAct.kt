/*
 * Shows one information article: setup fetches it by id, renders its HTML body in a WebView and,
 * at the same time, posts a read record. The fetched bean is the shared state. The applaud click
 * reads its isApplaud flag to choose between saving and cancelling. Each successful call updates
 * the bean's string counters locally and then copies them into the labels. Every request is bound
 * to this screen with lifeOnMain, so its callbacks run on the main thread.
 */
package com.elvefen.information.acts

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.content.ContextCompat
import coil3.load
import com.elvefen.information.bean.InformationHomeListBean
import com.elvefen.information.databinding.ActInfoDetailBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import com.rxjava.rxlife.lifeOnMain
import rxHttp.RxHttp
import rxHttp.toObservableResultByResp

class InformationDetailAct : BaseAct<ActInfoDetailBinding>() {

    /**
     * Written by InformationDetailAct_Inject from the "id" extra; if no extra is given it stays
     * empty and is still sent in every request.
     */
    var id = ""

    /**
     * Null until requestData succeeds, so the local counter and flag updates below are skipped
     * until then.
     */
    private var bean: InformationHomeListBean? = null

    private var dbUser: DbUser? = null

    override fun getViewBinding() = ActInfoDetailBinding.inflate(layoutInflater)

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "资讯详情")
        binding.bar.topBarLayout.setBackgroundColor(ContextCompat.getColor(me, R.color.transparent))

        // Placeholders shown until the view response fills in the server values.
        binding.tvReadNum.text = "0"
        binding.tvApplaudNum.text = "0"

        dbUser = BaseApp.vm.getDbUser()

        initWeb()
        showLoading()
        // requestData and saveRead are not chained: if saveRead succeeds first, bean is still
        // null, its increment is lost and the label shows "0" until the view response overwrites
        // it.
        requestData()
        saveRead()
    }

    override fun initListener() {
        binding.layApplaud.setOnClickListener {
            // A null bean or any other value than "1" leads to saveApplaud, so a tap before the
            // article loads always tries to applaud.
            if (bean?.isApplaud == "1") {
                cancelApplaud()
            } else {
                saveApplaud()
            }
        }
    }

    private fun initWeb() {
        binding.web.setBackgroundColor(ContextCompat.getColor(me, R.color.transparent))
        val settings = binding.web.getSettings()
        settings.setLoadsImagesAutomatically(true)
        settings.setBlockNetworkImage(false)
        binding.web.webViewClient = object : QMUIWebViewClient(true, false) {
            // Links inside the article are only logged, never opened
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtil.sysPrintln("url: ${request?.url.toString()}")
                return true
            }
        }
    }

    private fun requestData() {
        RxHttp.get("info/app/cms/info/view")
            .add("id", id)
            .add("userId", dbUser?.id ?: "")
            .toObservableResultByResp<InformationHomeListBean?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<InformationHomeListBean?>>() {
                override fun onSuccess(data: ResponseBean<InformationHomeListBean?>) {
                    dismissLoading()
                    bean = data.data
                    binding.tvTitle.text = bean?.title ?: ""
                    binding.ivDept.load(R.mipmap.ic_pingtai_blue)
                    binding.tvAuthor.text = bean?.author ?: ""
                    binding.tvTime.text = bean?.releaseTimeFormat ?: ""

                    // Empty or missing content leaves the WebView blank; with a null base URL,
                    // relative links in the HTML have no origin to resolve against.
                    if (bean?.content.isNullOrEmpty().not()) {
                        binding.web.loadDataWithBaseURL(null, bean?.content ?: "", "text/html", "UTF-8", null)
                    }

                    binding.tvReadNum.text = bean?.readNum ?: "0"
                    binding.ivApplaud.load(if (bean?.isApplaud == "1") R.mipmap.ic_dianzan_sel else R.mipmap.ic_dianzan_nor)
                    binding.tvApplaudNum.text = bean?.applaudNum ?: "0"
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }

    private fun saveRead() {
        RxHttp.postJson("info/app/cms/info/saveRead")
            .add("infoId", id)
            .add("userId", dbUser?.id ?: "")
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    bean?.apply {
                        // Counts are strings: "12" becomes "13", and a null count becomes "1".
                        readNum = ((readNum?.toInt() ?: 0) + 1).toString()
                    }
                    binding.tvReadNum.text = bean?.readNum ?: "0"
                }

                // A failed read record is ignored without any message.
                override fun onFail(msg: String) {
                }
            })
    }

    private fun saveApplaud() {
        showLoading("点赞中，请稍候...")
        RxHttp.postJson("info/app/cms/info/saveApplaud")
            .add("infoId", id)
            .add("userId", dbUser?.id ?: "")
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    dismissLoading()
                    // The icon is switched even when bean is null; the label then shows "0".
                    bean?.apply {
                        isApplaud = "1"
                    }
                    binding.ivApplaud.load(R.mipmap.ic_dianzan_sel)
                    bean?.apply {
                        // An applaudNum of "5" becomes "6".
                        applaudNum = ((applaudNum?.toInt() ?: 0) + 1).toString()
                    }
                    binding.tvApplaudNum.text = bean?.applaudNum ?: "0"
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }

    private fun cancelApplaud() {
        showLoading("取消中，请稍候...")
        RxHttp.postJson("info/app/cms/info/cancelApplaud")
            .add("infoId", id)
            .add("userId", dbUser?.id ?: "")
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(object : MyObserver<ResponseBean<Any?>>() {
                override fun onSuccess(data: ResponseBean<Any?>) {
                    dismissLoading()
                    bean?.apply {
                        isApplaud = "0"
                    }
                    binding.ivApplaud.load(R.mipmap.ic_dianzan_nor)
                    bean?.apply {
                        // An applaudNum of "5" becomes "4".
                        applaudNum = ((applaudNum?.toInt() ?: 0) - 1).toString()
                    }
                    binding.tvApplaudNum.text = bean?.applaudNum ?: "0"
                }

                override fun onFail(msg: String) {
                    dismissLoading()
                    ToastUtil.error(msg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView after the base class has finished its own teardown.
        binding.web.destroy()
    }

}
