/*
 * Builds the membership purchase screen: a header with the current user's avatar, name and VIP
 * state, a three-column grid of benefit tiles and a horizontal row of plan cards. The tile grid is
 * driven by two parallel lists that share indexes. The plan row is backed by list2, which both
 * initView and the card click handler change directly. initView fills the texts and the plan data.
 * initAdapter builds both adapters and attaches them to their RecyclerViews.
 */
package com.elvefen.my.acts.members

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.my.R
import com.elvefen.my.bean.VipOpenBean
import com.elvefen.my.databinding.ActMemberOpenBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbUser
import com.xiaojinzi.component.impl.Router

/**
 * 开通会员
 */
class OpenMembershipAct : BaseAct<ActMemberOpenBinding>() {

    /**
     * Read once in initView. The header views are not bound again afterwards, so later changes to
     * BaseApp.vm.dbUser do not show here.
     */
    private var dbUser: DbUser? = null
    private var adapter1: BaseQuickAdapter<Int, QuickViewHolder>? = null
    private var adapter2: BaseQuickAdapter<VipOpenBean, QuickViewHolder>? = null

    /**
     * Icon resources for the benefit tiles. Index i pairs with listTitle[i], so both lists must
     * keep the same length and order, or binding will show mismatched or out-of-range entries.
     */
    private val listImg = mutableListOf(
        com.ky.libBase.R.mipmap.ic_vip_free_shipping,
        com.ky.libBase.R.mipmap.ic_vip_coupon_bundle,
        com.ky.libBase.R.mipmap.ic_vip_information,
        com.ky.libBase.R.mipmap.ic_vip_app_manage,
        com.ky.libBase.R.mipmap.ic_vip_smart_campus,
        com.ky.libBase.R.mipmap.ic_vip_advertising_privileges,
        com.ky.libBase.R.mipmap.ic_vip_customer_service,
        com.ky.libBase.R.mipmap.ic_vip_push_service
    )
    private val listTitle = mutableListOf(
        "全场包邮",
        "支付券包",
        "专栏资讯",
        "应用管理",
        "智慧校园",
        "广告特权",
        "专属客服",
        "推送服务"
    )

    /**
     * Backing list for adapter2 and the single source of the plan cards' selection state. The
     * click handler mutates its items in place.
     */
    private val list2 = arrayListOf<VipOpenBean>()

    override fun getViewBinding(): ActMemberOpenBinding {
        return ActMemberOpenBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initTopBarLayout(binding.bar.topBarLayout, "会员")
        binding?.btnPoints?.setChangeAlphaWhenPress(true)
        binding?.btnPay?.setChangeAlphaWhenPress(true)

        dbUser = BaseApp.vm.dbUser

        val ivHead: ImageView = binding.ivHead
        // Loads the avatar asynchronously. The default head image is shown while loading and also
        // used when the request fails.
        val headRequest = ImageRequest.Builder(ivHead.context)
            .data(dbUser?.headUrl)
            .target(ivHead)
            .placeholder(com.ky.libBase.R.mipmap.ic_default_head)
            .error(com.ky.libBase.R.mipmap.ic_default_head)
            .build()
        SingletonImageLoader.get(ivHead.context).enqueue(headRequest)
        binding?.tvPhone?.text = dbUser?.name ?: ""
        // Only a vip value of exactly 1 counts as opened. Any other number or a missing user shows
        // 未开通.
        binding?.tvState?.text = if (dbUser?.vip == 1) "已开通" else "未开通"

        // This is a fixed label. The plan click handler does not change it, so the text stays at
        // ￥120 whichever card is selected.
        binding?.btnPay?.text = "立即支付 ￥120"

        // The literal "8" is drawn larger (17sp). It currently equals the number of entries in
        // listImg and listTitle and has to be edited by hand if those lists change.
        val tipStr = SpanUtils()
            .append("开通后，即可尊享以下\n")
            .append("8").setFontSize(17, true)
            .append("项高级权益").create()
        binding?.tvVipTip?.text = tipStr

        // Only this first plan passes the two boolean arguments. The other two plans leave them at
        // their defaults.
        list2.add(VipOpenBean("120", "年卡", true, "每天仅需¥0.32", true))
        list2.add(VipOpenBean("20", "月卡", tip = "连续包月"))
        list2.add(VipOpenBean("90", "半年卡", tip = "7.5折"))
        // This has an effect only if adapter2 already exists. Because adapter2 is constructed over
        // list2 itself, the added items are visible to it either way.
        adapter2?.submitList(list2)
    }

    override fun initAdapter() {
        super.initAdapter()
        // Items are the icon resource ids. Each row shows the image and title found at the same
        // position in listImg and listTitle.
        adapter1 =
            object : BaseQuickAdapter<Int, QuickViewHolder>(listImg) {
                override fun onBindViewHolder(
                    holder: QuickViewHolder,
                    position: Int,
                    item: Int?
                ) {
                    val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                    SingletonImageLoader.get(ivIcon.context).enqueue(
                        ImageRequest.Builder(ivIcon.context)
                            .data(listImg[position])
                            .target(ivIcon)
                            .build()
                    )
                    holder.setText(R.id.tv_title, listTitle[position])
                }

                override fun onCreateViewHolder(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): QuickViewHolder = QuickViewHolder(R.layout.item_open_vip1, parent)

            }.apply {
                setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<Int> {
                    override fun onClick(adapter: BaseQuickAdapter<Int, *>, view: View, position: Int) {
                        // Every tile opens the same route whatever its position. No position or
                        // benefit id is passed.
                        Router.with(me).hostAndPath("my/memberBenefits").forward()
                    }
                })
            }
        // With three columns, the eight tiles lay out as rows of 3, 3 and 2.
        binding?.rv?.layoutManager = GridLayoutManager(me, 3)
        binding?.rv?.setHasFixedSize(true)
        binding?.rv?.adapter = adapter1

        adapter2 = object : BaseQuickAdapter<VipOpenBean, QuickViewHolder>(list2) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: VipOpenBean?
            ) {
                // The selected flag is set on the card and on each of its texts, so any
                // selected-state styling in item_open_vip2 switches together.
                holder.getView<View>(R.id.layout_recommendation).visibility =
                    if (item?.isRecommendation == true) View.VISIBLE else View.GONE
                holder.getView<RelativeLayout>(R.id.layout_parent).isSelected = item?.isSelected == true
                holder.getView<AppCompatTextView>(R.id.tv_rmb).isSelected = item?.isSelected == true
                holder.getView<AppCompatTextView>(R.id.tv_amount).isSelected = item?.isSelected == true
                holder.getView<AppCompatTextView>(R.id.tv_type).isSelected = item?.isSelected == true
                holder.getView<AppCompatTextView>(R.id.tv_bottom).isSelected = item?.isSelected == true
                // A null item falls back to "0" for the amount and to empty strings for the type
                // and tip.
                holder.setText(R.id.tv_amount, item?.amount ?: "0")
                holder.setText(R.id.tv_type, item?.type ?: "")
                holder.setText(R.id.tv_bottom, item?.tip ?: "")
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder = QuickViewHolder(R.layout.item_open_vip2, parent)

        }.apply {
            setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<VipOpenBean> {
                override fun onClick(adapter: BaseQuickAdapter<VipOpenBean, *>, view: View, position: Int) {
                    // This keeps exactly one card selected. Tapping the card that is already
                    // selected does nothing.
                    if (list2[position].isSelected) return
                    for (it in list2) {
                        it.isSelected = false
                    }
                    // For example, if card 0 is selected and card 2 is tapped, all flags are
                    // cleared, card 2 is marked and then every card is rebound.
                    list2[position].isSelected = true
                    adapter2?.notifyDataSetChanged()
                }
            })
        }
        // The plan cards scroll sideways in a single row.
        binding?.rv2?.layoutManager = LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false)
        binding?.rv2?.setHasFixedSize(true)
        binding?.rv2?.adapter = adapter2
    }

    override fun initListener() {

    }


}
