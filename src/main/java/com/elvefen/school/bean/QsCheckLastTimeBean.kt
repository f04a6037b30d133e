/*
 * Carries one student's last check record, including lateness and rule time.
 */
package com.elvefen.school.bean

/**
 * All fields are nullable, yet none has a default.
 */
data class QsCheckLastTimeBean(
    var stuId:String?,
    var stuName:String?,
    var checkDate:String?,
    var checkFmTime:String?,
    var isLate:String?,
    var ruleTime:String?,
    var checkImage:String?,
    // 该字段表示进校还是出校，值I表示进校，值为O表示出校
    var inOrOut:String?,
    var time:String?
)
