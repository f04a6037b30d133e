package com.elvefen.school.bean

/**
 * 学生选择信息bean类
 */
data class StudentSelectBean(
    /**
     * 用户id
     */
    var id: String? = null,
    /**
     * 用户名称
     */
    var name: String? = null,
    /**
     * 年级id
     */
    var gradeId: String? = null,
    /**
     * 年级名称
     */
    var gradeName: String? = null,
    /**
     * 班级id
     */
    var classId: String? = null,
    /**
     * 班级名称
     */
    var className: String? = null,
    /**
     * 性别
     */
    var sex: Int = -1,
    var zzd: String? = null,
    /**
     * 学号/工号
     */
    var studentNumber: String? = null,
    /**
     * 卡号
     */
    var cardNumber: String? = null,
    /**
     * 备用卡号
     */
    var cardNumberSpare: String? = null,
    /**
     * 消费编号
     */
    var consumeNumber: String? = null,
    /**
     * 状态
     */
    var status: Int = -1,
    /**
     * 脸部url
     */
    var faceUrl: String? = null,
    /**
     * 照片url
     */
    var photoUrl: String? = null,
    /**
     * 身份证号
     */
    var idCardNo: String? = null,
    /**
     * 插入时间
     */
    var insertTime: String? = null,
    /**
     * 更新时间
     */
    var updateTime: String? = null
)
