package com.dalveren.app.network.http.data.chat

import com.google.gson.annotations.SerializedName

/**
 * The ids of the conversations whose unread state is asked for.
 */
data class GetUnreadConvsByIdsRequest(
        @SerializedName("conversation_ids")
        val conversationIds: List<String>
)
