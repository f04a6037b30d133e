/*
 * Compares two exams: each exam's name and total score, an overall gap, and per-subject rows; all
 * fields are nullable strings defaulting to null.
 */
package com.elvefen.school.bean

// 考试成绩对比
data class ExamsContrastBean(
    var sumscore1: String? = null,
    var sumscore2: String? = null,
    var docname1: String? = null,
    var docname2: String? = null,
    var scoreGrew: String? = null,
    var scoresList: List<ScoresListBean>? = null // 各科成绩数据数组
) {
    /**
     * One subject's row, where score1 and score2 belong to the exams named by docname1 and
     * docname2.
     */
    data class ScoresListBean(
        var subjectname: String? = null,  // 科目名
        var scoreGrew: String? = null,    // 分数差距
        var score1: String? = null,       // 考试1分数
        var score2: String? = null        // 考试2分数
    )
}
