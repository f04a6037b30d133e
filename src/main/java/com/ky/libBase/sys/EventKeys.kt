/*
 * String constants used as event keys. Each value equals its constant's name, so a sender and a
 * receiver match only when both reference the same constant.
 */
package com.ky.libBase.sys

object  EventKeys {


    // 直接作为key，使用。（因为key是string类型，很方便）


    const val refreshAffectionNum = "refreshAffectionNum"
    const val refreshVisitList = "refreshVisitList"
    const val refreshAccountBind = "refreshAccountBind"

    const val refreshMyAppointmen = "refreshMyAppointmen"
    /**
     * This value keeps snake_case, unlike most keys here.
     */
    const val consume_finish_refresh = "consume_finish_refresh" // 消费结束，刷新状态
    const val refreshAppointmenHome = "refreshAppointmenHome"
    const val refreshActionVacateActivity = "refreshActionVacateActivity"
    const val get_token = "get_token"
    const val faceInputPhoto = "faceInputPhoto"
    const val foodCardPhoto = "foodCardPhoto"
}
