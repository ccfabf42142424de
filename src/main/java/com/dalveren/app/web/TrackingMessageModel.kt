/*
 * Gson model for a tracking message carrying five string fields.
 */
package com.dalveren.app.web

import com.google.gson.annotations.SerializedName

private const val TAG = "TrackingMessageModel"

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. As a result, keys
 * missing from the JSON stay empty strings.
 */
data class TrackingMessageModel(
    @SerializedName("data")
    val data: String = "",
    @SerializedName("page_type")
    val pageType: String = "",
    @SerializedName("target_type")
    val targetType: String = "",
    @SerializedName("pageId")
    val pageId: String = "",
    @SerializedName("page_section")
    val pageSection: String = ""
)
