/*
 * Shows the user's profile tab. It wires its buttons to router navigation and a phone dial, and
 * fills in the name, avatar and points from BaseApp.vm.userFlow. A null user means logged out. The
 * name then shows a login prompt, the avatar falls back to the default head and points show 0.
 * Collection runs only while the fragment is at least STARTED.
 */
package com.elvefen.my

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.blankj.utilcode.util.PhoneUtils
import com.elvefen.my.databinding.FgtMyHomeBinding
import com.ky.libBase.base.BaseApp
import com.ky.libBase.base.BaseFgt
import com.ky.libBase.utils.LogUtil
import com.xiaojinzi.component.impl.Router
import android.widget.ImageView
import kotlinx.coroutines.launch

class MyHomeFgt : BaseFgt<FgtMyHomeBinding>() {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgtMyHomeBinding {
        return FgtMyHomeBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.btnOpenVip.setChangeAlphaWhenPress(true)
    }

    override fun initListener() {
        // Tapping the name opens login only when no user is stored, and does nothing otherwise.
        binding.tvName.setOnClickListener {
            if (BaseApp.vm.dbUser == null) {
                Router.with(me).hostAndPath("app/login").forward()
            }
        }
        // Passes through the router interceptor registered as interceptorLogin before reaching the
        // member page.
        binding.btnOpenVip.setOnClickListener { Router.with(me).hostAndPath("my/memberOpen").interceptorNames("interceptorLogin").forward() }
        binding.btnEarnPoints.setOnClickListener {  }
        binding.btnGoRedeem.setOnClickListener {  }
        binding.btnMyOrder.setOnClickListener {  }
        binding.btnOpinionFeedback.setOnClickListener {  }
        binding.btnUsageGuide.setOnClickListener {  }
        binding.btnContact.setOnClickListener { PhoneUtils.dial("01234567890") }
        binding.btnSetup.setOnClickListener { Router.with(me).hostAndPath("my/setting").forward() }
    }

    override fun initLifecycle() {
        super.initLifecycle()
        lifecycleScope.launch {
            // Collection is cancelled on stop and starts again on each return to STARTED, so the
            // views are only written while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                BaseApp.vm.userFlow.collect { data ->
                    binding.tvName.text = data?.name ?: "未登录，请登录"
                    val ivVip: ImageView = binding.ivVip
                    // The VIP icon always loads the not-VIP image, whatever the user data holds.
                    SingletonImageLoader.get(ivVip.context).enqueue(
                        ImageRequest.Builder(ivVip.context).data(com.ky.libBase.R.mipmap.ic_not_vip).target(ivVip).build()
                    )
                    val ivHead: ImageView = binding.ivHead
                    val loader = SingletonImageLoader.get(ivHead.context)
                    val builder = ImageRequest.Builder(ivHead.context).data(data?.headUrl).target(ivHead)
                    // The default head serves as both placeholder and error image, so a missing or
                    // failed headUrl still shows an avatar.
                    builder.placeholder(com.ky.libBase.R.mipmap.ic_default_head)
                    builder.error(com.ky.libBase.R.mipmap.ic_default_head)
                    loader.enqueue(builder.build())
                    binding.tvMyPoints.text = (data?.points ?: 0).toString()
                    // A fixed label, set again on every user update.
                    binding.tvPointsRedemption.text = "兑换会员"
                }
            }
        }
    }

    /**
     * These lifecycle overrides only log before running the base behavior.
     */
    override fun onResume() {
        super.onResume()
        LogUtil.sysPrintln("----- MyHomeFgt:onResume -----")
    }

    override fun onStart() {
        super.onStart()
        LogUtil.sysPrintln("----- MyHomeFgt:onStart -----")
    }

}
