/*
 * Envelope for the chat search reply, adding its data payload to BaseResponse.
 */
package com.dalveren.app.network.http.data

private const val TAG = "ChatSearchResponse"

data class ChatSearchResponse(val data: ChatSearchResponseData) : BaseResponse()
