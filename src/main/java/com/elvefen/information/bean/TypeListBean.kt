/*
 * Plain data holder for one type entry; isChecked defaults to false.
 */
package com.elvefen.information.bean

data class TypeListBean(
    var id: String? = null,
    var name: String? = null,
    var sort: String? = null,
    var isChecked: Boolean = false // 是否选中,false表示没选中
)
