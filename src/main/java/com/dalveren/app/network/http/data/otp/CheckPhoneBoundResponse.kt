/*
 * Wraps a CheckPhoneBoundResponseInner payload as data on top of the shared BaseResponse type.
 */
package com.dalveren.app.network.http.data.otp

import com.dalveren.app.network.http.data.BaseResponse

data class CheckPhoneBoundResponse(val data: CheckPhoneBoundResponseInner) : BaseResponse()
