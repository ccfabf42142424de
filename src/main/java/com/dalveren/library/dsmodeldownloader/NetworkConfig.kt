package com.dalveren.library.dsmodeldownloader

/**
 * Host app settings the downloader reads: the base address of its auth and log APIs, and the app
 * version that picks the compatible model entries of the config JSON.
 */
data class NetworkConfig(
    val endpointURL: String,
    val appVersion: String
)
