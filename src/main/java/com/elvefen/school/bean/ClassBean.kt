package com.elvefen.school.bean

/**班级*/
data class ClassBean(

/*
     * 主键id
     * */
    var id: String?=null,

    /**
     * 班级名称
     */

    var name: String?=null,

    /**
     * 年级id
     */
    var gradeId: String?=null,

    /**
     * 状态
     */
    var status: String?=null,

    /**
     * 添加时间
     */
    var insertTime: String?=null,

    /**
     * 更新时间
     */
    var updateTime: String?=null



)
