/*
 * Gson-mapped request to store a string value under a key. Every field is mutable and has a
 * default, so authRequired starts false and key, value and uiCustomisation start null.
 */
package com.dalveren.addon.biometricauth.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.app.biometricauth.model.UiCustomisationInput

data class BiometricStoreValueInput(
        @SerializedName("key") var key: String? = null,
        @SerializedName("value") var value: String? = null,
        @SerializedName("authRequired") var authRequired: Boolean = false,
        @SerializedName("uiCustomisation") var uiCustomisation: UiCustomisationInput? = null
)
