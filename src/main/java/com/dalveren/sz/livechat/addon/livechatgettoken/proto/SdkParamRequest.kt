/*
 * Maps a Gson request whose single field, sdk_param, stays null when absent.
 */
package com.dalveren.sz.livechat.addon.livechatgettoken.proto

import com.google.gson.annotations.SerializedName

class SdkParamRequest {
    @SerializedName("sdk_param")
    val sdkParam: String? = null
}
