package com.dalveren.app.domain.interactor

/**
 * Sent when a file from url has been saved at filePath.
 */
data class DownloadSuccessData(
    val url: String,
    val filePath: String
)
