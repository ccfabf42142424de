/*
 * Gson-serialised result holding one required integer status, built on the shared JsonModel base.
 */
package com.dalveren.addon.biometricauth.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class BiometricCheckValueAvailableOutput(
    @SerializedName("status") val status: Int
) : JsonModel()
