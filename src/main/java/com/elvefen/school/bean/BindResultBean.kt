package com.elvefen.school.bean

/**绑定结果*/
data class BindResultBean(
    /**
     * 翼课token
     */
    var kyToken:String?=null


)
