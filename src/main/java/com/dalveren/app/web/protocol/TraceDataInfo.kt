/*
 * One metric value for a running trace.
 */
package com.dalveren.app.web.protocol

import com.google.gson.annotations.SerializedName

private const val TAG = "TraceDataInfo"

class TraceDataInfo(
    @SerializedName("traceId") val traceId: String,
    @SerializedName("metricName") val metricName: String,
    @SerializedName("metricValue") val metricValue: Long
)
