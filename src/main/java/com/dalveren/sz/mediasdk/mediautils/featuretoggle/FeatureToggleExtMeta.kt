/*
 * Gson model of payload metadata that holds create_time as an unparsed, nullable string.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureToggleExtMeta(
    @SerializedName("create_time")
    val createTime: String?,
)
