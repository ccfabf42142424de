/*
 * Username-check request body whose username and policy both default to null.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

data class CheckUsernameRequest(
    @SerializedName(value = "username")
    val username: String? = null,
    @SerializedName(value = "policy")
    val policy: Int? = null
)
