/*
 * Stores one account's configuration as an ObjectBox entity whose tabId is assigned by the caller,
 * because the id is assignable. The extra and resultSize fields stay in memory only. The extension
 * record is saved through the extraData relation, which ObjectBox resolves using __boxStore.
 */
package com.ky.libBase.dbBox

import com.ky.libBase.bean.ResultSize
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.relation.ToOne

/**
 *  配置信息表
 */
@Entity
data class DbStuConfig(
    @Id(assignable = true) var tabId: Long = 0,
    var id: String? = null,
    var dataId: String? = null,
    var dataType: String? = null,
    var faceUrl: String? = null,//当前账号头像地址
    var photoUrl: String? = null,//当前账号二寸照片地址
    var photoSize: String? = null,//当前账号二寸照片尺寸
    var idCard: String? = null,//当前账号身份证号
    var zzd: String? = null,
    var status: String? = null,//当前账号状态
    var insertTime: String? = null,
    var updateTime: String? = null,
    @Transient var extra: DbStuConfigExtra? = null,//学生信息
    @Transient var resultSize: ResultSize? = null,//尺寸信息
) {
    /**
     * Setting extra alone stores nothing, since it is transient. The linked DbStuConfigExtra is
     * persisted only through this relation.
     */
    var extraData: ToOne<DbStuConfigExtra> = ToOne(this, DbStuConfig_.extraData)
    /** Used to resolve relations */
    @JvmField
    @kotlin.jvm.Transient
    internal var __boxStore: BoxStore? = null
}
