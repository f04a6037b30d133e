/*
 * Bundles a total score string with per-type and detail lists; every property defaults to null.
 */
package com.elvefen.school.bean

data class DormitoryScoreStat(var sumScoreNum: String? = null,  //总分
                              var typeDetails: List<DormitoryScoreStatTypeDetails>? = null,
                              var details: List<DormitoryScoreStatDetails>? = null)
