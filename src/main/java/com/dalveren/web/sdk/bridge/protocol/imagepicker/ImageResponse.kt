package com.dalveren.web.sdk.bridge.protocol.imagepicker

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

/**
 * The most recent image as data urls: a thumbnail and the image itself.
 */
data class ImageResponse(
    @SerializedName("thumbnail") val thumbnail: String?,
    @SerializedName("image") val image: String?
) : JsonModel()
