/*
 * Holds a single nullable upload token string, null by default.
 */
package com.ky.libBase.bean

data class QiniuToken(var uploadToken: String? = null)
