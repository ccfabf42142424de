/*
 * Gson-serialised result wrapping one nullable string value, which every caller must pass
 * explicitly.
 */
package com.dalveren.addon.biometricauth.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class BiometricGetValueOutput(
        @SerializedName("value") val value: String?
) : JsonModel()
