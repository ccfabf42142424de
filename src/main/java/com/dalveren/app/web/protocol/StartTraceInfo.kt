/*
 * Holds one trace name, bound by @SerializedName to the JSON key traceName.
 */
package com.dalveren.app.web.protocol

import com.google.gson.annotations.SerializedName

private const val TAG = "StartTraceInfo"

class StartTraceInfo(
    @SerializedName("traceName") val traceName: String
)
