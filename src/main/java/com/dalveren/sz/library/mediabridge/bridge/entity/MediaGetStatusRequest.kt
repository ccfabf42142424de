package com.dalveren.sz.library.mediabridge.bridge.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for the stored state of one media record.
 */
@Keep
class MediaGetStatusRequest(@SerializedName("id") val id: String = "")
