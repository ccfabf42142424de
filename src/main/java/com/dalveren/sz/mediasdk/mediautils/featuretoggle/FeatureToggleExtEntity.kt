/*
 * Top-level Gson payload: metadata plus a map from string keys to rule lists. Either is null when
 * the JSON leaves it out.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeatureToggleExtEntity(
    @SerializedName("meta")
    val meta: FeatureToggleExtMeta?,
    @SerializedName("data")
    val data: Map<String, FeatureToggleExtConfigList>?,
)
