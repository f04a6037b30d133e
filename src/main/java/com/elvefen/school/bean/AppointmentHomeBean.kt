/*
 * Holds one appointment record and its optional list of time segments as mutable, serializable
 * data, so a whole record, segments included, can travel through Java serialization as one object
 * graph.
 */
package com.elvefen.school.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; segmentList
 * may be null.
 */
data class AppointmentHomeBean(
    var id: String = "",
    var schoolId: String = "",
    var name: String = "",
    var stageTime: String = "",
    var oftenType: String = "",
    var openStartTime: String = "",
    var openEndTime: String = "",
    var autoReviewed: Boolean = false,
    var blacklistReserve: Boolean = false,
    var signRequired: Boolean = false,
    var insertTime: String = "",
    var segmentList: List<SegmentListBean>? = null
) : Serializable {
    /**
     * It must also be Serializable, because segmentList's elements are serialized with the outer
     * bean. Its oftenType is an Int defaulting to 1, while the outer oftenType is a String.
     */
    data class SegmentListBean(
        var id: String = "",
        var reserveId: String = "",
        var segmentName: String = "",
        var reserveTime: String = "",
        var reserveStartDate: String = "",
        var reserveEndDate: String = "",
        var reservePeriodTime: String = "",
        var astrictNumber: String = "",
        var surplusNumber: String = "",
        var oftenType: Int = 1,
        var openStartTime: String = "",
        var isSelected: Boolean = false
    ) : Serializable
}
