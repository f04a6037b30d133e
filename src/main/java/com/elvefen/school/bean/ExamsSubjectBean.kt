/*
 * Pairs a subject id and name with a mutable selection flag that starts false.
 */
package com.elvefen.school.bean

data class ExamsSubjectBean(
    var id: String? = null,
    var objectName: String? = null,
    var isSelect: Boolean = false
)
