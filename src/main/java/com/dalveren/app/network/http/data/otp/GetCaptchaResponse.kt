/*
 * Response whose data is a raw ByteArray. The generated equals compares that array by reference,
 * not by its contents.
 */
package com.dalveren.app.network.http.data.otp

import com.dalveren.app.network.http.data.BaseResponse

data class GetCaptchaResponse(val data: ByteArray) : BaseResponse()
