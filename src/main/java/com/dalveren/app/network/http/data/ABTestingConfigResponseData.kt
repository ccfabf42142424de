/*
 * Payload of the A/B config reply: the entries read from layer_configs, plus a signature string.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class ABTestingConfigResponseData(
        @SerializedName("layer_configs")
        val configs: List<ABTestingConfig>?,
        @SerializedName("signature")
        val signature: String?)
