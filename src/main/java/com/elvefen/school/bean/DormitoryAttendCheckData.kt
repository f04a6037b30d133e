/*
 * Carries one class's dormitory attendance check for a check date, with school, grade and class
 * names and up to six checks.
 */
package com.elvefen.school.bean

/**
 * Each check n is spread over ruleTimeN, checkImageN, checkTimeN and isLateN, linked only by the
 * shared suffix, so reading one check means naming its four fields. As a data class, equals,
 * hashCode, toString and copy cover all 28 properties. Every property is a mutable nullable
 * String, including the isLate fields, which hold text rather than a Boolean.
 */
data class DormitoryAttendCheckData(var schName: String?,
                                    var gradeName: String?,
                                    var clazzName: String?,
                                    var checkDate: String?,
                                    var ruleTime1: String?,
                                    var ruleTime2: String?,
                                    var ruleTime3: String?,
                                    var ruleTime4: String?,
                                    var ruleTime5: String?,
                                    var ruleTime6: String?,
                                    var checkImage1: String?,
                                    var checkImage2: String?,
                                    var checkImage3: String?,
                                    var checkImage4: String?,
                                    var checkImage5: String?,
                                    var checkImage6: String?,
                                    var checkTime1: String?,
                                    var checkTime2: String?,
                                    var checkTime3: String?,
                                    var checkTime4: String?,
                                    var checkTime5: String?,
                                    var checkTime6: String?,
                                    var isLate1: String?,
                                    var isLate2: String?,
                                    var isLate3: String?,
                                    var isLate4: String?,
                                    var isLate5: String?,
                                    var isLate6: String?)
