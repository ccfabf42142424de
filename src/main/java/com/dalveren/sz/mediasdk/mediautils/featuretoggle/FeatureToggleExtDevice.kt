/*
 * Gson model of a device filter: an API-level range, manufacturer, model and a free-text desc.
 * Each is nullable, since any key may be missing.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureToggleExtDevice(
    @SerializedName("min_api")
    val minApi: Int?,
    @SerializedName("max_api")
    val maxApi: Int?,
    @SerializedName("manufacturer")
    val manufacturer: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("desc")
    val desc: String?,
)
