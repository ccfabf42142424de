/*
 * Gson request body that serializes a non-null list of integer user ids under the userid_list key.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserInfoRequest(
    @SerializedName("userid_list")
    val userIdList: List<Int>
)
