/*
 * Holds one period's charge and consume amounts as strings that default to "0", plus labels for
 * the week and its range.
 */
package com.elvefen.school.bean

data class ConsumeTJBean(var date:String? = "", var charge:String? = "0", var consume:String? = "0", var week:String? = "", var weekBeginTime:String? = "", var weekEndTime:String? = "", var timeFormat:String? = "", var timeFormat2:String? = "")
