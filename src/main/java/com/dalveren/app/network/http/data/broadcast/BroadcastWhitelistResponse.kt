/*
 * Gson response to the broadcast whitelist check, nesting its boolean result under a data object
 * on top of BaseResponse.
 */
package com.dalveren.app.network.http.data.broadcast

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

private const val TAG = "BroadcastWhitelistResponse"

/**
 * Although declared non-null, Gson can still leave data null when the key is absent.
 */
class BroadcastWhitelistResponse(
    @SerializedName("data")
    val data: BroadcastWhitelistDataResponse
): BaseResponse() {

    data class BroadcastWhitelistDataResponse (
        @SerializedName("is_whitelist")
        val isWhiteList: Boolean
    )

}
