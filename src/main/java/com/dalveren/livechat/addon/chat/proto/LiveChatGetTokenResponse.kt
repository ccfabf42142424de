/*
 * Gson-mapped reply to JS with an error code, a message and an optional token response, which is
 * left null on failure and on feedback calls.
 */
package com.dalveren.livechat.addon.chat.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.livechat.chatcommon.http.GetTokenResponse

@Keep
data class LiveChatGetTokenResponse(
    @SerializedName("error")
    var mError: Int,
    @SerializedName("errorMessage")
    var mErrorMessage: String,
    @SerializedName("response")
    var mResponse: GetTokenResponse?
)
