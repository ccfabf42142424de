/*
 * Immutable record of a command with optional service and sub-command codes, a request identifier,
 * an error code and an optional task name.
 */
package com.dalveren.app.tracking.splogger.entity

private const val TAG = "TRSData"

data class TRSData(
    val cmd: Int,
    val serviceId: Int?,
    val subCmd: Int?,
    val requestID: String,
    val error: Int?,
    val notiCode: Int? = -1,
    val taskName: String? = null
)
