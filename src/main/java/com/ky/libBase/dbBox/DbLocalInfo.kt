package com.ky.libBase.dbBox

import androidx.annotation.Keep
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/** 仅存本地一些业务处理判断信息 */
@Keep
@Entity
data class DbLocalInfo(
    @Id
    var id: Long = 0,

    var oneId: String? = null,

    /** 隐私协议 */
    var isAgreement: Boolean = false,
    /** 公告提醒 */
    var isOpenNotice: Boolean = false,
    var openNoticeState: Int = 0,
)
