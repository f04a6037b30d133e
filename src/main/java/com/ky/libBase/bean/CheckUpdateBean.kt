/*
 * Mutable record describing a software update, where every field except softwareCode is a nullable
 * string defaulting to null.
 */
package com.ky.libBase.bean

/**
 * softwareCode is a non-null Int that defaults to 1 when it is not supplied.
 */
data class CheckUpdateBean(
    var id: String? = null,
    var platformType: String? = null,
    var softwareVersion: String? = null,
    var softwareCode: Int = 1,
    var softwareUrl: String? = null,
    var updateType: String? = null,
    var description: String? = null,
    var remarks: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null
)
