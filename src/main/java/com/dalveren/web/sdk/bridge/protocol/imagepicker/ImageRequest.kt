package com.dalveren.web.sdk.bridge.protocol.imagepicker

import com.google.gson.annotations.SerializedName

/**
 * Web request for the most recent image: the size to scale it to (0 or missing keeps that side of
 * the original), its JPEG quality and the thumbnail's JPEG quality (0-100).
 */
data class ImageRequest(
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("quality") val quality: Int? = null,
    @SerializedName("tnQuality") val tnQuality: Int? = null,
)
