/*
 * Groups one leave request's details, its list of copy-to entries and its picture strings into one
 * object. All three parts start as null, so any reader must handle a missing part. The nested
 * beans only hold fields and build readable strings.
 */
package com.elvefen.school.bean

/**
 * @Description: 请假信息
 */
class VacateInfo {

    /**
     * Unlike VacateHistory, this record keeps its counts and flags such as days, hours, mins and
     * state as Int.
     */
    var leave: LeaveBean? = null
    var leaveCopyto: List<LeaveCopytoBean>? = null
    var leavePictures: List<String>? = null

    /**
     * Uses the nested classes' own toString overrides, so their fields are shown instead of object
     * hashes; a null part prints as "null".
     */
    override fun toString(): String {
        return "VacateInfo(leave=$leave, leaveCopyto=$leaveCopyto, leavePictures=$leavePictures)"
    }


    /**
     * This is a plain class, not a data class, so equals compares identity and two beans with the
     * same values are not equal.
     */
    class LeaveBean {
        var beginTime: String? = null
        var checkTime: String? = null
        /**
         * Int fields default to 0, so a missing value cannot be told apart from a real zero.
         */
        var days: Int = 0
        var gradeId: String? = null
        var hours: Int = 0
        var id: String? = null
        var isDel: Int = 0
        var mins: Int = 0
        var qtype: String? = null
        var endTime: String? = null
        var gradeName: String? = null
        var isInstead: Int = 0
        var content: String? = null
        var userId: String? = null
        var phone: String? = null
        var createTime: String? = null
        var clazzId: String? = null
        var userType: String? = null
        var state: Int = 0
        var clazzName: String? = null
        var schId: String? = null
        var schName: String? = null
        var stuId: String? = null
        var stuName: String? = null
        var accessType: String? = null
        var workUserId: String? = null
        var workUserName: String? = null
        var childId: String? = null


        /**
         * Lists fields in its own order, not in declaration order, so a new field only appears
         * here if it is added by hand.
         */
        override fun toString(): String {
            return "LeaveBean(beginTime=$beginTime, checkTime=$checkTime, childId=$childId, clazzId=$clazzId, clazzName=$clazzName, content=$content, createTime=$createTime, days=$days, endTime=$endTime, gradeId=$gradeId, gradeName=$gradeName, hours=$hours, id=$id, isDel=$isDel, isInstead=$isInstead, mins=$mins, qtype=$qtype, schId=$schId, schName=$schName, state=$state, stuId=$stuId, stuName=$stuName, userId=$userId, userType=$userType, phone=$phone, workUserId=$workUserId, workUserName=$workUserName)"
        }
    }

    /**
     * One entry per copy-to person; it carries leaveId alongside its own state, checkTime and
     * pictures.
     */
    class LeaveCopytoBean {
        var userName: String? = null
        var userId: String? = null
        var leaveId: String? = null
        var spContent: String? = null
        var state: Int = 0
        var id: String? = null
        var userObjectName: String? = null
        var userPhone: String? = null
        var identityType: String? = null
        var checkTime: String? = null
        var pictures: List<String>? = null

        /**
         * Prints all eleven fields, with the others in alphabetical order and pictures last.
         */
        override fun toString(): String {
            return "LeaveCopytoBean(checkTime=$checkTime, id=$id, identityType=$identityType, leaveId=$leaveId, spContent=$spContent, state=$state, userId=$userId, userName=$userName, userObjectName=$userObjectName, userPhone=$userPhone, pictures=$pictures)"
        }
    }
}
