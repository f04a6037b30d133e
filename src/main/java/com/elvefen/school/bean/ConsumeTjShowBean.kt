/*
 * Groups ConsumeTJBean period rows under two time labels, and the list starts out empty.
 */
package com.elvefen.school.bean

data class ConsumeTjShowBean(var time:String? = null, var time2:String? = null, var list:MutableList<ConsumeTJBean> = mutableListOf())
