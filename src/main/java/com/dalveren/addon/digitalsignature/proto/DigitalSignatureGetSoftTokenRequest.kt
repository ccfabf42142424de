package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

/**
 * Serialized under the key "uid"; it stays null until the caller sets it.
 */
data class DigitalSignatureGetSoftTokenRequest(
    @SerializedName("uid")
    var uid: String? = null
) : JsonModel()
