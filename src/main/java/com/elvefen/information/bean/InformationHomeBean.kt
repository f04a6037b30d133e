/*
 * One page of results: paging counts plus a nullable list of items.
 */
package com.elvefen.information.bean

data class InformationHomeBean(
    var totalCount: Int = 0,
    var pageSize: Int = 0,
    var totalPage: Int = 0,
    var currPage: Int = 0,
    var list: List<InformationHomeListBean>? = null
)
