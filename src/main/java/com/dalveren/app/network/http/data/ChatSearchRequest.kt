/*
 * Request body for a keyword search within one conversation, with a result limit and an optional
 * offset.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName

data class ChatSearchRequest(
        @SerializedName("conversation_id")
        val conversationId: String?,
        val keyword: String?,
        val limit: Int?,
        val offset: String? = null
)
