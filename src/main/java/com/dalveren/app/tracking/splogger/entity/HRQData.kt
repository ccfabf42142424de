package com.dalveren.app.tracking.splogger.entity

/**
 * Url and method are both required and stored as plain strings.
 */
data class HRQData(
        // http url
        val url: String,
        // http method
        val method: String
)

private const val TAG = "HRQData"
