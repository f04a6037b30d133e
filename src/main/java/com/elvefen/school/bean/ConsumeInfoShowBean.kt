/*
 * Groups ConsumeInfoBean records under one time label, with their total amount kept as text.
 */
package com.elvefen.school.bean

data class ConsumeInfoShowBean(var time: String? = null, var totalAmount:String? = null, var list:MutableList<ConsumeInfoBean> = mutableListOf())
