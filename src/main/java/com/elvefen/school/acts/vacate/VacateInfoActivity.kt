/*
 * Shows one leave request fetched by its id, with the request's details, its attachment pictures
 * and a list of approval entries, and lets the user withdraw the request while it is still
 * pending. initAdapter builds a picture grid over listPic and an approval list over mList.
 * initView sets the title and calls requestData, which fills the header views, stores beginTime
 * and endTime, and then submits both lists. beginTime must be stored before the approval list is
 * submitted, because each approval row reads it when bound to choose a bright or dim state icon.
 * revocation sends the withdrawal, posts a refresh event on success and closes the screen.
 */
package com.elvefen.school.acts.vacate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.elvefen.school.R
import com.elvefen.school.bean.VacateInfo
import com.elvefen.school.databinding.ActVacateInfoBinding
import com.ky.libBase.base.BaseAct
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dialogs.CommonCenterDialog
import com.ky.libBase.http.MyObserver2
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.interfaces.InterfaceConfirmAndCancel
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.rxjava.rxlife.lifeOnMain
import org.joda.time.DateTime
import rxHttp.RxHttp
import java.util.HashMap
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import com.ky.libBase.R as BaseR

class VacateInfoActivity : BaseAct<ActVacateInfoBinding>() {

    /**
     * Sent as the "id" field by both requestData and revocation with no null check, so a caller
     * should set it before initView runs.
     */
    var vacateId: String? = null
    /**
     * Sent only by revocation, as the "stuId" field.
     */
    var stuId: String? = null
    override fun getViewBinding(): ActVacateInfoBinding =
        ActVacateInfoBinding.inflate(layoutInflater)

    /**
     * Approval entries from the response's leaveCopyto list; the same instance backs mAdapter, and
     * the call-button handler indexes it by adapter position.
     */
    private var mList: MutableList<VacateInfo.LeaveCopytoBean> = mutableListOf()
    private var mAdapter: BaseQuickAdapter<VacateInfo.LeaveCopytoBean, QuickViewHolder>? = null
    /**
     * Attachment URLs from the response's leavePictures; it backs adapterTop and is also read by
     * index when a picture is tapped.
     */
    private var listPic = mutableListOf<String>()
    private var adapterTop: BaseQuickAdapter<String, QuickViewHolder>? = null
    /**
     * Both are set from the response. Only beginTime affects the approval rows; endTime is only
     * shown in the time range text.
     */
    private var beginTime: DateTime? = null
    private var endTime: DateTime? = null

    override fun initView() {
        binding.bar.topBarLayout.initTopBarLayout("请假审批")
        requestData()
    }

    override fun initAdapter() {
        super.initAdapter()

        // Attachment grid: each cell loads its URL into R.id.iv through Coil's singleton image
        // loader.
        adapterTop = object : BaseQuickAdapter<String, QuickViewHolder>(listPic) {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_vacate_info_top, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
                val imageView = holder.getView<ImageView>(R.id.iv)
                val imageLoader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context)
                    .data(item).target(imageView).build()
                imageLoader.enqueue(request)
            }
        }.apply {
            // Opens an XPopup full-screen viewer for the tapped URL, with no source view passed.
            setOnItemClickListener { adapter, view, position ->
                XPopup.Builder(me)
                    .asImageViewer(null, listPic[position], SmartGlideImageLoader())
                    .show()
            }
        }

        // Three columns per row, and nested scrolling is turned off so the grid scrolls with the
        // outer page.
        binding.rvTop.layoutManager = GridLayoutManager(me, 3)
        binding.rvTop.isNestedScrollingEnabled = false
        binding.rvTop.adapter = adapterTop


        // Approval list: each row shows the approver's name and identity, then a state icon, state
        // text, time and reason chosen by item.state.
        mAdapter = object : BaseQuickAdapter<VacateInfo.LeaveCopytoBean, QuickViewHolder>(mList) {
            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.rv_item_vacate_info_approval_list, parent)
            }

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: VacateInfo.LeaveCopytoBean?
            ) {
                holder.setText(R.id.tv_approval_name, item?.userName ?: "")
                    .setText(R.id.tv_identity, item?.userObjectName ?: "")
                // States 0 and 2 show as waiting, 1 as approved, 3 as rejected and 4 as voided.
                when (item?.state) {
                    0, 2 -> {
                        // isBeforeNow is false when beginTime is now or later, so a leave starting
                        // tomorrow gets the bright icon while one that began yesterday gets the
                        // dim one. A null beginTime makes the comparison null, which is not equal
                        // to false, so it falls to the dim icon.
                        if (this@VacateInfoActivity.beginTime?.isBeforeNow == false) {
                            holder.setImageResource(
                                R.id.iv_state,
                                BaseR.mipmap.vacate_wait_bright_icon
                            )
                        } else {
                            holder.setImageResource(R.id.iv_state, BaseR.mipmap.vacate_wait_icon)
                        }
                        // Waiting rows show the call button (setGone false means visible) and hide
                        // the reason block; no time is set.
                        holder.setText(R.id.tv_state, "等待审批...")
                            .setGone(R.id.iv_call, false)
                            .setGone(R.id.ll_reason, true)
                    }

                    1 -> {
                        if (this@VacateInfoActivity.beginTime?.isBeforeNow == false) {
                            holder.setImageResource(
                                R.id.iv_state,
                                BaseR.mipmap.vacate_approve_bright_icon
                            )
                        } else {
                            holder.setImageResource(R.id.iv_state, BaseR.mipmap.vacate_approve_icon)
                        }
                        // checkTime's space is replaced with "T" so Joda parses a "yyyy-MM-dd
                        // HH:mm:ss" string in ISO form. A null checkTime gives the current time,
                        // as noted for beginTime. Approved rows show the reason and hide the call
                        // button.
                        holder.setText(R.id.tv_state, "通过审批")
                            .setText(
                                R.id.tv_time,
                                DateTime(item.checkTime?.replace(" ", "T"))
                                    .toString("MM-dd  HH:mm")
                            )
                            .setGone(R.id.ll_reason, false)
                            .setText(R.id.tv_reason, item.spContent ?: "")
                            .setGone(R.id.iv_call, true)
                    }

                    // Rejected rows show both the call button and the reason block, with the
                    // approval time.
                    3 -> {
                        if (this@VacateInfoActivity.beginTime?.isBeforeNow == false) {
                            holder.setImageResource(
                                R.id.iv_state,
                                BaseR.mipmap.vacate_non_approve_bright_icon
                            )
                        } else {
                            holder.setImageResource(R.id.iv_state, BaseR.mipmap.vacate_non_approve_icon)
                        }
                        holder.setText(R.id.tv_state, "审批未通过")
                            .setText(
                                R.id.tv_time,
                                DateTime(item.checkTime?.replace(" ", "T"))
                                    .toString("MM-dd  HH:mm")
                            )
                            .setGone(R.id.iv_call, false)
                            .setGone(R.id.ll_reason, false)
                            .setText(R.id.tv_reason, item.spContent)
                    }

                    // Voided rows hide both the call button and the reason, but still show the
                    // approval time.
                    4 -> {
                        if (this@VacateInfoActivity.beginTime?.isBeforeNow == false) {
                            holder.setImageResource(R.id.iv_state, BaseR.mipmap.vacate_voil_bright_icon)
                        } else {
                            holder.setImageResource(R.id.iv_state, BaseR.mipmap.vacate_voil_icon)
                        }
                        holder.setText(R.id.tv_state, "审批已作废")
                            .setGone(R.id.iv_call, true)
                            .setGone(R.id.ll_reason, true)
                            .setText(
                                R.id.tv_time,
                                DateTime(item.checkTime?.replace(" ", "T"))
                                    .toString("MM-dd  HH:mm")
                            )
                    }
                }

                // A row with null or empty pictures hides its picture block; otherwise a new
                // nested grid adapter is built for it on every bind.
                if (item?.pictures.isNullOrEmpty()) {
                    holder.setGone(R.id.ll_pic, true)
                } else {
                    holder.setGone(R.id.ll_pic, false)
                    // Same cell layout and Coil loading as adapterTop, but over this row's own
                    // pictures list.
                    val adapterChild = object :
                        BaseQuickAdapter<String, QuickViewHolder>(item?.pictures ?: arrayListOf()) {
                        override fun onCreateViewHolder(
                            context: Context,
                            parent: ViewGroup,
                            viewType: Int
                        ): QuickViewHolder {
                            return QuickViewHolder(R.layout.item_vacate_info_top, parent)
                        }

                        override fun onBindViewHolder(
                            holder: QuickViewHolder,
                            position: Int,
                            item: String?
                        ) {
                            val imageView = holder.getView<ImageView>(R.id.iv)
                            val imageLoader = SingletonImageLoader.get(imageView.context)
                            val request = ImageRequest.Builder(imageView.context)
                                .data(item).target(imageView).build()
                            imageLoader.enqueue(request)
                        }
                    }

                    // The item root of item_vacate_info_top is a SquareRelativeLayout; its
                    // image view becomes the viewer's source view.
                    adapterChild.setOnItemClickListener { adapter, view, position ->
                        XPopup.Builder(me)
                            .asImageViewer(
                                view.findViewById<AppCompatImageView>(R.id.iv), item?.pictures?.get(position) ?: "",
                                SmartGlideImageLoader()
                            )
                            .show();
                    }
                    // The nested RecyclerView gets a three-column grid, with nested scrolling off,
                    // so the grid is laid out inside the row.
                    val rvChild = holder.getView<RecyclerView>(R.id.rv_pic)
                    rvChild.layoutManager = GridLayoutManager(me, 3)
                    rvChild.isNestedScrollingEnabled = false
                    rvChild.adapter = adapterChild
                }

            }
        }.apply {
            // Handles taps on the call button, which is only visible for waiting and rejected
            // rows.
            addOnItemChildClickListener(R.id.iv_call, object : BaseQuickAdapter.OnItemChildClickListener<VacateInfo.LeaveCopytoBean> {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<VacateInfo.LeaveCopytoBean, *>,
                    view: View,
                    position: Int
                ) {
                    // PhoneUtils.dial opens the dialer with the number from mList at the tapped
                    // position, or an empty number when userPhone is null.
                    PhoneUtils.dial(mList[position].userPhone ?: "")
                }
            })
        }

        // The outer list is a vertical list, with nested scrolling off so it scrolls with the
        // surrounding page.
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(me)
        binding.rv.isNestedScrollingEnabled = false
        binding.rv.adapter = mAdapter
    }

    /**
     * Shows the loading indicator and posts the leave id as JSON. lifeOnMain delivers results on
     * the main thread and ends the subscription with this screen's lifecycle. OnFinish hides the
     * loading indicator. Other result types are ignored.
     */
    private fun requestData() {
        showLoading()
        RxHttp.postJson("informate/leave/queryStuLeaveById")
            .setDomainIfAbsent("https://api.school-app.example/")
            .add("id", vacateId)
            .toObservableResultByResp<VacateInfo?>(typeOf<VacateInfo?>().javaType)
            .lifeOnMain(this)
            .subscribe(
                MyObserver3 {
                    when (it) {
                        is ResultForNetwork.OnSuccess -> {
                            // The response result is cast to VacateInfo?, so every field below is
                            // read through a null-safe chain with an empty-string fallback.
                            val data = it.data.result as VacateInfo?
                            binding.tvParentName.text = BaseApp.vm.getDbUser()?.name ?: ""
                            // Grade and class names are joined with no separator; a missing part
                            // becomes empty.
                            binding.tvClazzName.text = (data?.leave?.gradeName ?: "") + (data?.leave?.clazzName ?: "")
                            binding.tvSendTime.text = data?.leave?.createTime ?: ""
                            binding.tvName.text = data?.leave?.stuName ?: ""
                            // accessType "1" maps to the school gate, "2" to the dormitory, and
                            // any other value, including null, to both.
                            binding.tvQx.text = when (data?.leave?.accessType) {
                                "1" -> {
                                    "校门"
                                }

                                "2" -> {
                                    "寝室"
                                }

                                else -> {
                                    "校门、寝室"
                                }
                            }
                            binding.tvType.text = data?.leave?.qtype ?: ""
                            // A missing time falls back to the current time
                            beginTime = DateTime(data?.leave?.beginTime?.replace(" ", "T"))
                            endTime = DateTime(data?.leave?.endTime?.replace(" ", "T"))
                            // Both ends are formatted "MM-dd HH:mm" and joined with "~".
                            binding.tvTime.text =
                                "${beginTime?.toString("MM-dd HH:mm")}~${endTime?.toString(
                                    "MM-dd HH:mm"
                                )}"
                            binding.tvReason.text = data?.leave?.content ?: ""
                            // States 0 and 2 are the waiting states above. Only then is a withdraw
                            // button added to the top bar, and it asks for confirmation in a
                            // centre dialog before calling revocation; cancelling does nothing.
                            if (data?.leave?.state == 0 || data?.leave?.state == 2) {
                                binding.bar.topBarLayout.addRightTextButton("撤回", R.id.btn_confirm)
                                    .setOnClickListener { view ->
                                        val dialog = CommonCenterDialog(me,
                                            "温馨提示",
                                            "撤回后不可恢复，\n确定进行此操作吗？",
                                            listener = object : InterfaceConfirmAndCancel {
                                                override fun clickConfirm() {
                                                    revocation()
                                                }

                                                override fun clickCancel() {

                                                }
                                            })
                                        XPopup.Builder(me).asCustom(dialog).show()
                                    }
                            } else {
                                // For any other state, all right-side top bar views are removed,
                                // so no withdraw button stays visible.
                                binding.bar.topBarLayout.topBar.removeAllRightViews()
                            }

                            // An empty or missing picture list hides the attachment section and
                            // clears the grid. Otherwise listPic is refilled and resubmitted.
                            if (data?.leavePictures.isNullOrEmpty()) {
                                binding.llFj.visibility = View.GONE
                                adapterTop?.submitList(null)
                            } else {
                                binding.llFj.visibility = View.VISIBLE
                                listPic.clear()
                                listPic.addAll(data?.leavePictures ?: arrayListOf())
                                adapterTop?.submitList(listPic)
                            }

                            // mList is refilled in place, so the call-button handler sees the new
                            // entries. An empty list is submitted as null to clear the adapter.
                            mList.clear()
                            mList.addAll(data?.leaveCopyto ?: arrayListOf())
                            if (mList.isNotEmpty()) {
                                mAdapter?.submitList(mList)
                            } else {
                                mAdapter?.submitList(null)
                            }
                        }

                        is ResultForNetwork.OnFinish -> {
                            dismissLoading()
                        }

                        else -> {}
                    }
                }
            )
    }

    /**
     * Posts stuId and id as JSON to the withdrawal endpoint. The loading indicator is hidden both
     * in the result callback and in onFinish.
     */
    private fun revocation() {
        showLoading()
        val jsonObject = HashMap<String, String?>()
        jsonObject["stuId"] = stuId
        jsonObject["id"] = vacateId
        RxHttp.postJson("stuleave/parentCHStuLeave")
            .setDomainIfAbsent("https://app.school-app.example/")
            .add("stuId", stuId)
            .add("id", vacateId)
            .toObservableResultByResp<String?>(typeOf<String?>().javaType)
            .lifeOnMain(this)
            .subscribe(MyObserver2(null, {
                dismissLoading()
                // code 1 means success: the server message is shown as a success toast, the
                // refresh event is posted and the screen closes. Any other code shows the message
                // as an error toast and keeps the screen open.
                if (it.code == 1) {
                    ToastUtil.success(it.msg)
                    // Posts the "refreshActionVacateActivity" event through FEvent before this
                    // screen finishes.
                    FEvent.post("refreshActionVacateActivity")
                    finish()
                } else {
                    ToastUtil.error(it.msg)
                }
            }, onFinish = {
                dismissLoading()
            }))
    }

    override fun initListener() {

    }

}
