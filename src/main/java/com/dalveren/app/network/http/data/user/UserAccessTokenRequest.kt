/*
 * Access-token request body sending a nullable client ID under "client_id".
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

private const val TAG = "UserAccessTokenRequest"

data class UserAccessTokenRequest(
    @SerializedName(value = "client_id")
    val clientId: String?
)
