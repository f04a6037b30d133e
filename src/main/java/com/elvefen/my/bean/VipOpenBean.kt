/*
 * Mutable holder for one VIP purchase option and its selection state.
 */
package com.elvefen.my.bean

data class VipOpenBean(
    var amount: String? = null,
    var type:String? = null,
    var isRecommendation: Boolean=false,
    var tip:String? = null,
    var isSelected: Boolean = false
)
