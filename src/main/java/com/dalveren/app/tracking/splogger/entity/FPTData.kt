package com.dalveren.app.tracking.splogger.entity

/**
 * A name with start and stop timestamps, all three required.
 */
data class FPTData(
        // Name
        val name: String,
        // Start timestamp
        val startTime: Long,
        // Stop timestamp
        val stopTime: Long
)

private const val TAG = "FPTData"
