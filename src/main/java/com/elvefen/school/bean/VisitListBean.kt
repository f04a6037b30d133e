package com.elvefen.school.bean

/**
 * Every field is a nullable String defaulting to null, so callers must null-check each one and
 * compare codes like status as text, e.g. "2".
 */
data class VisitListBean(
    var carNumber : String? = null, //车牌号码
    var createDate : String? = null,
    var empId : String? = null, //被探访人
    var empName : String? = null, //被探访人
    var id : String? = null,
    var identify : String? = null, //证件号
    var master : String? = null, // 物业管理员
    var phone: String? = null,
    var schName : String? = null, //探访学校
    var serialNumber : String? = null, //序列号
    var status : String? = null, //1 表示待审核，2 表示已同意，3 表示已拒绝
    var visitType : String? = null, //来访类型
    var visitingTime : String? = null, //来访时间
    var visitorName: String? = null,
    var visitorType: String? = null,
    var accessTime : String? = null, //访客结束访问时间
    var faceUrl : String? = null, //访客照片
    var recover : String? = null, //是否可以删除数据
)
