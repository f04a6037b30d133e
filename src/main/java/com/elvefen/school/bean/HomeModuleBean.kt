/*
 * Groups child module entries under one name; the child list may be null.
 */
package com.elvefen.school.bean

data class HomeModuleBean(
    var name: String? = null,
    var children: List<HomeModuleChildBean>? = null
)
