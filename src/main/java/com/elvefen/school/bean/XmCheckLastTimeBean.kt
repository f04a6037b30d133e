package com.elvefen.school.bean

/**
 * 上一次考勤时间
 */
data class XmCheckLastTimeBean(
    var stuId:String?,
    var stuName:String?,
    var checkDate:String?,
    var checkFmTime:String?,
    var isLate:String?,
    var ruleTime:String?,
    var temperature:String?,
    var checkTpImage:String?,
    var checkImage:String?,
    var inOrOut:String?,
    var time:String?,
)
