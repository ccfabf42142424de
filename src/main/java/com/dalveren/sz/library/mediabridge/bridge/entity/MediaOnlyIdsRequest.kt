package com.dalveren.sz.library.mediabridge.bridge.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A bridge request that names media records by id only.
 */
@Keep
class MediaOnlyIdsRequest(@SerializedName("ids") val ids: List<String> = emptyList())
