/*
 * Network state payload with an integer networkType and an optional cellularType. Because it
 * extends CommonProtoAddon, it can be the data inside ApiResponse.
 */
package com.dalveren.sz.livechat.addon.getnetworkinfo.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon

data class NetworkInfoResponse(
    @SerializedName("networkType") val networkType: Int,
    @SerializedName("cellularType") val cellularType: String?
) : CommonProtoAddon()
