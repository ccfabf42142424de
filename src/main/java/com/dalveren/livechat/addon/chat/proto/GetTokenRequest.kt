/*
 * A token request from JS; param is the SDK parameter string handed on to the token provider.
 */
package com.dalveren.livechat.addon.chat.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetTokenRequest(@SerializedName("param") private val param: String? = null) {
    fun getParam(): String? = param
}
