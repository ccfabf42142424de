/*
 * Gson target for an access token and its max age.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class TokenResponse {
    @SerializedName("access_token")
    var accessToken: String = ""

    @SerializedName("max_age")
    var maxAge = -1L
}
