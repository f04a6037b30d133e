/*
 * Holds account, order, organization and rate values together as one mutable record, with no
 * behavior beyond what a Kotlin data class generates.
 */
package com.elvefen.school.bean

/**
 * Every property is a nullable var, so any field may be missing or reassigned later; generated
 * equals, hashCode, toString and copy cover all of them.
 */
data class WaterStartBean(
    var accountId: Int?,
    var accountMoney: Int?,
    var accountType:Int?,
    var autoDisconnectTime:Int?,
    var chargeMethod:Int?,
    var minChargeUnit:Int?,
    var minMoney:Int?,
    var minTime: Int?,
    var orderNo: String?,
    var organId: Int?,
    var organName: String?,
    var paraTypeId:Int?,
    var projectId:Int?,
    var rate1:Int?,
    var rate2:Int?,
    var rate3:Int?,
    var reduce:String?,
    var schoolCode: String?,
    var signKey: String?,
    var snCode: String?,
    var tranState:String?,
    var useKey: String?,
    var withholdMoney:Int?
)
