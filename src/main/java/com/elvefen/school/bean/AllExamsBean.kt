package com.elvefen.school.bean

// 考试列表
data class AllExamsBean(
    var id: String? = null, // 考试id
    var docname: String? = null, // 考试名称
    var senddate: String? = null, // 公布时间
    var sumscore: String? = null, // 总成绩
    var subjectType: String? = null, // 科目类型，2可对比
    var schId: String? = null, // 学校id
    var classId: String? = null // 班级id
)
