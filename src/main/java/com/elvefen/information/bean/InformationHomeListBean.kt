/*
 * Plain data holder for one list entry; every field defaults to null except isShowDivider, which
 * defaults to true.
 */
package com.elvefen.information.bean

/**
 * Numeric and flag values such as readNum and isApplaud are held as nullable strings.
 */
data class InformationHomeListBean(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var coverUrl: String? = null,
    var author: String? = null,
    var releaseTimeFormat: String? = null,
    var readNum: String? = null,
    var applaudNum: String? = null,
    var typeId: String? = null,
    var status: String? = null,
    var isApplaud: String? = null,
    var isShowDivider: Boolean = true// 是否需要显示分割线,true显示
)
