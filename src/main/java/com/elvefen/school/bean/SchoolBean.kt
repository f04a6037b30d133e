/*
 * Holds a school's id and name, and gives the name as the text a wheel picker displays.
 */
package com.elvefen.school.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider

/**
 * 学校信息bean类
 */
data class SchoolBean(
    /**
     * 学校id
     */
    var id: String? = null,
    /**
     * 学校名称
     */
    var name: String? = null
): TextProvider {

    override fun provideText(): String {
        // A null name becomes an empty string, never null text.
        return name ?: ""
    }

}
