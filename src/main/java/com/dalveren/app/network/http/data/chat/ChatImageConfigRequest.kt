/*
 * Gson body sending a single non-null conversation id under conversation_id.
 */
package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

private const val TAG = "ChatImageConfigRequest"

data class ChatImageConfigRequest(
    @SerializedName("conversation_id") val conversationId: String
)
