/*
 * ObjectBox entity caching one wash device's name, type, organ, owner and modes, with snCode
 * unique across stored objects.
 */
package com.ky.libBase.dbBox

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

/**
 * A washId of 0 lets ObjectBox assign an id on put; config is stored as one String column through
 * StringListConverter.
 */
@Entity
data class DbWashInfo(
    @Id
    var washId: Long = 0L,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    var config: List<Config>? = null,
    var deviceName: String? = null,
    var deviceType: String? = null,
    var organId: Int = -1,
    @Unique var snCode: String? = null,
    var userId: String? = null,
    var lastTime: Long = 0L  // 最后更新时间  单位毫秒
) {

    /**
     * Not an entity itself; it is stored only inside the converted config list.
     */
    data class Config(
        var mode: String? = null,
        var modeAmt: String? = null,
        var modeName: String? = null,
        var modeTime: String? = null,
        var isChecked: Boolean = false
    )
}
