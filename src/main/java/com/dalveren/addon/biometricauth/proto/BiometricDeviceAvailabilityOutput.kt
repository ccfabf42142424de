/*
 * Gson-serialised result pairing a required status code with an optional biometric type, which
 * defaults to null.
 */
package com.dalveren.addon.biometricauth.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class BiometricDeviceAvailabilityOutput(
        @SerializedName("biometricType") val biometricType: Int? = null,
        @SerializedName("status") val status: Int
) : JsonModel()
