package com.dalveren.sz.library.mediabridge.bridge.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A bridge request to pick media: the caller's source and biz id, media type, how many items and
 * the video duration (seconds) and size limits.
 */
@Keep
class MediaSelectRequest(
    @SerializedName("source") val source: Int = 0,
    @SerializedName("bizIdForMediaSDK") val bizIdForMediaSDK: String = "",
    @SerializedName("mediaType") val mediaType: Int = 0,
    @SerializedName("maxSelectCount") val maxSelectCount: Int = 0,
    @SerializedName("videoMiniDuration") val videoMiniDuration: Int = 0,
    @SerializedName("videoMaxDuration") val videoMaxDuration: Int = 0,
    @SerializedName("videoMaxSize") val videoMaxSize: Int = 0
)
