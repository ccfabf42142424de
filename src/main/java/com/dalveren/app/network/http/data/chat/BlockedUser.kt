/*
 * One entry of BlockedUserData: a user id, whether ads are blocked, and Int expiration and
 * last-unblock times, all nullable.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

data class BlockedUser(
    @SerializedName("userid") val userId: Int?,
    @SerializedName("blocked_ads") val blockedAds: Boolean?,
    @SerializedName("blocked_ads_expiration") val blockedAdsExpiration: Int?,
    @SerializedName("last_unblock_ads_time") val lastUnBlockAdsTime: Int?,
)
