/*
 * Shows a three-page, swipe-only carousel of sample score report images and retitles the top bar
 * to match the page on screen. initView sets the first title, hides the buy button and then builds
 * the banner. The banner adapter loads each drawable resource id through Coil's singleton image
 * loader. The page-change listener swaps the top bar title for pages 0 to 2.
 */
package com.elvefen.school.acts.exams

import android.view.View
import android.widget.ImageView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.elvefen.school.databinding.ActScoreExampleBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ZoomOutPageTransformer

class ScoreExampleAct: BaseAct<ActScoreExampleBinding>() {

    override fun getViewBinding(): ActScoreExampleBinding {
        return ActScoreExampleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout,"学情报告")
        //动效点击
        binding.btnGoBuy.setChangeAlphaWhenPress(true)
        binding.btnGoBuy.visibility = View.GONE
        initBanner()
    }

    override fun initListener() {
        binding.btnGoBuy.setOnClickListener {
        }
    }

    private fun initBanner(){
        // The adapter's data is a fixed list of three mipmap resource ids, so positions run 0 to
        // 2. addBannerLifecycleObserver ties the banner to this activity's lifecycle.
        binding.banner.setAdapter(object :
            BannerImageAdapter<Int>(arrayListOf(
                R.mipmap.ic_score_example_one,
                R.mipmap.ic_score_example_two,
                R.mipmap.ic_score_example_three)) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: Int?,
                position: Int,
                size: Int
            ) {
                // The holder is nullable, so a null holder or image view skips binding for that
                // page.
                holder?.imageView?.apply {
                    // FIT_XY stretches each image to fill the view exactly, ignoring its aspect
                    // ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                    // data is the Int resource id, which Coil accepts as the request data and
                    // decodes into this ImageView.
                    SingletonImageLoader.get(context)
                        .enqueue(ImageRequest.Builder(context).data(data).target(this).build())
                }
            }
        })
            .addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
                override fun onPageSelected(position: Int) {
                    // Each page index maps to its own title; for example, swiping to position 1
                    // sets "对比分析". Any other index falls back to the first page's title.
                    when (position) {
                        0 -> {
                            initTopBarLayout(binding.bar.topBarLayout,"学情报告")
                        }
                        1 -> {
                            initTopBarLayout(binding.bar.topBarLayout,"对比分析")
                        }
                        2 -> {
                            initTopBarLayout(binding.bar.topBarLayout,"升降趋势")
                        }
                        else -> {
                            initTopBarLayout(binding.bar.topBarLayout,"学情报告")
                        }
                    }
                }
                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            .setIndicator(RoundLinesIndicator(me))
            .setPageTransformer(ZoomOutPageTransformer())
            .isAutoLoop(false)
    }
}
