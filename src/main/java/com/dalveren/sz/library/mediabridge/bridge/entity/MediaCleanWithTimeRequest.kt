package com.dalveren.sz.library.mediabridge.bridge.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks to drop the media records last updated before the timestamp (milliseconds).
 */
@Keep
class MediaCleanWithTimeRequest(@SerializedName("timestamp") val timestamp: Long = 0L)
