/*
 * Loads home-screen data for two account chains. One chain lists the Ky children from a remote
 * service and picks a current child. It then fetches that child's wallet balance, module list and
 * recharge discounts. The other chain lists the Xyd children by the user's phone, merges them with
 * rows already stored in ObjectBox and stores them; it then fetches student config, binding
 * status, notices, modules and latest cost for dbCurrentChild. Each chain runs in its own
 * viewModelScope coroutine with its own StateFlow loading flag, and within a chain each request is
 * awaited before the next starts.
 */
package com.elvefen.school.viewModel

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.elvefen.school.bean.GetRelBean
import com.elvefen.school.bean.HomeCostBean
import com.elvefen.school.bean.HomeModuleBean
import com.elvefen.school.bean.HomeModuleChildBean
import com.elvefen.school.bean.HomeNotice
import com.elvefen.school.bean.RechargeDiscountBean
import com.ky.libBase.base.BaseApp
import com.ky.libBase.bean.ChildKyBean
import com.ky.libBase.dbBox.DbChildren
import com.ky.libBase.dbBox.DbChildren_
import com.ky.libBase.dbBox.DbStuConfig
import com.ky.libBase.dbBox.DbUser
import com.ky.libBase.dbBox.ObjectBox
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.http.ResultForResponseParser
import com.ky.libBase.utils.LogUtil
import com.rxjava.rxlife.ScopeViewModel

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import rxHttp.RxHttp

import rxhttp.async
import rxhttp.onErrorReturnItem
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.utils.GsonUtil

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The opt-in covers typeOf<...>().javaType, which hands each ResultForResponseParser the full
 * generic type of its payload, such as MutableList<ChildKyBean>.
 */
@OptIn(ExperimentalStdlibApi::class)
class SchoolHomeViewModel2(context: Application) : ScopeViewModel(context) {
    val listChildren = mutableListOf<DbChildren>()
    val listChildrenKy = mutableListOf<ChildKyBean>()
    val listDiscountKy = mutableListOf<RechargeDiscountBean>()
    /**
     * Decimal string of the summed wallet amounts of currentChildKy, set by requestHomeKy and
     * reset to "0" when no Ky child exists.
     */
    var balanceKyF = "0"
    var costBean: HomeCostBean? = null
    var currentChildKy: ChildKyBean? = null
    var dbCurrentChild: DbChildren? = null
    var dbUser: DbUser? = null
    /**
     * Written by getRelData and reset to false when the phone lookup returns no Xyd children.
     */
    var isBindKy = false
    var listNotice = mutableListOf<HomeNotice>()
    var listModules = mutableListOf<HomeModuleChildBean>()
    /**
     * Holds the module whose code is module17, which is taken out of listModulesKy; it keeps its
     * previous value when the module request brings no data.
     */
    var moduleKyRecharge: HomeModuleChildBean? = null
    var listModulesKy = mutableListOf<HomeModuleChildBean>()
    var userIdKy = ""

    /**
     * Both chains start at once in separate coroutines, and neither waits for the other.
     */
    fun requestData() {
        requestChildrenKy()
        requestChildrenXyd()
    }

    private val _flowRefreshKy = MutableStateFlow(false)
    val flowRefreshKy: StateFlow<Boolean> = _flowRefreshKy
    fun requestChildrenKy() {
        viewModelScope.launch {
            _flowRefreshKy.value = true
            val data =
                RxHttp.postJson("info/associatedUser/queryByAssociatedUserList").setAssemblyEnabled(
                    false
                ).addHeader("token", dbUser?.kyToken ?: "").setDomainIfAbsent("https://api.service-a.example/")
                    .setAssemblyEnabled(false)
                    .toAwait(ResultForResponseParser<MutableList<ChildKyBean>?>(typeOf<MutableList<ChildKyBean>?>().javaType))
                    .onErrorReturnItem(ResponseBean()).async(this)
            // tryAwait gives null if awaiting fails, and the null-safe checks below then leave
            // listChildrenKy empty.
            val result = data.tryAwait()
            listChildrenKy.clear()
            if (result?.data != null) {
                result.data?.let { listChildrenKy.addAll(it) }
            }
            if (listChildrenKy.isEmpty()) {
                currentChildKy = null
                balanceKyF = "0"
                listModulesKy.clear()
                listDiscountKy.clear()
            } else {
                // All flags are cleared first so that exactly one child ends up marked current by
                // the branch below.
                listChildrenKy.forEach {
                    it.isCurrent = false
                }
                // With no earlier selection, or when that child is gone, the first child is chosen.
                // Otherwise the selection is kept by matching userId, and currentChildKy is pointed
                // at the fresh object.
                if (currentChildKy == null || listChildrenKy.none { it.userId == currentChildKy?.userId }) {
                    listChildrenKy[0].isCurrent = true
                    currentChildKy = listChildrenKy[0]
                } else {
                    listChildrenKy.forEach {
                        if (it.userId == currentChildKy?.userId) {
                            it.isCurrent = true
                            currentChildKy = it
                        }
                    }
                }
                // This runs inside this coroutine and resets _flowRefreshKy to false itself, so
                // the flag can read false before updateChildKy runs.
                requestHomeKy(this)
            }
            // The list is pushed to the shared BaseApp.vm even when empty, so the shared state
            // clears along with this one.
            BaseApp.vm.updateChildKy(listChildrenKy)
            _flowRefreshKy.value = false
        }
    }

    suspend fun requestHomeKy(scope: CoroutineScope) {
        _flowRefreshKy.value = true
        balanceKyF =
            if (currentChildKy != null) (currentChildKy?.wallets?.sumOf { (it.amount ?: "0").toLong() } ?: 0L).toString() else "0"
        requestModulesKy(scope)
        requestDiscountData(scope)
        _flowRefreshKy.value = false
    }

    private val _flowRefresh = MutableStateFlow(false)
    val flowRefresh: StateFlow<Boolean> = _flowRefresh
    fun requestChildrenXyd() {
        viewModelScope.launch {
            _flowRefresh.value = true
            val data = RxHttp.get("informate/as/selectsByPhone").setDomainToApiXueIfAbsent()
                .add("phone", dbUser?.phone)
                .toAwait(ResultForResponseParser<MutableList<DbChildren>?>(typeOf<MutableList<DbChildren>?>().javaType))
                .onErrorReturnItem(ResponseBean()).async(this)
            val result = data.tryAwait()
            listChildren.clear()
            if (result?.result != null) {
                result.result?.let { listChildren.addAll(it) }
            }
            if (listChildren.isNotEmpty()) {
                for (it in listChildren) {
                    it.accountPhone = dbUser?.phone
                }
                // Children stored earlier for the same phone, compared case-insensitively, supply
                // the tId and isCurrent values that the response lacks.
                val children = ObjectBox.boxChildren.query()
                    .equal(
                        DbChildren_.accountPhone, dbUser?.phone ?: "", QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                    .build().find()
                // A child absent from the store keeps the values from the response; if stored rows
                // exist but none shares an id, no child is marked current here.
                if (children.isNotEmpty()) {
                    listChildren.forEach {
                        for (children2 in children) {
                            if (it.id == children2.id) {
                                it.tId = children2.tId
                                it.isCurrent = children2.isCurrent
                                break
                            }
                        }
                    }
                } else {
                    // On a first load with nothing stored, the first child becomes current.
                    listChildren[0].isCurrent = true
                }
                LogUtil.json(GsonUtil.toJson(listChildren))
                ObjectBox.putChildren(listChildren)
                // Every request of the Xyd chain reads dbCurrentChild, which is not taken from
                // listChildren here, so it must already point at a child.
                requestHomeXyd(this)
            } else {
                // No children means the stored children are cleared and every Xyd field is reset,
                // so the screen shows nothing stale.
                ObjectBox.putChildren(null)
                isBindKy = false
                listNotice.clear()
                listModules.clear()
                costBean = null
            }

            _flowRefresh.value = false
        }
    }

    suspend fun requestHomeXyd(scope: CoroutineScope) {
        // Without a current child there is nothing to query, so the flag is dropped and all five
        // requests are skipped.
        if (dbCurrentChild == null) {
            _flowRefresh.value = false
            return
        }
        _flowRefresh.value = true
        requestStuConfig(scope)
        getRelData(scope)
        requestNotice(scope)
        requestModules(scope)
        requestCost2(scope)
        _flowRefresh.value = false
    }


    private suspend fun requestStuConfig(scope: CoroutineScope) {
        val data =
            RxHttp.postJson("informate/student/config").setDomainToApiXueIfAbsent().add(
                "classId", dbCurrentChild?.classId ?: ""
            ).add("gradeId", dbCurrentChild?.gradeId ?: "").add(
                "schoolId", dbCurrentChild?.schoolId ?: ""
            ).toAwait(ResultForResponseParser<DbStuConfig?>(typeOf<DbStuConfig?>().javaType))
                .onErrorReturnItem(ResponseBean()).async(scope)
        val result = data.tryAwait()
        // Nothing is stored when the request fails or returns no config, so any earlier stored
        // config stays in place.
        if (result?.result != null) {
            // tabId is fixed to 1 and, when extra is present, its tId is also 1 and it is linked
            // as the target of extraData before the config is stored.
            result.result?.tabId = 1
            if (result.result?.extra != null) {
                result.result?.extra?.tId = 1
                result.result?.extraData?.target = result.result?.extra
            }
            ObjectBox.putStuConfig(result.result)
        }
    }


    private suspend fun requestNotice(scope: CoroutineScope) {
        val end = DateTime()
        // The window covers the year ending today: both ends are formatted as yyyy-MM-dd, and
        // begin is the same calendar day one year earlier.
        val begin = end.minusYears(1)
        val startTime = begin.toString("yyyy-MM-dd")
        val endTime = end.toString("yyyy-MM-dd")
        // The recipient comes from BaseApp.vm.dbChildren rather than dbCurrentChild, and pageSize
        // 2 limits the home list to the two newest-page notices.
        val data = RxHttp.postJson("parentSms/queryParentNoticeByType")
            .setDomainIfAbsent("https://notice.service-b.example/")
            .add("recipientId", BaseApp.vm.dbChildren?.accountId)
            .add("beginTime", startTime).add("endTime", endTime).add("pageNo", 1).add("pageSize", 2)
            .toAwait(ResultForResponseParser<MutableList<HomeNotice>?>(typeOf<MutableList<HomeNotice>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
        val result = data.tryAwait()
        listNotice.clear()
        // Show a placeholder notice when nothing was returned
        if (result?.result.isNullOrEmpty()) {
            // If result itself is null, these null-safe calls do nothing, so a failed request
            // leaves listNotice empty instead of holding the placeholder.
            result?.result = mutableListOf()
            result?.result?.add(HomeNotice().apply {
                content = "暂无数据"
                type = ""
            })
        }
        result?.result?.let { listNotice.addAll(it) }
    }


    private suspend fun requestModulesKy(scope: CoroutineScope) {
        val data = RxHttp.get("info/app/conf/auth/list")
            .add("schoolId", currentChildKy?.orgId).add("type", "2")
            .toAwait(ResultForResponseParser<MutableList<HomeModuleBean>?>(typeOf<MutableList<HomeModuleBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
        val result = data.tryAwait()
        listModulesKy.clear()
        if (result?.data != null) {
            result.data?.forEach { bean ->
                bean.children?.filter {
                    // Only children whose enabled is "1" or "2" are kept; for example, children
                    // with "1", "0" and "2" yield the first and last, flattened across all groups
                    // in response order.
                    it.enabled == "1" || it.enabled == "2"
                }?.let {
                    listModulesKy.addAll(it)
                }
            }

            // The recharge module is kept apart from the module list
            moduleKyRecharge = listModulesKy.firstOrNull { it.code == "module17" }
            // The recharge entry is shown apart from the grid, so it is removed from the list once
            // it has been captured.
            listModulesKy.remove(moduleKyRecharge)
        }
    }

    private suspend fun requestDiscountData(scope: CoroutineScope) {
        // The token here is read from BaseApp.vm.dbUser, while requestChildrenKy reads it from
        // this class's dbUser.
        val data = RxHttp.get("info/rechargeDiscount/list")
            .setDomainIfAbsent("https://api.service-a.example/").setAssemblyEnabled(false).addHeader(
                "token", BaseApp.vm.dbUser?.kyToken ?: ""
            ).add("organId", currentChildKy?.orgId ?: "")
            .toAwait(ResultForResponseParser<MutableList<RechargeDiscountBean>?>(typeOf<MutableList<RechargeDiscountBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
        val result = data.tryAwait()
        listDiscountKy.clear()
        if (result?.data != null) {
            result.data?.let { listDiscountKy.addAll(it) }
        }
    }

    private suspend fun requestModules(scope: CoroutineScope) {
        val data = RxHttp.get("info/app/conf/auth/list")
            .add("schoolId", dbCurrentChild?.schoolId).add("type", "1")
            .toAwait(ResultForResponseParser<MutableList<HomeModuleBean>?>(typeOf<MutableList<HomeModuleBean>?>().javaType))
            .onErrorReturnItem(ResponseBean())
            .async(scope)
        val result = data.tryAwait()
        listModules.clear()
        // The same filtering as requestModulesKy applies, but it is keyed by the Xyd child's
        // schoolId with type "1", and recharge is not split out.
        if (result?.data != null) {
            LogUtil.d("模块数据:${GsonUtils.toJson(result.data)}")
            result.data?.forEach { bean ->
                bean.children?.filter {
                    it.enabled == "1" || it.enabled == "2"
                }?.let {
                    listModules.addAll(it)
                }
            }
        }
    }

    suspend fun requestCost2(scope: CoroutineScope) {
        val data = RxHttp.get("consume/selectLatest").setDomainToApiXueIfAbsent().add(
            "childId", dbCurrentChild?.id ?: ""
        ).toAwait(ResultForResponseParser<HomeCostBean?>(typeOf<HomeCostBean?>().javaType))
            .onErrorReturnItem(ResponseBean()).async(scope)
        val result = data.tryAwait()
        // Any failure or empty result sets costBean to null, which clears the previous cost.
        costBean = result?.result
    }

    private suspend fun getRelData(scope: CoroutineScope) {
        val data = RxHttp.postJson("informate/cost/getRel").setDomainToApiXueIfAbsent().add(
            "stuId", dbCurrentChild?.studentId ?: ""
        ).toAwait(ResultForResponseParser<GetRelBean?>(typeOf<GetRelBean?>().javaType))
            .onErrorReturnItem(ResponseBean()).async(scope)
        val result = data.tryAwait()
        // isBindKy is true only for a non-empty faceStatus other than "-2": "0" gives true, while
        // "-2", "" or a failed request gives false.
        isBindKy = !result?.result?.faceStatus.isNullOrEmpty() && result?.result?.faceStatus != "-2"
        // userIdKy becomes an empty string whenever the response has no userId.
        userIdKy = result?.result?.userId ?: ""
    }

}
