/*
 * Holds a parsed Graph API reply, reading only its untyped error field.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

private const val TAG = "FacebookGraphResponse"

data class FacebookGraphResponse(
    @SerializedName("error") val error: Any
)
