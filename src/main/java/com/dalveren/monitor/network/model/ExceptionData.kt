/*
 * Holds one exception report, with Gson mapping each field to its annotated snake_case JSON key.
 */
package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

data class ExceptionData(
    @SerializedName("is_foreground")
    val isForeground: Boolean,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("stack_trace")
    val stackTrace: String,
    @SerializedName("sub_type")
    val subType: Int,
    @SerializedName("data")
    val data: String? = null
) : PerformanceData() {
    /**
     * Returns 11 on every read, the same as the other models here.
     */
    override fun getType(): Int = 11
}
