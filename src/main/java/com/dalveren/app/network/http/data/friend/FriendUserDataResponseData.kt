/*
 * Gson wrapper whose user_list key holds the FriendUserData entries, and the list is null when the
 * key is absent.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserDataResponseData(
    @SerializedName("user_list")
    val userList: List<FriendUserData>?
)
