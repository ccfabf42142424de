package com.dalveren.app.tracking.splogger.entity

/**
 * Status is a string; requestID and error may be null.
 */
data class HRSData(
        // http url
        val url: String,
        // http response status
        val status: String,
        // Request ID, may be null
        val requestID: String?,
        // Error information, may be null
        val error: String?
)

private const val TAG = "HRSData"
