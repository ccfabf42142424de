/*
 * Reply whose only content is the boolean read from the JSON key "success".
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class DigitalSignaturePlantSeedResponse(
    @SerializedName("success")
    val success: Boolean
) : JsonModel()
