/*
 * Wraps a nullable change-username payload under "data" and inherits its remaining fields from
 * BaseResponse.
 */
package com.dalveren.app.network.http.data.user

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class ChangeUsernameResponse(@SerializedName(value = "data") val data: ChangeUsernameResponseData?) : BaseResponse()
