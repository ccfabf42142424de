/*
 * Holds one log entry with its tag, timestamp, thread and listener.
 */
package com.dalveren.splogger.data

import com.dalveren.splogger.SpLogger

data class Log(
    val data: Any?,
    val tag: String,
    val timestamp: Long,
    val threadId: String,
    val listener: SpLogger.LogListener?
)
