/*
 * Maps the Gson token response envelope: an error code, an error message and a nested
 * GetTokenResponse payload. @Keep exempts it from code shrinking.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.sz.livechat.addon.http.GetTokenResponse

@Keep
data class LiveChatGetTokenResponse(
    @SerializedName("error")
    var mError: Int,
    @SerializedName("errorMessage")
    var mErrorMessage: String?,
    @SerializedName("response")
    var mResponse: GetTokenResponse?
)
