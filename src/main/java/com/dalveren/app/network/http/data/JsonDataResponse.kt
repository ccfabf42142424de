/*
 * BaseResponse subtype whose data field stays a raw Gson JsonObject instead of a typed model.
 */
package com.dalveren.app.network.http.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

private const val TAG = "JsonDataResponse"

data class JsonDataResponse (
    @SerializedName("data")
    val data: JsonObject
): BaseResponse()
