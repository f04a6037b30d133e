/*
 * Holds one leave record as nullable strings that all default to null, so a no-argument instance
 * can be built and filled in later.
 */
package com.elvefen.school.bean

/**
 * As a data class, records with equal values compare equal and copy() can change single fields;
 * days, hours, mins and state stay strings here.
 */
data class VacateHistory (
    var beginTime: String? = null,
    var clazzId: String? = null,
    var clazzName: String? = null,
    var content: String? = null,
    var createTime: String? = null,
    var days: String? = null,
    var endTime: String? = null,
    var gradeId: String? = null,
    var gradeName: String? = null,
    var hours: String? = null,
    var id: String? = null,
    var isDel: String? = null,
    var isInstead: String? = null,
    var mins: String? = null,
    var qtype: String? = null,
    var schId: String? = null,
    var schName: String? = null,
    var spContent: String? = null,
    var state: String? = null,
    var stuId: String? = null,
    var stuName: String? = null,
    var userId: String? = null,
    var userType: String? = null
)
