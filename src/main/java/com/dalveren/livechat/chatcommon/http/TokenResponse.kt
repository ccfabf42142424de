/*
 * Gson model of the token payload that maps snake_case keys such as access_token and max_ttl onto
 * properties, with @Keep preserving the class.
 */
package com.dalveren.livechat.chatcommon.http

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponse(
    @SerializedName("access_token")
    val mAccessToken: String,
    @SerializedName("max_ttl")
    val mMaxTtl: Int,
    @SerializedName("no_visit_ttl")
    val mNoVisitTtl: Int,
    @SerializedName("chatbot_user_id")
    val mChatBotUserId: String
)
