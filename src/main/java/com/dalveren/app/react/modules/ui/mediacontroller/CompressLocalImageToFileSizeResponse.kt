/*
 * Compression result: output uri, byte size, chosen JPEG quality and elapsed milliseconds.
 */
package com.dalveren.app.react.modules.ui.mediacontroller

import com.dalveren.navigator.NavigatorData

data class CompressLocalImageToFileSizeResponse(
    val uri: String?,
    val size: Long,
    val quality: Int,
    val totalTime: Long,
) : NavigatorData()
