package com.elvefen.school.bean

// 人脸识别认证json
data class ValidFaceBean(
    var valid: Boolean = false,
    var msg: String? = null,
    var score: String? = null,
    var score2: String? = null,
)
