package com.dalveren.app.upload.data

/**
 * A video picked for upload as the trim screen hands it back: the picked file, the trimmed file it
 * wrote, and the length.
 */
class UploadVideo(
    val path: String? = null,
    val outPath: String? = null,
    val duration: Long = 0,
)
