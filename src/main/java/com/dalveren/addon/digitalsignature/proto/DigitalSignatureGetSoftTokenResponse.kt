/*
 * Gson-mapped reply carrying the nullable soft token string found under the JSON key "softToken".
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class DigitalSignatureGetSoftTokenResponse(
    @SerializedName("softToken")
    val softToken: String?
) : JsonModel()
