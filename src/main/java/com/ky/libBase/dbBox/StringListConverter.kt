/*
 * ObjectBox converter that persists a list of DbWashInfo.Config as one Gson JSON string column and
 * reads it back.
 */
package com.ky.libBase.dbBox

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter

/**
 * Stores DbWashInfo.config as a JSON array string. null stays null both ways.
 */
class StringListConverter : PropertyConverter<List<DbWashInfo.Config>?, String?> {

    private val gson = Gson()

    /**
     * The anonymous TypeToken keeps the element type, so elements come back as Config objects
     * rather than generic maps.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<DbWashInfo.Config>? =
        databaseValue?.let { gson.fromJson(it, object : TypeToken<List<DbWashInfo.Config>>() {}.type) }

    override fun convertToDatabaseValue(entityProperty: List<DbWashInfo.Config>?): String? =
        entityProperty?.let { gson.toJson(it) }
}
