package com.ky.libBase.utils

import android.util.Base64

/**
 * Encoding of the encrypted request parameters (GetEncryptParam, PostEncryptJsonParam,
 * PostEncryptFormParam): Base64 of the UTF-8 bytes, on one line. The server decodes it the same way.
 */
object MyEncryptUtil {

    fun encode(plain: String): String =
        Base64.encodeToString(plain.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
