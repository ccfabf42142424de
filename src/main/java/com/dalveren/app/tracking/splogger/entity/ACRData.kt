/*
 * Holds a user ID together with a trace string as one immutable value.
 */
package com.dalveren.app.tracking.splogger.entity

data class ACRData(
        // User ID
        val userID: String,
        // Trace
        val trace: String
)

private const val TAG = "ACRData"
