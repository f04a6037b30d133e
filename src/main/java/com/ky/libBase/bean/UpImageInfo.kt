package com.ky.libBase.bean

/**
 * @param checkLocalImg 本地的图片路径
 * @param checkImgFileName 需要上传的图片名称转换
 * @param picName 文件名
 * @param isUpload 上传结果
 * @param imgUrl 图片的结果链接
 * @param retry 失败的重试
 */
data class UpImageInfo(
    var checkLocalImg: String = "",
    var checkImgFileName: String = "",
    var picName: String = "",
    var isUpload: Boolean = false,
    var imgUrl: String = "",
    var retry: Int = 0
)
