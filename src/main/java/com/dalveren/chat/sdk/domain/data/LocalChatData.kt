package com.dalveren.chat.sdk.domain.data

/** Local data loaded for a chat room before its view asks for it. */
sealed class LocalChatData {
    class BizChat(val bizId: Int, val convId: Long, val result: ChatDataResult.Local) : LocalChatData()
}
