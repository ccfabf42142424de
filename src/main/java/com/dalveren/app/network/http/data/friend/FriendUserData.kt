/*
 * Gson model combining a friend's user info, shop info and integer relation type, and any part is
 * null if its key is missing.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserData(
    @SerializedName("user_info")
    val userInfo: FriendUserUserInfo?,
    @SerializedName("shop_info")
    val shopInfo: FriendUserShopInfo?,
    @SerializedName("relation_type")
    val relationType: Int?
)
