/*
 * Extends BaseResponse with a nullable ChatImageConfig data field; null-check before reading
 * fileServerId.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName
import com.dalveren.app.network.http.data.BaseResponse

data class ChatImageConfigResponse(@SerializedName("data") val data: ChatImageConfig?) : BaseResponse()
