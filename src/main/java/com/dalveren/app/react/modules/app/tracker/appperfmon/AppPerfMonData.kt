/*
 * A performance record with a fixed type of 2, whose Gson-serialized fields are an integer subtype
 * and a raw JSON payload.
 */
package com.dalveren.app.react.modules.app.tracker.appperfmon

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.monitor.network.model.PerformanceData

private const val TAG = "AppPerfMonData"

class AppPerfMonData(
        @SerializedName("subtype") val subtype: Int,
        @SerializedName("payload") val payload: JsonObject
) : PerformanceData() {
    override fun getType(): Int = 2
}
