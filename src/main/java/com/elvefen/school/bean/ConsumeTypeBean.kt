/*
 * Holds one consumption type's share, amount, color and selected flag, and totalAmount is the only
 * nullable field.
 */
package com.elvefen.school.bean

data class ConsumeTypeBean(var pct:String = "", var amount:String = "", var type:String = "", var typeId:String = "", var proColor:Int = 0, var configAmount:String = "",var isSelected:Boolean = false, var totalAmount:String? = null)
