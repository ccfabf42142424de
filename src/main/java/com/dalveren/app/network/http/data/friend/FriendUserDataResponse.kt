/*
 * Gson envelope for friend user data, where data holds the user list and error and errorMsg carry
 * the status fields, all nullable.
 */
package com.dalveren.app.network.http.data.friend

import com.google.gson.annotations.SerializedName

data class FriendUserDataResponse(
    @SerializedName("data")
    val data: FriendUserDataResponseData?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("errorMsg")
    val errorMsg: String?
)
