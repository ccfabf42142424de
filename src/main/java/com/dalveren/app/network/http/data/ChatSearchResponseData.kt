/*
 * Page of chat search results in which matched messages arrive as JSON strings, alongside total,
 * has_more and next_offset for paging.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName
import com.dalveren.app.web.WebRegister

data class ChatSearchResponseData(
        @SerializedName("matched_msgs")
        val matchedMessages: List<String>? = null,
        val total: Int? = 0,
        @SerializedName("has_more")
        val hasMore: Boolean? = false,
        @SerializedName("next_offset")
        val nextOffset: String? = ""
) : BaseResponse() {
    /**
     * Recomputed on every access: each string is parsed by the shared Gson into MessageData, and
     * the result is null when matchedMessages is null.
     */
    val messages: List<MessageData>?
        get() {
            return matchedMessages?.map { WebRegister.GSON.fromJson(it, MessageData::class.java) }
        }
}
