package com.dalveren.chat.sdk.domain.data

/** Holds the local data of the chat room being opened until its presenter shows it. */
class ChatSessionCache {
    @Volatile
    private var data: LocalChatData? = null

    fun get(): LocalChatData? = data

    fun set(value: LocalChatData?) {
        data = value
    }
}
