/*
 * Gson model pairing a feature toggle name with its hashed form, read from the name and
 * hashed_name keys.
 */
package com.dalveren.app.network.http.data.featuretoggle

import com.google.gson.annotations.SerializedName

data class FeatureToggleMappingItem(
    @SerializedName("name")
    val name: String,
    @SerializedName("hashed_name")
    val hashed_name: String
)
