/*
 * Maps the getLocation result for Gson. Defaults of status 0, coordinates 0.0 and error 0 let
 * callers set only the fields their outcome needs.
 */
package com.dalveren.sz.livechat.addon.location.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon

class GetLocationResponse(
    @SerializedName("status")
    val status : Int = 0,
    @SerializedName("latitude")
    val latitude : Double = 0.0,
    @SerializedName("longitude")
    val longitude : Double = 0.0,
    @SerializedName("error")
    val error : Int = 0
) : CommonProtoAddon()
