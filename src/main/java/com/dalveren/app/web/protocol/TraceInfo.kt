/*
 * Names one running trace by the id that startTrace handed out.
 */
package com.dalveren.app.web.protocol

import com.google.gson.annotations.SerializedName

private const val TAG = "TraceInfo"

class TraceInfo(
    @SerializedName("traceId") val traceId: String
)
