/*
 * Pairs a type label with its amount string, which defaults to "0".
 */
package com.elvefen.school.bean

data class ConsumeTJTypeBean(var amount:String = "0", var type:String = "")
