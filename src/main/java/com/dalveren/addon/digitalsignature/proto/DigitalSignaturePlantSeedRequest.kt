/*
 * Mutable uid, sessionId and seed, each null by default, serialized under matching JSON keys; it
 * does not extend JsonModel.
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName

data class DigitalSignaturePlantSeedRequest(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("seed")
    var seed: String? = null
)
