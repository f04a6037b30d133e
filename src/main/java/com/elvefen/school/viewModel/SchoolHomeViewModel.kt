/*
 * Loads the children registered to the signed-in phone number, merges them with the copies stored
 * in ObjectBox, then builds the home screen's data. requestChildrenData saves the merged list and,
 * when it is not empty, starts requestHomeData. requestHomeData runs one coroutine that makes each
 * request in turn, awaiting each reply before the next. Those replies fill mList, listNotice and
 * listModules, set isBindKy and userIdKy, and save the student config. flowRefresh is true while
 * this work runs, and false once it ends or once loading the children fails or returns none.
 * Nothing here assigns dbUser or dbCurrentChild; requests read their fields and mostly send empty
 * strings when they are null.
 */
package com.elvefen.school.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elvefen.school.bean.Attend2Bean
import com.elvefen.school.bean.AttendHistoryInfo
import com.elvefen.school.bean.DormitoryAttend
import com.elvefen.school.bean.GetRelBean
import com.elvefen.school.bean.HomeCostBean
import com.elvefen.school.bean.HomeModuleBean
import com.elvefen.school.bean.HomeMultipleItem
import com.elvefen.school.bean.HomeNotice
import com.ky.libBase.base.BaseApp
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbChildren_
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.utils.LogUtil
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import rxHttp.RxHttp
import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.utils.GsonUtil
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * typeOf(...).javaType is used to build the generic response types for the parsers, and it needs
 * this stdlib opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
class SchoolHomeViewModel(context: Application) : ScopeViewModel(context) {
    /**
     * Reused across calls: it is cleared and refilled on each successful children response.
     */
    val listChildren = mutableListOf<DbChildren>()//孩子
    var dbUser: DbUser? = null
    var dbCurrentChild: DbChildren? = null //当前设置的孩子
    /**
     * Home cards. Each home job clears this list, then the attendance and cost requests append to
     * it. The first argument of HomeMultipleItem marks the card kind: 31 cost, 32 and 33 access
     * attendance, 34 and 35 dormitory attendance.
     */
    var mList = mutableListOf<HomeMultipleItem>()
    var listNotice = mutableListOf<HomeNotice>()
    var listModules = mutableListOf<HomeModuleBean>()
    var isBindKy = false
    var userIdKy = ""
    /**
     * Start time of the latest home refresh. Attendance and cost cards whose reply has no time get
     * timeLong - 40 as their time.
     */
    private var timeLong = 0L
    /**
     * Running home coroutine, kept so the next refresh can cancel it.
     */
    private var homeJob: Job? = null

    private val _flowRefresh = MutableStateFlow(false)
    /**
     * Read-only view of the refresh flag for observers.
     */
    val flowRefresh: StateFlow<Boolean> =_flowRefresh

    fun requestChildrenData() {
        _flowRefresh.value = true
        RxHttp.get("informate/as/selectsByPhone")
            .setDomainToApiXueIfAbsent()
            .add("phone", dbUser?.phone)
            .toObservableResultByResp<List<DbChildren>>(typeOf<MutableList<DbChildren>>().javaType)
            .life(this)
            .subscribe(object : MyObserver<ResponseBean<List<DbChildren>>>() {
                override fun onSuccess(data: ResponseBean<List<DbChildren>>) {
                    listChildren.clear()
                    data.result?.let { listChildren.addAll(it) }

                    if (listChildren.isNotEmpty()) {
                        //处理数据库数据
                        listChildren.forEach {
                            // Stamping the account phone lets the query below, and later runs,
                            // find these rows by accountPhone.
                            it.accountPhone = dbUser?.phone
                        }
                        val original = ObjectBox.boxChildren
                            .query()
                            .equal(
                                DbChildren_.accountPhone,
                                dbUser?.phone ?: "",
                                QueryBuilder.StringOrder.CASE_INSENSITIVE
                            )
                            .build()
                            .find()

                        // Stored rows are matched by id and pass on their tId and isCurrent.
                        // Children with no stored match keep the values the server sent.
                        if (original.isNotEmpty()) {
                            listChildren.forEach { child ->
                                original.find { it.id == child.id }?.let { it1 ->
                                    child.tId = it1.tId
                                    child.isCurrent = it1.isCurrent
                                }
                            }
                        } else {
                            // Nothing stored for this phone yet, so the first child becomes the
                            // current one.
                            listChildren[0].isCurrent = true
                        }
                        val s = GsonUtil.toJson(listChildren)
                        LogUtil.json(s)
                        // The children are saved before the home data loads. flowRefresh stays
                        // true until the home job sets it false.
                        ObjectBox.putChildren(listChildren)
                        requestHomeData()
                    } else {
                        LogUtil.e("没有孩子")
                        // No children means no home data request, so the spinner is cleared here.
                        _flowRefresh.value = false
                    }
                }

                override fun onFail(msg: String) {
                    _flowRefresh.value = false
                }
            })
    }

    fun requestHomeData() {
        _flowRefresh.value = true
        timeLong = System.currentTimeMillis()
        // The old job is cancelled and joined inside the new coroutine before mList is cleared.
        // This keeps two quick refreshes from appending cards to the same list at once.
        val previousJob = homeJob
        homeJob = viewModelScope.launch {
            previousJob?.cancelAndJoin()
            _flowRefresh.value = true
            mList.clear()
            // The calls run one after another, so card order in mList follows them: attendance
            // cards are added before the cost card. Config, relation, notice and module calls do
            // not touch mList.
            requestStuConfig(this)
            getRelData(this)
            requestNotice(this)
            val attend2 = requestAttend2(this)
            // A failed or empty attendance summary gives null here. addAttendData then falls back
            // to both single attendance requests.
            addAttendData(this, attend2.tryAwait()?.result)
            requestCost2(this)
            requestModules(this)
            _flowRefresh.value = false//关闭刷新
        }
    }

    /**
     * 学生配置
     */
    private suspend fun requestStuConfig(scope: CoroutineScope) {
        // onErrorReturnItem turns a failure into an empty ResponseBean, and tryAwait gives null on
        // a failure it catches. In both cases nothing is saved.
        val stuConfig = RxHttp.postJson("informate/student/config")
            .setDomainToApiXueIfAbsent()
            .add("classId", dbCurrentChild?.classId ?: "")
            .add("gradeId", dbCurrentChild?.gradeId ?: "")
            .add("schoolId", dbCurrentChild?.schoolId ?: "")
            .toAwait(ResultForResponseParser<DbStuConfig>(typeOf<DbStuConfig?>().javaType))
            .onErrorReturnItem(ResponseBean<DbStuConfig>())
            .async(scope)
            .tryAwait()
            ?.result
        stuConfig?.let {
            // tabId and the extra's tId are fixed at 1, and the extra is linked as extraData's
            // target, before the whole config is saved.
            it.tabId = 1
            it.extra?.let { extra ->
                extra.tId = 1
                it.extraData?.target = extra
            }
            //数据存到数据库中
            ObjectBox.putStuConfig(it)
        }
    }

    /**
     * 通知
     */
    private suspend fun requestNotice(scope: CoroutineScope) {
        // The notice query covers from one year ago to today, as yyyy-MM-dd strings, and asks for
        // the first page of two items.
        val nowDate = DateTime()
        val beginTime = nowDate.minusYears(1).toString("yyyy-MM-dd")
        val endTime = nowDate.toString("yyyy-MM-dd")
        // The recipient comes from BaseApp.vm.dbChildren, not from dbCurrentChild.
        val noticeList = RxHttp.postJson("parentSms/queryParentNoticeByType")
            .setDomainIfAbsent("https://seq.school.example/")
            .add("recipientId", BaseApp.vm.dbChildren?.accountId)
            .add("beginTime", beginTime)
            .add("endTime", endTime)
            .add("pageNo", 1)
            .add("pageSize", 2)
            .toAwait(ResultForResponseParser<MutableList<HomeNotice>>(typeOf<MutableList<HomeNotice>?>().javaType))
            .onErrorReturnItem(ResponseBean<MutableList<HomeNotice>>())
            .async(scope)
            .tryAwait()
        this.listNotice.clear()
        // An empty result is replaced by one placeholder notice with content "暂无数据" and an empty
        // type. If noticeList itself is null, no placeholder is added and listNotice stays empty.
        if (noticeList?.result.isNullOrEmpty()) {
            noticeList?.result = arrayListOf()
            val okNotice = HomeNotice()
            okNotice.content = "暂无数据"
            okNotice.type = ""
            noticeList?.result?.add(okNotice)
        }
        noticeList?.result?.let { this.listNotice.addAll(it) }
    }

    /**
     * Returns the Deferred without awaiting it; the caller awaits it.
     */
    private suspend fun requestAttend2(scope: CoroutineScope): Deferred<ResponseBean<Attend2Bean>> {
        return RxHttp.postForm("check-read/syCheckStatistics/querySyCheckLastTime")
            .setDomainToApiXueIfAbsent()
            .add("stuId", dbCurrentChild?.studentId ?: "")
            .add("childId", dbCurrentChild?.id ?: "")
            .toAwait(ResultForResponseParser<Attend2Bean>(typeOf<Attend2Bean?>().javaType))
            .onErrorReturnItem(ResponseBean<Attend2Bean>())
            .async(scope)
    }

    /*考勤是这样的，现在门禁考勤 和 寝室考勤2个都展示了并且是一对一的关系
        * （目前只需要同时展示2个的最新的一条数据就可以了）
        * 优先级是 门禁考勤第一张  寝室考勤第二张
        * 以上请求完之后如果门禁考勤没有数据的话，调用门禁考勤接口
        * 寝室考勤没有数据的话，调用寝室考勤接口
        * 2接口都返回了数据，就按上面的优先级展示
        */
    private suspend fun addAttendData(scope: CoroutineScope, item: Attend2Bean?) {
        // With no summary, both the access and dormitory attendance are fetched from their own
        // endpoints.
        if (item == null) {
            LogUtil.i("门禁考勤1")
            requestAttend(scope)
            LogUtil.i("寝室考勤1")
            requestQsAttend(scope)
            return
        }

        if (item.xmCheckLastTime == null) {
            requestAttend(scope)
        } else {
            LogUtil.i("门禁考勤2")
            //门禁考勤
            val dateCheck =
                "${item.xmCheckLastTime?.checkDate ?: ""}T${item.xmCheckLastTime?.checkFmTime ?: "00:00:00"}"
            this.mList.add(
                HomeMultipleItem(
                    33, xmCheckLastTimeBean = item.xmCheckLastTime,
                    timeStr = dateCheck, time = DateTime(dateCheck).millis
                ))
        }

        // The dormitory summary card is added when present; otherwise the dormitory endpoint is
        // queried instead.
        if (item.qsCheckLastTime != null) {
            LogUtil.i("寝室考勤2")
            //寝室考勤
            val dateQsCheck =
                "${item.qsCheckLastTime?.checkDate ?: ""}T${item.qsCheckLastTime?.checkFmTime ?: "00:00:00"}"
            this.mList.add(
                HomeMultipleItem(
                    35,
                    qsCheckLastTimeBean = item.qsCheckLastTime, timeStr = dateQsCheck,
                    time = DateTime(dateQsCheck).millis
                ))
        } else {
            requestQsAttend(scope)
        }
    }

    /**
     * 考勤
     */
    private suspend fun requestAttend(scope: CoroutineScope) {
        // The absolute URL means no default domain is applied to this request.
        val attendInfo = RxHttp.postJson("https://cloud.school.example/check/queryV5DateRecordByStuId")
            .add("stuId", dbCurrentChild?.studentId ?: "")
            .add("childId", dbCurrentChild?.id ?: "")
            .toAwait(ResultForResponseParser<MutableList<AttendHistoryInfo>>(typeOf<MutableList<AttendHistoryInfo>?>().javaType))
            .onErrorReturnItem(ResponseBean<MutableList<AttendHistoryInfo>>())
            .async(scope)
            .tryAwait()
        attendInfo?.result?.let {
            if (it.isNotEmpty()) {
                // Only the first record becomes a card; the others are ignored.
                val attendHistoryInfo = it[0]
                var upTime = ""
                attendHistoryInfo?.let { item ->
                    item.checkTime?.let { time ->
                        upTime = time
                    }
                }
                // checkTime is parsed with the yyyy-MM-dd pattern, and a missing checkTime falls
                // back to timeLong - 40.
                this.mList.add(
                    HomeMultipleItem(
                        32,
                        attendHistoryInfo = attendHistoryInfo, timeStr = upTime,
                        time = if (upTime.isEmpty()) timeLong - 40 else DateTime.parse(
                            upTime,
                            DateTimeFormat.forPattern("yyyy-MM-dd")
                        ).millis
                    ))
            }
        }
    }

    /**
     * 寝室考勤
     */
    private suspend fun requestQsAttend(scope: CoroutineScope) {
        val dormitoryAttend = RxHttp.postJson("https://cloud.school.example/check/record/queryStuHisDetailCheckByDate")
            .add("stuId", dbCurrentChild?.studentId ?: "")
            .add("childId", dbCurrentChild?.id ?: "")
            .toAwait(ResultForResponseParser<DormitoryAttend>(typeOf<DormitoryAttend?>().javaType))
            .onErrorReturnItem(ResponseBean<DormitoryAttend>())
            .async(scope)
            .tryAwait()
        // A card is added only when checkData exists. Its checkDate is parsed as yyyy-MM-dd, or
        // timeLong - 40 is used when it is absent.
        dormitoryAttend?.result?.let { dorRes ->
            dorRes.checkData?.let {
                var upTime = ""
                it.checkDate?.let { time ->
                    upTime = time
                }
                this.mList.add(
                    HomeMultipleItem(34, dormitoryAttendCheckData = it, timeStr = upTime,
                        time = if (upTime.isEmpty()) timeLong - 40 else DateTime.parse(
                            upTime,
                            DateTimeFormat.forPattern("yyyy-MM-dd")
                        ).millis
                    ))
            }
        }
    }

    /**
     * 消费
     */
    private suspend fun requestCost2(scope: CoroutineScope) {
        val cost = RxHttp.get("consume/selectLatest")
            .setDomainToApiXueIfAbsent()
            .add("childId", dbCurrentChild?.id ?: "")
            .toAwait(ResultForResponseParser<HomeCostBean>(typeOf<HomeCostBean?>().javaType))
            .onErrorReturnItem(ResponseBean<HomeCostBean>())
            .async(scope)
            .tryAwait()
        // The space in the cost time is replaced with "T" so the ISO parser of DateTime accepts
        // it. For example, "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-ddTHH:mm:ss".
        cost?.result?.let {
            val upTime = it.time ?: ""
            this.mList.add(
                HomeMultipleItem(31, homeCostBean = it, timeStr = upTime,
                    time = if (it.time.isNullOrEmpty()) timeLong - 40 else DateTime((it.time ?: "").replace(
                        " ",
                        "T"
                    )).millis
                ))
        }
    }

    /**
     * 获取功能模块列表
     */
    private suspend fun requestModules(scope: CoroutineScope) {
        // No domain is set here, and the module list is read from data rather than result.
        val data = RxHttp.get("info/app/conf/auth/list")
            .add("schoolId", dbCurrentChild?.schoolId)
            .toAwait(ResultForResponseParser<MutableList<HomeModuleBean>>(typeOf<MutableList<HomeModuleBean>?>().javaType))
            .onErrorReturnItem(ResponseBean<MutableList<HomeModuleBean>>())
            .async(scope)
            .tryAwait()
        // Cleared before filling, so a failed request leaves no modules.
        this.listModules.clear()
        data?.data?.let { this.listModules.addAll(it) }
    }

    private suspend fun getRelData(scope: CoroutineScope) {
        val result = RxHttp.postJson("informate/cost/getRel")
            .setDomainToApiXueIfAbsent()
            .add("stuId", dbCurrentChild?.studentId ?: "")
            .toAwait(ResultForResponseParser<GetRelBean>(typeOf<GetRelBean?>().javaType))
            .onErrorReturnItem(ResponseBean<GetRelBean>())
            .async(scope)
            .tryAwait()
        // Bound only when faceStatus is non-empty and not "-2". For example, null or "-2" gives
        // false, while "0" gives true.
        this.isBindKy =
            !(result?.result?.faceStatus.isNullOrEmpty() || result?.result?.faceStatus == "-2")
        // userIdKy falls back to an empty string when the request fails or has no userId.
        this.userIdKy = result?.result?.userId ?: ""
    }

}
