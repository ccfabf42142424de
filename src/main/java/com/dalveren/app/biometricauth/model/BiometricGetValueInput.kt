/*
 * Gson model for reading a biometric value by key, with optional prompt text.
 */
package com.dalveren.app.biometricauth.model

import com.google.gson.annotations.SerializedName

data class BiometricGetValueInput(
    @SerializedName("key") val key: String?,
    @SerializedName("uiCustomisation")val uiCustomisation: UiCustomisationInput?
)
