/*
 * Gson model holding a contact friend's phone number from the phone key, which is null when the
 * key is absent.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class ContactFriendPhone(
    @SerializedName("phone")
    val phone: String?
)
