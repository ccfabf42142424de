/*
 * Gson model of an OCR reply, made of an error code, an optional message and an untyped JSON
 * payload.
 */
package com.dalveren.app.network.http.convert

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * The payload stays a raw JsonElement, so each caller decides its shape.
 */
data class OcrResponse(
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("data")
    val data: JsonElement?,
)
