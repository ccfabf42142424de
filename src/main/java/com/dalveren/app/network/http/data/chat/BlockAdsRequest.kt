/*
 * Gson body carrying the user id to block, the block_ads flag, a nullable broadcast id and
 * duration, and a BlockBroadcastReason list.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

private const val TAG = "BlockAdsRequest"

data class BlockAdsRequest(
    @SerializedName("block_userid") val blockUserId: Int,
    @SerializedName("block_ads") val blockAds: Boolean,
    @SerializedName("broadcastid") val broadcastId: String?,
    @SerializedName("reasons") val reason: List<BlockBroadcastReason>,
    @SerializedName("block_ads_duration") val blockDuration: Int?
)
