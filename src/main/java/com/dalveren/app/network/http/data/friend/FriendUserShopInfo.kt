/*
 * Gson model holding a friend's shop name from the shopname key, which is nullable.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserShopInfo(
    @SerializedName("shopname")
    val shopName: String?
)
