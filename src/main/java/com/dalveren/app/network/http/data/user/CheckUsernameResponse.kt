/*
 * Response for the username check, carrying a nullable data payload plus the fields inherited from
 * BaseResponse.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class CheckUsernameResponse(@SerializedName(value = "data") val data: CheckUsernameResponseData?) : BaseResponse()
