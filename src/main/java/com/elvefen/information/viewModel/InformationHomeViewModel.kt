/*
 * Holds the state for a paged list of items filtered by a chosen type. refreshData resets paging
 * and either loads page one for the selected type or, when no types are loaded yet, fetches the
 * type list first, which then loads page one of its first type. Results land in listType and
 * listData for the UI to read. flowRefresh signals that a request is running and flowType that the
 * type list has arrived. page and haveMoreData are shared by loadMoreData and requestData's
 * success branch, and loadMoreData does not check haveMoreData itself.
 */
package com.elvefen.information.viewModel

import android.app.Application
import com.elvefen.information.bean.InformationHomeBean
import com.elvefen.information.bean.InformationHomeListBean
import com.elvefen.information.bean.TypeListBean
import com.ky.libBase.http.MyObserver
import com.ky.libBase.http.MyObserver3
import com.ky.libBase.http.ResponseBean
import com.ky.libBase.sealeds.ResultForNetwork
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rxHttp.RxHttp

class InformationHomeViewModel(context: Application) : ScopeViewModel(context) {

    //资料类型
    val listType = mutableListOf<TypeListBean>()
    //资料列表
    val listData = mutableListOf<InformationHomeListBean>()

    /**
     * Sent as the 1-based "page" query parameter; each request asks for at most 15 items.
     */
    var page = 1

    /**
     * Starts true, so the first state seen is loading; it is cleared on success, on OnFinish, on
     * type-list failure and when the type list comes back empty.
     */
    private val _flowRefresh = MutableStateFlow(true)
    val flowRefresh: StateFlow<Boolean> = _flowRefresh

    /**
     * Goes true after any successful type response, even an empty one, but stays false when the
     * type request fails.
     */
    private val _flowType = MutableStateFlow(false)
    val flowType: StateFlow<Boolean> = _flowType

    var haveMoreData = true

    //刷新数据
    fun refreshData(typePos: Int) {
        page = 1
        haveMoreData = true
        if (listType.isNotEmpty()) {
            // typePos must be a valid index into listType; a null id becomes an empty string,
            // which drops the type filter.
            requestData(listType[typePos].id.orEmpty())
        } else {
            // No types yet, so fetch them; that request loads the first type's data itself.
            requestTypeList()
        }
    }

    //加载更多数据
    fun loadMoreData(typePos: Int) {
        page++
        if (listType.isNotEmpty()) {
            requestData(listType[typePos].id.orEmpty())
        }
    }

    //查询资料类型列表
    fun requestTypeList() {
        _flowType.value = false
        _flowRefresh.value = true
        RxHttp.get("info/app/cms/info/typeList").toObservableResultByResp<List<TypeListBean>?>().life(this)
            .subscribe(object : MyObserver<ResponseBean<List<TypeListBean>?>>() {
                override fun onSuccess(data: ResponseBean<List<TypeListBean>?>) {
                    listType.clear()
                    listType.addAll(data.data.orEmpty())
                    if (listType.isNotEmpty()) {
                        if (listType.size > 1) {
                            // Orders types by sort, with null counting as 0, so sorts 3, null, 1
                            // end up as null, 1, 3.
                            listType.sortBy { it.sort?.toInt() ?: 0 }
                        }
                        // Marks position 0 as selected and loads its data, so the selection
                        // matches the freshly sorted list.
                        listType[0].isChecked = true
                        _flowType.value = true
                        requestData(listType[0].id.orEmpty())
                    } else {
                        _flowType.value = true
                        // No type to load means no data request follows, so loading has to end
                        // here.
                        _flowRefresh.value = false
                    }
                }

                override fun onFail(msg: String) {
                    _flowRefresh.value = false
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }

    //查询资料列表
    fun requestData(typeId: String) {
        _flowRefresh.value = true
        val param = RxHttp.get("info/app/cms/info/page")
        param.add("page", page)
        param.add("limit", 15)
        if (typeId.isNotEmpty()) {
            param.add("typeId", typeId)
        }
        param.toObservableResultByResp<InformationHomeBean?>().life(this)
            .subscribe(MyObserver3 { result ->
                when (result) {
                    is ResultForNetwork.OnSuccess -> {
                        val data = result.data as ResponseBean<InformationHomeBean>
                        // Page 1 replaces the list and later pages append, so a refresh never
                        // keeps stale rows.
                        if (page == 1) {
                            listData.clear()
                        }
                        listData.addAll(data.data?.list.orEmpty())
                        if (listData.isNotEmpty()) {
                            // Dividers are recomputed over the whole list because the old last row
                            // needs one once more rows arrive. With 20 rows, only index 19 loses
                            // its divider.
                            listData.forEach { it.isShowDivider = true }
                            listData[listData.size-1].isShowDivider = false
                        }
                        // The server's totalPage decides paging: loading more stops once the
                        // current page reaches totalPage, so with totalPage 3, page 3 sets this
                        // false. A null totalPage leaves it true.
                        haveMoreData = data.data?.totalPage?.let { it > page } ?: true
                        _flowRefresh.value = false
                    }
                    ResultForNetwork.OnFinish -> {
                        // OnFinish clears the loading flag; the fail branch below only adjusts the
                        // page.
                        _flowRefresh.value = false
                    }
                    // A failed load-more steps the page back, so the next one asks for it again.
                    is ResultForNetwork.OnFail -> {
                        if (page > 1) page--
                    }

                    else -> {}
                }
            })
    }

}
