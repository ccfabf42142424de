/*
 * Describes an oversize event by page, section, target and size; every field is mutable and
 * defaults to null, so an instance can be built empty and filled in field by field before Gson
 * writes it.
 */
package com.dalveren.monitor.network.model

import com.google.gson.annotations.SerializedName

data class OverSizeData(
    @SerializedName("operation")
    var operation: String? = null,
    @SerializedName("page_type")
    var pageType: String? = null,
    @SerializedName("page_section")
    var pageSection: String? = null,
    @SerializedName("target_type")
    var targetType: String? = null,
    @SerializedName("size")
    var size: Int? = null,
    @SerializedName("session_id")
    var sessionId: String? = null,
    @SerializedName("sequence_id")
    var sequenceId: Int? = null,
    @SerializedName("sub_type")
    var subType: Int? = null,
    @SerializedName("event_type")
    var eventType: String? = null
): PerformanceData() {
    /**
     * Fixed at 11 like the other models here, whatever sub_type holds.
     */
    override fun getType(): Int = 11
}
