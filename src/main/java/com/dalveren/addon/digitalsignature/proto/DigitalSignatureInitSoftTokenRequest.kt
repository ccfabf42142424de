/*
 * Request body whose mutable sessionId defaults to null and serializes under the JSON key
 * "sessionId".
 */
package com.dalveren.addon.digitalsignature.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class DigitalSignatureInitSoftTokenRequest(
    @SerializedName("sessionId")
    var sessionId: String? = null
) : JsonModel()
