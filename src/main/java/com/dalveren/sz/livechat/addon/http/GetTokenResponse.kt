/*
 * Gson envelope for a token request, holding a code, a message and nullable TokenResponse data.
 * @Keep stops shrinking tools from removing the class and its fields.
 */
package com.dalveren.sz.livechat.addon.http

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.sz.livechat.addon.livechatgettoken.proto.TokenResponse

@Keep
data class GetTokenResponse(
    @SerializedName("code")
    var mCode:Int,

    @SerializedName("msg")
    var mMsg:String?,

    @SerializedName("data")
    var mData: TokenResponse?
)
