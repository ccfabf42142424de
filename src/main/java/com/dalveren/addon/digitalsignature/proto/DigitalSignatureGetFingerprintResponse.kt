/*
 * Gson-mapped reply holding a nullable fingerprint string read from the JSON key "fingerprint".
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class DigitalSignatureGetFingerprintResponse(
    @SerializedName("fingerprint")
    val fingerprint: String?
) : JsonModel()
