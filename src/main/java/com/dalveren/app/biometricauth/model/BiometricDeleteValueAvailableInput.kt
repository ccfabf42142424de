/*
 * Gson model holding the key of a biometric value to delete.
 */
package com.dalveren.app.biometricauth.model

import com.google.gson.annotations.SerializedName

data class BiometricDeleteValueAvailableInput(
    @SerializedName("key") val key: String?
)
