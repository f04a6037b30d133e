/*
 * Shows consumption statistics on two pages, one by date and one by category, each with its own
 * tab. initView fills the fragment list and then calls initTabAndPager. The list must be filled
 * first because the pager adapter reads its positions and size from that list. initTabAndPager
 * installs the adapter, builds the two tabs and links the tab segment to the pager. stuId is
 * written from launch extras by ConsumeStatisticsAct_Inject.
 */
package com.elvefen.school.acts.consume

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elvefen.school.acts.consume.fgt.ConsumeStatisticsDateFgt
import com.elvefen.school.acts.consume.fgt.ConsumeStatisticsTypeFgt
import com.elvefen.school.databinding.ActConsumeStatisticsHomeBinding
import com.ky.libBase.base.BaseAct
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabIndicator

class ConsumeStatisticsAct : BaseAct<ActConsumeStatisticsHomeBinding>() {

    var stuId: String? = null

    private val listFgt = mutableListOf<Fragment>()

    override fun getViewBinding(): ActConsumeStatisticsHomeBinding {
        return ActConsumeStatisticsHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "消费统计")

        // The order of adding sets the page order: position 0 is the date page and position 1 is
        // the category page, matching the tab order built later.
        listFgt.add(ConsumeStatisticsDateFgt())
        listFgt.add(ConsumeStatisticsTypeFgt())

        initTabAndPager()
    }

    private fun initTabAndPager() {
        // createFragment hands back the instances already held in listFgt rather than building new
        // ones, so the adapter and this activity share the same fragment objects.
        binding.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return listFgt[position]
            }

            override fun getItemCount(): Int {
                return listFgt.size
            }
        }

        val builder = binding.tab.tabBuilder()
        builder.setDynamicChangeIconColor(false)
        // The indicator thickness is 3 dp, converted to pixels for the current screen.
        binding.tab.setIndicator(QMUITabIndicator(QMUIDisplayHelper.dp2px(me, 3), false, true))
        // Text is 16 sp when a tab is unselected and 18 sp when selected, in grey and green
        // respectively. The builder is reused for the second tab, so only the text actually
        // differs between the two.
        var tab: QMUITab = builder.setText("按时间统计")
            .setTextSize(QMUIDisplayHelper.sp2px(me, 16), QMUIDisplayHelper.sp2px(me, 18))
            .setColor(
                ContextCompat.getColor(me, com.ky.libBase.R.color.color_6d6d6d),
                ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99)
            )
            .build(me)
        binding.tab.addTab(tab)

        tab = builder.setText("按分类统计")
            .setTextSize(QMUIDisplayHelper.sp2px(me, 16), QMUIDisplayHelper.sp2px(me, 18))
            .setColor(
                ContextCompat.getColor(me, com.ky.libBase.R.color.color_6d6d6d),
                ContextCompat.getColor(me, com.ky.libBase.R.color.color_00cc99)
            )
            .build(me)
        binding.tab.addTab(tab)
        // The tab segment needs this refresh to lay out the tabs added above.
        binding.tab.notifyDataChanged()
        binding.tab.setMode(QMUIBasicTabSegment.MODE_FIXED) // fixed表示固定Tab，scrollable表示可滑动
        binding.tab.addOnTabSelectedListener(object :
            QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {

            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {

            }

            override fun onDoubleTap(index: Int) {
                // A double tap removes the count badge from that tab; the other callbacks do
                // nothing.
                binding.tab.clearSignCountView(index)
            }
        })
        // This links the tab segment and the pager, so choosing a tab or swiping a page keeps both
        // on the same index.
        binding.tab.setupWithViewPager(binding.pager)
    }

    override fun initListener() {

    }

}
