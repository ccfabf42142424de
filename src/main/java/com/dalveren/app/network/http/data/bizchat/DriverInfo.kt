/*
 * Driver contact details parsed by Gson. The phone number, avatar URL and name may each be null.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class DriverInfo(
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("name")
    val name: String?
)
