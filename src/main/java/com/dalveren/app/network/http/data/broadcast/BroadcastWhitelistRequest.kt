/*
 * Gson body sending a user ID for a broadcast whitelist check.
 */
package com.dalveren.app.network.http.data.broadcast

import com.google.gson.annotations.SerializedName

private const val TAG = "BroadcastWhitelistRequest"

data class BroadcastWhitelistRequest (
    @SerializedName("user_id")
    val userId: Long
)
