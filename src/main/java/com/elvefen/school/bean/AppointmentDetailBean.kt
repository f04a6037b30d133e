/*
 * Holds one appointment record as a flat set of nullable string properties plus an optional list
 * of nested check entries. All properties default to null, so an instance can be built empty and
 * filled in later.
 */
package com.elvefen.school.bean

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including
 * list. Times and dates stay as raw strings, so nothing here parses or checks them.
 */
data class AppointmentDetailBean(
        var id: String? = null,
        var studentId: String? = null,
        var applyTime: String? = null,
        var reserveId: String? = null,
        var segmentId: String? = null,
        var signAll: String? = null,
        var sign: String? = null,
        var signTime: String? = null,
        var signOut: String? = null,
        var signOutTime: String? = null,
        var status: String? = null,
        var stuName: String? = null,
        var reserveName: String? = null,
        var reserveTime: String? = null,
        var oftenType: String? = null,
        var cancelTime: String? = null,
        var reviewName: String? = null,
        var reviewTime: String? = null,
        var reviewReply: String? = null,
        var relieveTime: String? = null,
        var openStartTime: String? = null,
        var openEndTime: String? = null,
        var revokeTime: String? = null,
        var revokeReply: String? = null,
        var signOpenTime: String? = null,
        var signOutOpenTime: String? = null,
        var reserveStartDate: String? = null,
        var reserveEndDate: String? = null,
        var reserveSaturdayTime: String? = null,
        var reserveSundayTime: String? = null,
        var segmentName: String? = null,
        var list: List<ListBean>? = null
) {
    /**
     * Each entry carries only one checkTime string. The outer list may be null, empty or hold
     * several entries, kept in the order given.
     */
    data class ListBean(
            var checkTime: String? = null
    )
}
