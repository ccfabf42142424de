/*
 * Gson envelope holding a numeric code, a msg string and a nullable TokenResponse under data.
 */
package com.dalveren.livechat.chatcommon.http

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetTokenResponse(
    @SerializedName("code")
    var mCode: Int,
    @SerializedName("msg")
    var mMsg: String,
    @SerializedName("data")
    var mData: TokenResponse?
)
