package com.elvefen.school.bean

// 分数统计明细类型详情
data class DormitoryScoreStatTypeDetails(
        var score: String? = null,
        var createTime: String? = null,
        var name: String? = null,
        var content: String? = null
)
