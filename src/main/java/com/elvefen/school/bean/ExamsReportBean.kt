/*
 * Holds an exam score summary (newest, highest and lowest scores) as nullable strings defaulting
 * to null.
 */
package com.elvefen.school.bean

data class ExamsReportBean(
    var scoreNewest: String? = null,
    var highestScore: String? = null,
    var minimumScore: String? = null,
    var scoresList: List<ScoresListBean>? = null
) {
    /**
     * One entry of the list: a score with its formatted date string.
     */
    data class ScoresListBean(
        var score: String? = null,
        var senddateFormat: String? = null

    )
}
