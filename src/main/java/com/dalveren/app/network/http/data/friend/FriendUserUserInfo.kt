/*
 * Gson model of a friend's user record that maps snake_case JSON keys onto properties. Every field
 * is nullable, so a key that is absent or null comes through as null.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserUserInfo(
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("username")
    val userName: String?,
    @SerializedName("portrait")
    val portrait: String?,
    @SerializedName("is_seller")
    val isSeller: Boolean?,
    @SerializedName("privacy_phone")
    val phonePrivacy: String?,
    @SerializedName("is_mask")
    val isMasked: Boolean?
)
