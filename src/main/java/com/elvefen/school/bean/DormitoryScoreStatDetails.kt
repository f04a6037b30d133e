package com.elvefen.school.bean

//宿舍分数统计 - 列表
data class DormitoryScoreStatDetails(
        var sumScore: String? = null,
        var name: String? = null,
        var createDate: String? = null
)
