/*
 * Holds shared string keys for passing values between screens, two date patterns, a notification
 * channel id and WeChat id settings.
 */
package com.ky.libBase.sys

object IntentConstant {
    const val START_TIME = "start_time"
    const val END_TIME = "end_time"
    const val VACATE_ID = "vacate_id"
    const val STU_ID = "stuId" //学生id
    const val TYPE = "type"
    const val TITLE = "title"
    const val CONTENT = "content"
    const val BALANCE = "balance"
    const val JSON_DATA = "json_data"
    const val WEB_URL = "web_url"
    const val DATE = "date"
    /**
     * These are format patterns, not keys: four-digit year, then two-digit month and day, joined
     * by dashes.
     */
    const val DATE_FORMAT = "yyyy-MM-dd"
    const val DATE_FORMAT2 = "yyyy.MM.dd"
    const val ID = "id"

    /**
     * 通知栏渠道 id
     */
    const val Notification_Channel_Common = "common"
    const val wechatAppId = "YOUR_WECHAT_APP_ID"
    const val wechatMiniIdTqf = "YOUR_WECHAT_MINI_PROGRAM_ID"

}
