package com.elvefen.school.bean

// 考试成绩详情
data class ExamsDetailsBean(
        var id: String? = null, // 考试id
        var docname: String? = null, // 考试名称
        var senddate: String? = null, // 考试时间
        var subjectType: String? = null, // 科目类型
        var sumscore: String? = null, // 总成绩
        var scoresList: List<ScoresListBean>? = null // 成绩数据数组
) {
    /**
     * Scores are nullable Strings, so they must be parsed to numbers before comparing them or
     * using them in arithmetic.
     */
    data class ScoresListBean(
            var subjectname: String? = null, // 科目名
            var score: String? = null, // 科目分数
            var highestscore: String? = null, // 科目最高分
            var minimumscore: String? = null // 科目最低分
    )
}
