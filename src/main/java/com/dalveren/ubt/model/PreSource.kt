package com.dalveren.ubt.model

import com.google.gson.annotations.SerializedName

/**
 * Serialized under "pre_s" in TrackingEvent. Every field may be null.
 */
data class PreSource(
    @SerializedName("lc_id") val lastClickEventId: String?,
    @SerializedName("page_type") val pageType: String?,
    @SerializedName("page_section") val pageSection: String?,
    @SerializedName("target_type") val targetType: String?,
)
