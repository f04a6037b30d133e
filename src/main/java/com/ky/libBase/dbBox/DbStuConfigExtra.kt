package com.ky.libBase.dbBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 *  扩展信息数据库
 */
@Entity
data class DbStuConfigExtra(
    @Id var tId: Long = 0,
    var iosPayUri: String? = null,//扩展信息
    var androidPayUri: String? = null,//扩展信息
    var csTel: String? = null,//客服电话
    var comTel: String? = null,//公务电话
    var pushAuthority: String? = null,//是否开启推送
    var isNewPayment: String? = null,//是否开启充值业务
    var hasWallet: String? = null,//是否开启钱包
    var showGrowth: String? = null,//是否开启综评
    var showClass: String? = null,//是否开启班级风采
    var showCostFaceSync: String? = null,//查看面部信息
    var showTermMemery: String? = null,

    var showWallet: String? = null,//是否显示钱包
    var walletLabel1: String? = null,//钱包信息1
    var walletLabel2: String? = null,//钱包信息2
    var walletMsg: String? = null,//钱包信息
)
