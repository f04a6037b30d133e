/*
 * Holds an icon number, a name, a type and a selection flag, which starts unselected.
 */
package com.ky.libBase.bean

data class PayMethodBean(
    var icon: Int = 0,
    var name: String? = null,
    var type: String? = null,
    var isSelected: Boolean = false
)
