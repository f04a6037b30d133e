/*
 * Holds one appointment record as plain mutable strings, so times, dates and status values are
 * neither parsed nor checked here.
 */
package com.elvefen.school.bean

/**
 * Every property defaults to null, so the class can be built with no arguments and filled in
 * later; equality, hashing and copy use all the fields.
 */
data class MyAppointmentBean (
    var id              :String?=null,
    var studentId       :String?=null,
    var applyTime       :String?=null,
    var reserveId       :String?=null,
    var segmentId       :String?=null,
    var sign            :String?=null,
    var signTime        :String?=null,
    var status          :String?=null,
    var stuName         :String?=null,
    var reserveName     :String?=null,
    var reserveTime     :String?=null,
    var oftenType     :String?=null,
    var cancelTime     :String?=null,
    var reviewName     :String?=null,
    var reviewTime     :String?=null,
    var reviewReply     :String?=null,
    var revokeTime     :String?=null,
    var revokeReply     :String?=null,
    var reserveStartDate     :String?=null,
    var reserveEndDate     :String?=null,
    var reserveSaturdayTime     :String?=null,
    var reserveSundayTime     :String?=null,
    var segmentName     :String?=null

)
