/*
 * Gson model for a contact friend's phone and activity privacy settings, both read as nullable
 * strings from phone_privacy and activity_privacy.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class ContactFriendPrivacySetting(
    @SerializedName("phone_privacy")
    val phonePrivacy: String?,
    @SerializedName("activity_privacy")
    val activityPrivacy: String?
)
