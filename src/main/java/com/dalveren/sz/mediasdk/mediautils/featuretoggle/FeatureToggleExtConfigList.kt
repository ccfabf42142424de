/*
 * Has no SerializedName, so Gson reads it from the JSON key "list". It is null when that key is
 * missing.
 */
package com.dalveren.sz.mediasdk.mediautils.featuretoggle

import androidx.annotation.Keep

@Keep
data class FeatureToggleExtConfigList(
    val list: List<FeatureToggleExtConfig>?
)
