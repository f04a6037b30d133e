/*
 * Holds one child's account, school, grade and class record as an ObjectBox entity keyed by the
 * local tId, plus an isCurrent flag that defaults to false. Serializable lets the record be passed
 * whole, and TextProvider lets a wheel picker list it by student name.
 */
package com.ky.libBase.dbBox

import com.github.gzuliyujiang.wheelview.contract.TextProvider
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/** 孩子信息 */
@Entity
data class DbChildren(
    @Id
    var tId: Long = 0L,
    var id: String?,
    var accountId: String?,
    var accountName: String?,
    var accountPhone: String?,
    var schoolId: String?,
    var schoolName: String?,
    var gradeId: String?,
    var gradeName: String?,
    var classId: String?,
    var className: String?,
    var studentId: String?,      //学生Id
    var studentName: String?,    //学生姓名
    var name: String?,           //名字
    var faceUrl: String?,        //学生头像
    var photoUrl: String?,       //照片
    var status: String?,
    var insertTime: String?,
    var updateTime: String?,
    var isCurrent: Boolean = false
) : Serializable, TextProvider{
    /**
     * Returns an empty string when studentName is null, so the picker row shows blank text.
     */
    override fun provideText(): String {
        return studentName ?: ""
    }
}
