package com.dalveren.app.tracking.splogger.entity

/**
 * Only cmd is required; serviceId, subCmd and requestID may be null.
 */
data class TRQData(
        // Command
        val cmd: Int,
        // Service ID
        val serviceId: Int?,
        // Sub command
        val subCmd: Int?,
        // Request ID
        val requestID: String?
)

private const val TAG = "TRQData"
