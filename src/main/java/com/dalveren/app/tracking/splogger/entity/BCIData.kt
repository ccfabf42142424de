/*
 * Pairs a message with an optional payload of any type, which defaults to null.
 */
package com.dalveren.app.tracking.splogger.entity

data class BCIData(
        // Message
        val message: String,
        // Data
        val data: Any? = null
)

private const val TAG = "BCIData"
