/*
 * Chat message that holds the ids of past FAQ exchanges, along with a user-name map and optional
 * preview messages that are filled in after construction. All three take part in equality and
 * hashing.
 */
package com.dalveren.app.data.viewmodel.chat

private const val TAG = "ChatFaqHistoryMessage"

class ChatFaqHistoryMessage(val historyIds: List<Long>) : ChatMessage() {

    /**
     * The map is mutable after creation, so adding names changes the results of equals and
     * hashCode.
     */
    val userNameMap = hashMapOf<Int, String>()

    var previewMessageList: List<ChatMessage>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as ChatFaqHistoryMessage

        if (historyIds != other.historyIds) return false
        if (previewMessageList != other.previewMessageList) return false
        if (userNameMap != other.userNameMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = historyIds.hashCode()
        result = 31 * result + (previewMessageList?.hashCode() ?: 0)
        result = 31 * result + userNameMap.hashCode()
        return result
    }

}
