/*
 * Gson model of one toggle rule: a value, optional min and max version strings, and an optional
 * device list. Any field except value may be null.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureToggleExtConfig(
    @SerializedName("value")
    val value: Int,
    @SerializedName("min_version")
    val minVersion: String?,
    @SerializedName("max_version")
    val maxVersion: String?,
    @SerializedName("device_list")
    val deviceList: List<FeatureToggleExtDevice>?,
)
