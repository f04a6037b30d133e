/*
 * Groups three nullable image strings with an upload flag that starts false.
 */
package com.elvefen.school.bean

data class ImageInfo(
        var checkLocalImg: String? = null,
        var checkImgFileName: String? = null,
        var picName: String? = null,
        var isUpload: Boolean = false
)
