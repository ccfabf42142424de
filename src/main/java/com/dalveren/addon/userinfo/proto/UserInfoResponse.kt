/*
 * Response envelope for the user session. Its shopee_token, userid, username and shopid default to
 * the matching fields of data, so passing only data copies them to the top level. A null data
 * leaves all four null.
 */
package com.dalveren.addon.userinfo.proto

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class UserInfoResponse(
    @SerializedName("error")
    private val error: Int = 0,
    @SerializedName("errorMessage")
    private val errorMessage: String? = "",
    @SerializedName("data")
    private val data: UserInfo2? = null,
    @SerializedName("shopee_token")
    private val shopeeToken: String? = data?.token,
    @SerializedName("userid")
    private val userId: String? = data?.userId,
    @SerializedName("username")
    private val username: String? = data?.username,
    @SerializedName("shopid")
    private val shopId: String? = data?.shopId,
) : JsonModel()
