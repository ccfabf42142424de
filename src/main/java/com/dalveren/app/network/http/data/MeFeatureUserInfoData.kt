/*
 * Tier badge display data for the user (badge image URL, background and text colors, and tier
 * text), with every field nullable.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class MeFeatureUserInfoData(
    @SerializedName("user_tier_badge_url")
    val userTierBadgeUrl: String?,

    @SerializedName("user_tier_badge_background_color")
    val userTierBadgeBackgroundColor: String?,

    @SerializedName("user_tier_badge_text_color")
    val userTierBadgeTextColor: String?,

    @SerializedName("tier_text")
    val userTierText: String?
) {
    companion object {
        /**
         * A shared instance with all four fields null, so callers can hold a non-null value that
         * carries no tier data.
         */
        val EMPTY = MeFeatureUserInfoData(
            null,
            null,
            null,
            null
        )
    }
}
