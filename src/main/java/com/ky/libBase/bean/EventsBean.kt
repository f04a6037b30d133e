/*
 * Carries a message and a data string, both nullable and null by default.
 */
package com.ky.libBase.bean

data class EventsBean(var msg: String? = null, var dataStr: String? = null)
