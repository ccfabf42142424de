package com.dalveren.sz.mediasdk.voiceover.bean

/**
 * The media the voice-over frame strip shows: its path and mime type (null for video), the time its
 * first frame is taken at (ms), its size, and whether the whole strip of thumbnails is shown.
 */
data class VoiceOverTrimParams @JvmOverloads constructor(
    var path: String?,
    var mimeType: String?,
    var startTimeMillis: Long,
    var width: Int,
    var height: Int,
    var showCompleteThumb: Boolean = false
) {
    fun getVideoPath(): String? = path

    fun getVideoWidth(): Int = width

    fun getVideoHeight(): Int = height
}
