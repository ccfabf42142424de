/*
 * Gson request body marking a business conversation read, identified by business, conversation and
 * message IDs.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class MarkChatAsReadRequest(
    @SerializedName("biz_id")
    val bizId: Int,
    @SerializedName("conversation_id")
    val convId: String,
    @SerializedName("msg_id")
    val msgId: String
)
