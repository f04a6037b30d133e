package com.ky.libBase.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal arithmetic on number strings, rounded half up. Each argument must be a number string.
 */
object BigDecimalUtil {

    fun add(v1: String, v2: String): String =
        BigDecimal(v1).add(BigDecimal(v2)).toPlainString()

    /**
     * The product to scale decimal places, e.g. mul("12.5", "100", 0) gives "1250".
     */
    fun mul(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).multiply(BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * The quotient to scale decimal places, e.g. div("12345", "100", 2) gives "123.45".
     */
    fun div(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * The quotient to at most 10 places without trailing zeros, e.g. div("350", "100") gives "3.5".
     */
    fun div(v1: String, v2: String): String =
        BigDecimal(v1).divide(BigDecimal(v2), 10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
}
