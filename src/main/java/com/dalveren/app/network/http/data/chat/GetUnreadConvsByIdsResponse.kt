package com.dalveren.app.network.http.data.chat

import com.dalveren.app.network.http.data.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * The unread conversations among the requested ids; data may be null after Gson parsing.
 */
data class GetUnreadConvsByIdsResponse(val data: Data?) : BaseResponse() {
    data class Data(
            @SerializedName("unread_conversation_ids")
            val unreadConversationIds: List<String>?
    )
}
