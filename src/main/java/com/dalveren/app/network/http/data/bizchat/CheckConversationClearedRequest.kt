/*
 * Request body asking whether a conversation was cleared. Both fields are required, and Gson
 * serializes them under snake_case keys.
 */
package com.dalveren.app.network.http.data.bizchat

import com.google.gson.annotations.SerializedName

data class CheckConversationClearedRequest(
    @SerializedName("conversation_id")
    val convId: String,
    @SerializedName("biz_id")
    val bizId: Int
)
