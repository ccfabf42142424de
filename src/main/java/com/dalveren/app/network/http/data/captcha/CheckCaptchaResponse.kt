/*
 * Extends BaseResponse with a nullable data field parsed into CheckCaptchaData; read the token via
 * data?.captchaToken.
 */
package com.dalveren.app.network.http.data.captcha

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

private const val TAG = "CheckCaptchaResponse"

data class CheckCaptchaResponse(
        @SerializedName("data")
        val data: CheckCaptchaData?
) : BaseResponse()
