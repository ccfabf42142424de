/*
 * Gson model for one contact friend's activity entry, mapping snake_case JSON keys such as
 * cta_text and extra_info onto camel-cased properties.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an absent key comes through as null, and extraInfo stays a raw
 * JsonObject for callers to read themselves.
 */
data class ContactFriendActivityDetail(
    @SerializedName("userid")
    val userId: Int?,
    @SerializedName("activity")
    val activity: Int?,
    @SerializedName("cta_text")
    val ctaText: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("update_time")
    val update_time: Int?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("extra_info")
    val extraInfo: JsonObject?
)
