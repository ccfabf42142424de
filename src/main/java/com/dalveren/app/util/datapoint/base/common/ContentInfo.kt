package com.dalveren.app.util.datapoint.base.common

/**
 * When a data point was collected (epoch milliseconds) and what triggered it.
 */
data class ContentInfo(
    val timeNow: Long,
    val triggerSource: String
)
