/*
 * Shows the details of one visit record. initView parses the JSON text in dataStr with Gson into a
 * VisitListBean, and initDataBean then sets the title, status label, image and serial-number style
 * from the record's status code and fills the detail fields. dataStr must already hold the record
 * when initView runs; VisitDetailsAct_Inject fills it from the intent's "data" extra. If dataStr
 * is empty, bean stays null and only a log line is written.
 */
package com.elvefen.school.acts.visitors

import android.view.View
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.elvefen.school.bean.VisitListBean
import com.elvefen.school.databinding.ActVisitDetailsBinding
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.utils.LogUtil

class VisitDetailsAct : BaseAct<ActVisitDetailsBinding>() {
    private var bean: VisitListBean? = null

    /**
     * Public so the injector can assign it; it stays empty when the "data" extra is absent, and
     * then no parsing happens.
     */
    var dataStr: String = ""

    override fun getViewBinding() = ActVisitDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        if (dataStr.isNotEmpty()) {
            // Runs only for non-empty text, so an empty dataStr leaves bean null.
            bean = GsonUtils.fromJson(dataStr, VisitListBean::class.java)
        }
        LogUtil.d("数据：$bean")
        initDataBean()
    }

    override fun initListener() {
    }

    private fun initDataBean(){
        if (bean == null){
            LogUtil.d("bean is null")
        }else{
            LogUtil.d("bean is not null")
            // A null status becomes "", and any code other than "0" to "4" matches no branch
            // because the when has no else, so the title and status label are never set. The
            // detail fields below are still filled. For example, "1" gives the title and label
            // 已拒绝, disables rlTop and loads the disagree image.
            when(bean?.status ?: ""){
                "0" -> {
                    initTopBarLayout(binding.bar.topBarLayout, "待回复")
                    binding.rlTop.isEnabled = true
                    binding.tvStatus.text = "待回复"
                    binding.rlSerialNumber.visibility = View.GONE
                }
                "1" -> {
                    initTopBarLayout(binding.bar.topBarLayout, "已拒绝")
                    binding.rlTop.isEnabled = false
                    binding.tvStatus.text = "已拒绝"
                    val ivStatus = binding.ivStatus
                    // Coil's enqueue loads the image asynchronously, so ivStatus shows it only
                    // after this method has returned.
                    SingletonImageLoader.get(ivStatus.context).enqueue(
                        ImageRequest.Builder(ivStatus.context).data(R.mipmap.visit_disagree_bg)
                            .target(ivStatus).build()
                    )
                    binding.rlSerialNumber.visibility = View.GONE
                }
                "2" -> {
                    initTopBarLayout(binding.bar.topBarLayout, "已通过")
                    binding.rlTop.isEnabled = true
                    binding.tvStatus.text = "已通过"
                    val ivStatus = binding.ivStatus
                    SingletonImageLoader.get(ivStatus.context).enqueue(
                        ImageRequest.Builder(ivStatus.context).data(R.mipmap.visit_agree_bg)
                            .target(ivStatus).build()
                    )
                    // Only status "2" keeps the serial number enabled and plain. Statuses "3" and
                    // "4" disable it and strike it through.
                    binding.tvSerialNumber.isEnabled = true
                    binding.tvSerialNumber.text = "访问序号：${bean?.serialNumber}"
                    binding.rlSerialNumber.visibility = View.GONE
                }
                "3" -> {
                    initTopBarLayout(binding.bar.topBarLayout, "已离校")
                    binding.rlTop.isEnabled = false
                    binding.tvStatus.text = "已离校"
                    binding.tvSerialNumber.isEnabled = false
                    // SpanUtils builds a styled CharSequence, so the whole "访问序号：" line is drawn
                    // with a strikethrough.
                    binding.tvSerialNumber.text =
                        SpanUtils().append("访问序号：${bean?.serialNumber}").setStrikethrough()
                            .create()
                    binding.rlSerialNumber.visibility = View.GONE
                }
                "4" -> {
                    initTopBarLayout(binding.bar.topBarLayout, "已过期")
                    binding.rlTop.isEnabled = false
                    binding.tvStatus.text = "已过期"
                    val ivStatus = binding.ivStatus
                    SingletonImageLoader.get(ivStatus.context).enqueue(
                        ImageRequest.Builder(ivStatus.context).data(R.mipmap.visit_time_out_bg)
                            .target(ivStatus).build()
                    )
                    binding.tvSerialNumber.isEnabled = false
                    binding.tvSerialNumber.text =
                        SpanUtils().append("访问序号：${bean?.serialNumber}").setStrikethrough()
                            .create()
                    binding.rlSerialNumber.visibility = View.GONE
                }
            }
            // These fields are filled for every non-null bean, whatever its status; null values
            // show as empty text.
            binding.tvTime.text = bean?.createDate ?: ""
            binding.tvPerson.text = bean?.visitorName ?: ""
            binding.tvIdNumber.text = bean?.identify ?: ""
            binding.tvPhone.text = bean?.phone ?: ""
            binding.tvVisitTime.text = bean?.visitingTime ?: ""
            binding.tvReason.text = bean?.visitType ?: ""
        }
    }
}
