/*
 * Keeps width and height as nullable strings rather than numbers.
 */
package com.ky.libBase.bean

data class ResultSize(var width: String? = null, var height: String? = null)
