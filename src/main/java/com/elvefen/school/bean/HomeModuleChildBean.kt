/*
 * Describes one module entry; every field, including enabled, is a nullable string defaulting to
 * null.
 */
package com.elvefen.school.bean

data class HomeModuleChildBean(
    var code: String? = null,
    var name: String? = null,
    var enabled: String? = null,
    var prompt: String? = null,
    var icon: String? = null
)
