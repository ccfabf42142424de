/*
 * Gson model that carries only the has_update flag for friend status.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendsStatusUpdateData(
    @SerializedName("has_update")
    val hasUpdate: Boolean
)
