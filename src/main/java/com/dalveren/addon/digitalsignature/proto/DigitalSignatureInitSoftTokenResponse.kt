/*
 * Reply pairing a success flag from "success" with a nullable string from the JSON key "ret".
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class DigitalSignatureInitSoftTokenResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("ret")
    val ret: String?
) : JsonModel()
