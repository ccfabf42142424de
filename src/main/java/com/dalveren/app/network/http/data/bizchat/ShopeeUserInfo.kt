/*
 * Gson-mapped Shopee user profile with phone number, avatar URL and display name.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

/**
 * All three are nullable, so an absent JSON key yields null.
 */
data class ShopeeUserInfo(@SerializedName("phone_number")
                          val phoneNumber: String?,
                          @SerializedName("avatar_url")
                          val avatarUrl: String?,
                          @SerializedName("name")
                          val name: String?)
