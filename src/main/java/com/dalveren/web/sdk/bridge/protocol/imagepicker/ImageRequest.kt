package com.dalveren.web.sdk.bridge.protocol.imagepicker

import com.google.gson.annotations.SerializedName

/**
 * Web request for the most recent image; tnQuality is the thumbnail's JPEG quality (0-100).
 */
data class ImageRequest(@SerializedName("tnQuality") val tnQuality: Int? = null)
