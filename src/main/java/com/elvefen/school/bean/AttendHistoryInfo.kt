/*
 * Holds one attendance history record as nullable, mutable strings: a shared checkTime plus six
 * numbered slots, each with its own begin, ruleTime, isLate, checkImage, temperature and
 * checkTpImage value.
 */
package com.elvefen.school.bean

/**
 * No parameter has a default, so building one needs all 37 arguments, with null passed where a
 * value is absent; the generated equals, hashCode, copy and toString cover every field.
 */
data class AttendHistoryInfo  (
    var begin1:String?,
    var begin2:String?,
    var begin3:String?,
    var begin4:String?,
    var begin5:String?,
    var begin6:String?,
    var ruleTime1:String?,
    var ruleTime2:String?,
    var ruleTime3:String?,
    var ruleTime4:String?,
    var ruleTime5:String?,
    var ruleTime6:String?,
    var checkTime:String?,

    var isLate1:String?,
    var isLate2:String?,
    var isLate3:String?,
    var isLate4:String?,
    var isLate5:String?,
    var isLate6:String?,
    var checkImage1:String?,
    var checkImage2:String?,
    var checkImage3:String?,
    var checkImage4:String?,
    var checkImage5:String?,
    var checkImage6:String?,
    var temperature1:String?,
    var temperature2:String?,
    var temperature3:String?,
    var temperature4:String?,
    var temperature5:String?,
    var temperature6:String?,
    var checkTpImage1:String?,
    var checkTpImage2:String?,
    var checkTpImage3:String?,
    var checkTpImage4:String?,
    var checkTpImage5:String?,
    var checkTpImage6:String?
) {

}
