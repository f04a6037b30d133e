/*
 * Holds one child's account profile as a mutable data class: identity, department and class, card
 * binding, several wallet balances and meal counts, all as nullable strings that default to null,
 * plus an optional list of wallet entries. Both classes get value-based equals, hashCode, copy and
 * toString over their constructor properties, so changing any var, including isCurrent, changes
 * equality.
 */
package com.ky.libBase.bean

/**
 * Every parameter has a default, so an instance can be built with no arguments; amounts are
 * strings and must be parsed before any arithmetic.
 */
data class ChildKyBean(
    var userId: String? = null,             //用户id
    var userName: String? = null,           //用户名
    var faceUrl: String? = null,            //头像地址
    var faceStatus: String? = null,         //人脸识别状态
    var orgId: String? = null,              //管理部门代码
    var orgName: String? = null,            //管理部门名称
    var depName: String? = null,            //班级名称
    var amount1: String? = null,            //学校圈存
    var amount2: String? = null,            //食堂钱包余额
    var amount3: String? = null,            //水控钱包余额
    var amount4: String? = null,            //新冠模式钱包余额
    var amount5: String? = null,            //当月账单
    var amount6: String? = null,            //当前账单
    var amount7: String? = null,
    var amount8: String? = null,
    var amount9: String? = null,
    var amount10: String? = null,
    var amountFormatter: String? = null,    //家长新冠余额或食堂余额
    var todayCount: String? = null,         //食堂今日就餐次数
    var weekCount: String? = null,          //食堂本周就餐次数
    var phoneNumber: String? = null,        //手机号
    var cardState: String? = null,          //绑卡状态
    var cardNumber: String? = null,         //卡号
    var showWallet: String? = null,
    var userTypeId: String? = null,         //用户类型代码
    var transactionDetailsJson: String? = null,         //交易记录 json
    var wallets: MutableList<WalletBean>? = null,
    var isCurrent: Boolean = false          //是否当前选中
) {
    /**
     * Nested rather than inner, so an entry exists without a parent instance; isSelected is a
     * constructor property and therefore affects equality.
     */
    data class WalletBean(
        var code: String? = null,
        var name: String? = null,
        var amount: String? = null,
        var isSelected: Boolean = false
    )
}
