/*
 * One main-thread stack taken when input handling lagged: the thread's name, its frames and the
 * uptime at which the lag was handled.
 */
package com.dalveren.luban.module.looper.data

data class BlockStackTrace(
    val threadName: String,
    val stackTrace: List<StackTraceElement>,
    val time: Long,
)
