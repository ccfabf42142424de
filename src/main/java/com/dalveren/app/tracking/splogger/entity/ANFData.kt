/*
 * Holds a single trace string as an immutable value with generated equality.
 */
package com.dalveren.app.tracking.splogger.entity

data class ANFData(
        // Trace
        val trace: String
)

private const val TAG = "ANFData"
