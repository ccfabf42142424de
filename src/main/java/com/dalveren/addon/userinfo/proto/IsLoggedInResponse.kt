/*
 * Response envelope whose data and status both default from isLoggedIn. That field is transient,
 * so Gson leaves it out; for example, true gives status 1 and data isLoggedIn true.
 */
package com.dalveren.addon.userinfo.proto

import com.google.gson.annotations.SerializedName

data class IsLoggedInResponse(
    @SerializedName("error")
    private val error: Int = 0,
    @SerializedName("errorMessage")
    private val errorMessage: String? = "",
    @Transient
    val isLoggedIn: Boolean = false,
    @SerializedName("data")
    private val data: IsLoggedInInfo? = IsLoggedInInfo(isLoggedIn),
    @SerializedName("status")
    private val status: Int = if (isLoggedIn) 1 else 0
)
