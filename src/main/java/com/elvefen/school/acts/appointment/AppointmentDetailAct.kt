/*
 * Shows one appointment's detail screen: requestData posts the id, stores the returned bean in
 * currentInfo and fills the views from the status and signAll codes, while LoadSir swaps in a hint
 * view on failure and retries on tap. The cancel button and cancelAppointment read currentInfo, so
 * they depend on an earlier successful load. The cancel window runs from openStartTime to 30
 * minutes before openEndTime, and both the display code and the click handler work it out against
 * the current clock. After a successful cancel the screen posts refresh events and reloads itself,
 * keeping the loading dialog up across both requests.
 */
package com.elvefen.school.acts.appointment

import android.view.View
import androidx.core.content.ContextCompat
import coil3.load
import com.elvefen.school.bean.AppointmentDetailBean
import com.elvefen.school.databinding.ActAppointmentDetailBinding
import com.kingja.loadsir.callback.HintCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.ky.libBase.R
import com.ky.libBase.base.BaseAct
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.ky.libBase.sys.FEvent
import com.ky.libBase.sys.post
import com.ky.libBase.utils.LogUtil
import com.ky.libBase.utils.ToastUtil
import com.rxjava.rxlife.lifeOnMain
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp

class AppointmentDetailAct : BaseAct<ActAppointmentDetailBinding>(){
    /**
     * Assigned in initView before the first request; requestData's callbacks switch it between the
     * success view and the hint view.
     */
    private lateinit var loadService : LoadService<Any>
    /**
     * Sent unchanged as the id parameter of the detail request; if nothing sets it before
     * initView, an empty string is sent.
     */
    var id = ""
    /**
     * Null until the first response with code 0, and replaced on every reload; the cancel click
     * and cancelAppointment both read it.
     */
    private var currentInfo : AppointmentDetailBean? = null

    override fun getViewBinding() = ActAppointmentDetailBinding.inflate(layoutInflater)

    override fun initView() {
        binding.bar.topBarLayout.initTopBarLayout("预约详情")
        // The retry callback reruns requestData, so tapping the hint view after a failure reloads
        // the detail.
        loadService = LoadSir.getDefault().register(binding.mainLayout){
            requestData()
        }
        requestData()

        // Posted each time the screen initializes, before the detail response arrives, so
        // subscribers to this event refresh whenever the page is opened.
        FEvent.post("refreshAppointmenHome");
    }

    override fun initListener() {
        // The window is recomputed at click time because the page may have stayed open past the
        // window's end after the cancel row was shown.
        binding.btnCancel.setOnClickListener {
            val now = DateTime()
            val start = DateTime.parse(currentInfo?.openStartTime,DateTimeFormat.forPattern("yyyy-MM-dd HH:mm"))
            val end = DateTime.parse(currentInfo?.openEndTime,DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")).minusMinutes(30)

            // A Joda Interval includes its start and excludes its end. With openStartTime 08:00
            // and openEndTime 10:00, end is 09:30, so a click at 09:29 cancels and a click at
            // 09:30 does not.
            if ((Interval(start,end)).contains(now)){
                cancelAppointment()
            }else{
                // Once the window has closed, the detail is reloaded so that requestData hides the
                // cancel row; the OnFinish branch of that request dismisses the loading dialog
                // shown here.
                ToastUtil.forbid("不能进行取消操作")
                showLoading()
                requestData()
            }
        }
    }

    private fun requestData() {
        // Posts the id and maps the outcome: code 0 fills the views, while any other code or a
        // network failure shows the hint view. OnFinish dismisses the loading dialog.
        RxHttp.postJson("informate/reserveInfo/reserveUserDetail")
            .setDomainIfAbsent("http://api.school-appointment.example/")
            .add("id",id)
            .toObservableResultByResp<AppointmentDetailBean?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when(it){
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnSuccess -> {
                        if ((it.data as ResponseBean<*>).code == 0){
                            loadService.showSuccess()

                            // A null result sets currentInfo to null, so the text fields below are
                            // cleared and no status branch matches.
                            currentInfo = (it.data as ResponseBean<*>).result as AppointmentDetailBean?

                            binding.tvPerson.text = currentInfo?.stuName
                            binding.tvReason.text = currentInfo?.reserveName
                            binding.tvAppointmentTime.text = currentInfo?.reserveTime
                            binding.tvApplyTime.text = currentInfo?.applyTime
                            binding.tvTime1.text = currentInfo?.segmentName

                            // start and end are derived from the same fields as in the click
                            // handler. Unreadable times or a window under 30 minutes count as closed.
                            val now = DateTime()
                            // If a time fails to parse, it falls back to now. When both fall back,
                            // start and end are equal and the interval is empty.
                            val start = runCatching { DateTime.parse(currentInfo?.openStartTime,DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")) }.getOrNull() ?: now
                            // Example: openStartTime 08:00 and openEndTime 08:20 give 07:50, which
                            // is before start, so end becomes 08:00 and the zero-length interval
                            // contains no instant. The clamp also keeps Interval from receiving an
                            // end earlier than its start, which Joda rejects.
                            val end = (runCatching { DateTime.parse(currentInfo?.openEndTime,DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")).minusMinutes(30) }.getOrNull() ?: now).let { if (it.isBefore(start)) start else it }

                            // Order matters: statuses 2, 4, 5 and 9 hide rlSign afterwards,
                            // whatever needSign chose, while statuses 1 and 3 keep its choice.
                            needSign()
                            // Codes other than the six handled here leave tvStatus, the cancel row
                            // and the content block unchanged.
                            when(currentInfo?.status){
                                "1" -> {
                                    binding.tvStatus.text = "预约成功"

                                    //判断该预约是否能继续取消
                                    val inRange = (Interval(start,end)).contains(now)
                                    LogUtil.d("开始时间：${start.toString("yyyy-MM-dd HH:mm")};结束时间：${end.toString("yyyy-MM-dd HH:mm")};是否在该时间内：$inRange")
                                    if (inRange){
                                        binding.llCancel.visibility = View.VISIBLE
                                        // The tip shows end, which is 30 minutes before
                                        // openEndTime; for example, openEndTime 10:00 gives a
                                        // 09:30 deadline.
                                        binding.tvCancelTip.text = end.toString("yyyy年MM月dd日 HH:mm") + "前可取消"
                                    }else{
                                        binding.llCancel.visibility = View.GONE
                                    }

                                    binding.rlContent.visibility = View.GONE
                                }
                                "2" -> {
                                    binding.tvStatus.text = "待回复"

                                    //判断该预约是否能继续取消
                                    val inRange = (Interval(start,end)).contains(now)
                                    LogUtil.d("开始时间：${start.toString("yyyy-MM-dd HH:mm")};结束时间：${end.toString("yyyy-MM-dd HH:mm")};是否在该时间内：$inRange")
                                    if (inRange){
                                        binding.llCancel.visibility = View.VISIBLE
                                        binding.tvCancelTip.text = end.toString("yyyy年MM月dd日 HH:mm") + "前可取消"
                                    }else{
                                        binding.llCancel.visibility = View.GONE
                                    }
                                    binding.rlContent.visibility = View.GONE
                                    binding.rlSign.visibility = View.GONE
                                }
                                "3" -> {
                                    binding.tvStatus.text = "已同意"

                                    //判断该预约是否能继续取消
                                    val inRange = (Interval(start,end)).contains(now)
                                    LogUtil.d("开始时间：${start.toString("yyyy-MM-dd HH:mm")};结束时间：${end.toString("yyyy-MM-dd HH:mm")};是否在该时间内：$inRange")
                                    if (inRange){
                                        binding.llCancel.visibility = View.VISIBLE
                                        binding.tvCancelTip.text = end.toString("yyyy年MM月dd日 HH:mm") + "前可取消"
                                    }else{
                                        binding.llCancel.visibility = View.GONE
                                    }
                                    // Unlike statuses 4 and 5, status 3 shows the review block
                                    // only when reviewName is non-empty. The icon, reply and time
                                    // are filled only in that case.
                                    if (!currentInfo?.reviewName.isNullOrEmpty()){
                                        binding.rlContent.visibility = View.VISIBLE
                                        binding.ivContentIcon.load(R.mipmap.icon_apt_agree_big)
                                        binding.tvContentTitle.text = currentInfo?.reviewName ?: ""
                                        // The reply line appears only when reviewReply is
                                        // non-empty, and it carries a fixed prefix before the
                                        // text.
                                        if (!currentInfo?.reviewReply.isNullOrEmpty()){
                                            binding.tvContentReply.visibility = View.VISIBLE
                                            binding.tvContentReply.text = "审批回复：${currentInfo?.reviewReply}"
                                        }else{
                                            binding.tvContentReply.visibility = View.GONE
                                        }
                                        binding.tvContentTime.text = currentInfo?.reviewTime ?: ""
                                    }else{
                                        binding.rlContent.visibility = View.GONE
                                    }
                                }
                                "4" -> {
                                    binding.tvStatus.text = "已拒绝"
                                    binding.llCancel.visibility = View.GONE

                                    // Status 4 always shows the review block; if reviewName is
                                    // missing, the title is blank.
                                    binding.rlContent.visibility = View.VISIBLE
                                    binding.ivContentIcon.load(R.mipmap.icon_apt_refuse_big)
                                    binding.tvContentTitle.text = currentInfo?.reviewName ?: ""
                                    if (!currentInfo?.reviewReply.isNullOrEmpty()){
                                        binding.tvContentReply.visibility = View.VISIBLE
                                        binding.tvContentReply.text = "审批回复：${currentInfo?.reviewReply}"
                                    }else{
                                        binding.tvContentReply.visibility = View.GONE
                                    }
                                    binding.tvContentTime.text = currentInfo?.reviewTime ?: ""

                                    binding.rlSign.visibility = View.GONE
                                }
                                "5" -> {
                                    binding.tvStatus.text = "已撤销"
                                    binding.llCancel.visibility = View.GONE

                                    binding.rlContent.visibility = View.VISIBLE
                                    binding.ivContentIcon.load(R.mipmap.icon_apt_revocation_big)
                                    binding.tvContentTitle.text = currentInfo?.reviewName ?: ""
                                    if (!currentInfo?.reviewReply.isNullOrEmpty()){
                                        binding.tvContentReply.visibility = View.VISIBLE
                                        binding.tvContentReply.text = "审批回复：${currentInfo?.reviewReply}"
                                    }else{
                                        binding.tvContentReply.visibility = View.GONE
                                    }
                                    binding.tvContentTime.text = currentInfo?.reviewTime ?: ""

                                    binding.rlSign.visibility = View.GONE
                                }
                                "9" -> {
                                    binding.tvStatus.text = "已取消"
                                    binding.llCancel.visibility = View.GONE

                                    binding.rlContent.visibility = View.VISIBLE
                                    binding.ivContentIcon.load(R.mipmap.icon_apt_cancel_big)
                                    // Status 9 uses a fixed title, never shows a reply line, and
                                    // takes its time from cancelTime rather than reviewTime.
                                    binding.tvContentTitle.text = "自主取消"
                                    binding.tvContentReply.visibility = View.GONE
                                    binding.tvContentTime.text = currentInfo?.cancelTime ?: ""

                                    binding.rlSign.visibility = View.GONE
                                }
                            }
                        }else{
                            // A non-zero code shows the server message and switches mainLayout to
                            // the hint view, where a tap retries through the LoadSir callback.
                            ToastUtil.error((it.data as ResponseBean<*>).msg)
                            loadService.showCallback(HintCallback::class.java)
                        }
                    }
                    is ResultForNetwork.OnFail -> {
                        // Network failures show no toast in this branch; only the hint view
                        // appears.
                        loadService.showCallback(HintCallback::class.java)
                    }
                    ResultForNetwork.OnFinish -> {
                        // Ends the loading dialog started by the click handler or by the reload in
                        // cancelAppointment.
                        dismissLoading()
                    }
                }
            })
    }

    /**
     * Fills the sign block from signAll. Values 1 to 4 show it with a coloured state label, the
     * two open times and the record list. Value 0 hides it, and any other value, null included,
     * leaves rlSign as it was. Only value 4 shows tvSignTip.
     */
    private fun needSign(){
        when(currentInfo?.signAll){
            "0" -> {
                binding.rlSign.visibility = View.GONE
            }
            "1" -> {
                binding.rlSign.visibility = View.VISIBLE
                binding.tvSignState.setTextColor(ContextCompat.getColor(me,R.color.color_00cc99))
                binding.tvSignState.text = "已守约"
                binding.tvSignRuleTime.text = currentInfo?.signOpenTime ?: ""
                binding.tvSignOutRuleTime.text = currentInfo?.signOutOpenTime ?: ""
                if (!currentInfo?.list.isNullOrEmpty()){
                    if ((currentInfo?.list?.size ?: 0) > 0){
                        binding.tvSignRecord.visibility = View.VISIBLE
                        // Builds a header line plus one checkTime line per record, each ending in
                        // a newline; two records give three lines and a trailing newline.
                        val sb = StringBuilder()
                        sb.append("刷脸记录：\n")
                        // The !! holds because isNullOrEmpty above has already ruled out a null
                        // list.
                        currentInfo?.list!!.forEach {
                            sb.append("${it.checkTime}\n")
                        }
                        binding.tvSignRecord.text = sb.toString()
                    }else{
                        binding.tvSignRecord.visibility = View.GONE
                    }
                }else{
                    binding.tvSignRecord.visibility = View.GONE
                }

                binding.tvSignTip.visibility = View.GONE
            }
            "2" -> {
                binding.rlSign.visibility = View.VISIBLE
                // States 2 and 3 share this colour and differ only in the label text.
                binding.tvSignState.setTextColor(ContextCompat.getColor(me,R.color.color_f59a23))
                binding.tvSignState.text = "待签到"
                binding.tvSignRuleTime.text = currentInfo?.signOpenTime ?: ""
                binding.tvSignOutRuleTime.text = currentInfo?.signOutOpenTime ?: ""
                if (!currentInfo?.list.isNullOrEmpty()){
                    if ((currentInfo?.list?.size ?: 0) > 0){
                        binding.tvSignRecord.visibility = View.VISIBLE
                        val sb = StringBuilder()
                        sb.append("刷脸记录：\n")
                        currentInfo?.list!!.forEach {
                            sb.append("${it.checkTime}\n")
                        }
                        binding.tvSignRecord.text = sb.toString()
                    }else{
                        binding.tvSignRecord.visibility = View.GONE
                    }
                }else{
                    binding.tvSignRecord.visibility = View.GONE
                }

                binding.tvSignTip.visibility = View.GONE
            }
            "3" -> {
                binding.rlSign.visibility = View.VISIBLE
                binding.tvSignState.setTextColor(ContextCompat.getColor(me,R.color.color_f59a23))
                binding.tvSignState.text = "待签退"
                binding.tvSignRuleTime.text = currentInfo?.signOpenTime ?: ""
                binding.tvSignOutRuleTime.text = currentInfo?.signOutOpenTime ?: ""
                if (!currentInfo?.list.isNullOrEmpty()){
                    if ((currentInfo?.list?.size ?: 0) > 0){
                        binding.tvSignRecord.visibility = View.VISIBLE
                        val sb = StringBuilder()
                        sb.append("刷脸记录：\n")
                        currentInfo?.list!!.forEach {
                            sb.append("${it.checkTime}\n")
                        }
                        binding.tvSignRecord.text = sb.toString()
                    }else{
                        binding.tvSignRecord.visibility = View.GONE
                    }
                }else{
                    binding.tvSignRecord.visibility = View.GONE
                }

                binding.tvSignTip.visibility = View.GONE
            }
            "4" -> {
                binding.rlSign.visibility = View.VISIBLE
                // State 4 has its own colour and is the only state that shows the tip below.
                binding.tvSignState.setTextColor(ContextCompat.getColor(me,R.color.color_ef555f))
                binding.tvSignState.text = "已爽约"
                binding.tvSignRuleTime.text = currentInfo?.signOpenTime ?: ""
                binding.tvSignOutRuleTime.text = currentInfo?.signOutOpenTime ?: ""
                if (!currentInfo?.list.isNullOrEmpty()){
                    if ((currentInfo?.list?.size ?: 0) > 0){
                        binding.tvSignRecord.visibility = View.VISIBLE
                        val sb = StringBuilder()
                        sb.append("刷脸记录：\n")
                        currentInfo?.list!!.forEach {
                            sb.append("${it.checkTime}\n")
                        }
                        binding.tvSignRecord.text = sb.toString()
                    }else{
                        binding.tvSignRecord.visibility = View.GONE
                    }
                }else{
                    binding.tvSignRecord.visibility = View.GONE
                }

                binding.tvSignTip.visibility = View.VISIBLE
                // relieveTime falls back to an empty string, so the sentence still renders with
                // nothing in that position.
                binding.tvSignTip.text = "您已爽约，截至${currentInfo?.relieveTime ?: ""}，您将无法再次申请预约"
            }
        }
    }
    /**
     * Sends the id and segmentId from currentInfo. On code 0 it posts two refresh events and
     * reloads the detail, which then shows the new status.
     */
    private fun cancelAppointment(){
        showLoading()
        // Set only on success, so that OnFinish leaves the loading dialog open. The OnFinish of
        // requestData then dismisses it, giving one continuous dialog across both requests.
        var reloading = false
        RxHttp.postJson("informate/reserveInfo/reserveUserCancel")
            .setDomainIfAbsent("http://api.school-appointment.example/")
            .add("id",currentInfo?.id)
            .add("segmentId",currentInfo?.segmentId)
            .toObservableResultByResp<Any?>()
            .lifeOnMain(this)
            .subscribe(MyObserver3 {
                when(it){
                    ResultForNetwork.OnStart -> {}
                    is ResultForNetwork.OnSuccess -> {
                        if ((it.data as ResponseBean<*>).code == 0){

                            ToastUtil.success("预约取消成功")
                            FEvent.post("refreshMyAppointmen")

                            FEvent.post("refreshAppointmenHome");

                            reloading = true
                            showLoading()
                            requestData()

                        }else{
                            // A non-zero code closes the dialog here and shows the server message;
                            // the cancel row stays as it was.
                            dismissLoading()
                            ToastUtil.error((it.data as ResponseBean<*>).msg)
                        }
                    }
                    is ResultForNetwork.OnFail -> {
                        // After a network failure, the dialog is closed by OnFinish because
                        // reloading is still false.
                        ToastUtil.error(it.msg)
                    }
                    ResultForNetwork.OnFinish -> {
                        if (!reloading) dismissLoading()
                    }
                }
            })
    }
}
