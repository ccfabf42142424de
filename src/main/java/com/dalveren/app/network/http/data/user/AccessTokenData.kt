/*
 * Gson model holding a nullable auth code read from "auth_code".
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName

class AccessTokenData(
    @SerializedName("auth_code")
    val authCode: String?
)
