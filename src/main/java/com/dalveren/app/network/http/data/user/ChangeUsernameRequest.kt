/*
 * Gson request body pairing a nullable username with a nullable integer policy value.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

data class ChangeUsernameRequest(
    @SerializedName(value = "username")
    val username: String?,
    @SerializedName(value = "policy")
    val policy: Int?
)
