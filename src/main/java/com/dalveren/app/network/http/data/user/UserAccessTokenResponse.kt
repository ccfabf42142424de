/*
 * Access-token response whose nullable "data" field deserializes into AccessTokenData, alongside
 * fields inherited from BaseResponse.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

private const val TAG = "UserAccessTokenResponse"

class UserAccessTokenResponse(@SerializedName(value = "data") val data: AccessTokenData?) : BaseResponse()
