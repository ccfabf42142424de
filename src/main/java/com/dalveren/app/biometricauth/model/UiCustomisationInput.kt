/*
 * Gson model of nullable prompt texts (title, message, help, cancel button, success message) for
 * customising the biometric UI.
 */
package com.dalveren.app.biometricauth.model

import com.google.gson.annotations.SerializedName

data class UiCustomisationInput
constructor(
    @SerializedName("title") val title: String?,
    @SerializedName("contentMessage") val contentMessage: String?,
    @SerializedName("helpText") val helpText: String?,
    @SerializedName("cancelButton") val cancelButton: String?,
    @SerializedName("successMessage") val successMessage: String?
)
