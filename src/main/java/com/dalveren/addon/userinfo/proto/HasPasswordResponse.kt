/*
 * Response envelope for the password check. When data is omitted it is built from status, so
 * status 1 yields data with hasPassword 1.
 */
package com.dalveren.addon.userinfo.proto

import com.google.gson.annotations.SerializedName

data class HasPasswordResponse(
    @SerializedName("error")
    private val error: Int = 0,
    @SerializedName("errorMessage")
    private val errorMessage: String? = "",
    @SerializedName("status")
    private val status: Int = 0,
    @SerializedName("data")
    private val data: HasPasswordInfo? = HasPasswordInfo(status)
)
