/*
 * Pairs a nullable week label with dormitory check data; both must be passed, having no defaults.
 */
package com.elvefen.school.bean

data class DormitoryAttend(
    var dataWeek: String?,
    var checkData: DormitoryAttendCheckData?
)
