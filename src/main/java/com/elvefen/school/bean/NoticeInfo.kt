/*
 * Holds one notice as nullable strings that default to null, with any files kept in one unparsed
 * string.
 */
package com.elvefen.school.bean

data class NoticeInfo(
    var sender: String?    = null,
    var content: String?   = null,
    var sendTime: String?  = null,
    var type: String?      = null,
    var schName: String?   = null,
    var gradeName: String? = null,
    var clazzName: String? = null,
    var files: String?    = null
)
