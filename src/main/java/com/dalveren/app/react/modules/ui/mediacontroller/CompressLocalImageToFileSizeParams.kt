/*
 * Arguments for compressing a local image until it is at most maxFileSize bytes.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import com.dalveren.navigator.NavigatorData

data class CompressLocalImageToFileSizeParams(
    val uri: String?,
    val minQuality: Int?,
    /** 最终压缩后的文件最大大小 (Byte) */
    val maxFileSize: Int,
) : NavigatorData()
