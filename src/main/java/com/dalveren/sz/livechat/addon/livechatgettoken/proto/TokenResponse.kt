/*
 * Maps a Gson token payload: an access token, two integer TTL values and a chatbot user id. @Keep
 * exempts it from shrinking.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponse(
    @SerializedName("access_token")
    val mAccessToken: String?,
    @SerializedName("max_ttl")
    val mMaxTtl: Int,
    @SerializedName("no_visit_ttl")
    val mNoVisitTtl: Int,
    @SerializedName("chatbot_user_id")
    val mChatBotUserId: String?
)
