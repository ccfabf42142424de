package com.dalveren.chat.sdk.ui.chatroom.bizchat

import com.dalveren.plugins.chatinterface.bizchat.BizChatProvider
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomAction
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomConfig
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomInfo

/** The chat room's link to the biz that owns it: header, call rules and room events. */
class BizChatRoomHelper(private val provider: BizChatProvider) {

    fun isChatRoomEnabled(): Boolean = provider.isChatRoomEnabled()

    fun getChatRoomAction(info: BizChatRoomInfo): BizChatRoomAction = provider.getChatRoomAction(info)

    fun getChatRoomConfig(): BizChatRoomConfig = provider.getChatRoomConfig()

    fun onChatRoomEvent(event: Int) {
        provider.onChatRoomEvent(event)
    }
}
