/*
 * Holds the reply to a log upload as parsed by Gson. Any missing JSON key leaves its field null.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class UploadLogResponse(
    @SerializedName("code")
    val resultCode: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("requestId")
    val requestId: String?
)
