// Stand-in for AndroidPicker's DatimeEntity (com.github.gzuliyujiang.wheelpicker.entity): one moment
// (date and time) used as a bound or the default of a DatimePicker.
package com.github.gzuliyujiang.wheelpicker.entity

import java.util.Calendar

class DatimeEntity private constructor(internal val timeInMillis: Long) {

    companion object {
        /** Now. */
        @JvmStatic
        fun now(): DatimeEntity = DatimeEntity(System.currentTimeMillis())

        /** Now moved by the given number of years (negative: into the past). */
        @JvmStatic
        fun yearOnFuture(years: Int): DatimeEntity {
            val c = Calendar.getInstance()
            c.add(Calendar.YEAR, years)
            return DatimeEntity(c.timeInMillis)
        }
    }
}
