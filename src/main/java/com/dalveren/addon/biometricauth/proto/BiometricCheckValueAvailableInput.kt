/*
 * Gson-mapped request naming the key to check; key defaults to null.
 */
package com.dalveren.addon.biometricauth.proto

import com.google.gson.annotations.SerializedName

data class BiometricCheckValueAvailableInput(
        @SerializedName("key") var key: String? = null
)
