/*
 * Wraps a SendVcodeResponseInner payload as data on top of BaseResponse.
 */
package com.dalveren.app.network.http.data.otp

import com.dalveren.app.network.http.data.BaseResponse

data class SendVcodeResponse(val data: SendVcodeResponseInner) : BaseResponse()
