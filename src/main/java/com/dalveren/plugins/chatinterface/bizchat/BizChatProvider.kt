package com.dalveren.plugins.chatinterface.bizchat

import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomAction
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomConfig
import com.dalveren.plugins.chatinterface.bizchat.chatroom.BizChatRoomInfo

/**
 * What the host app tells the chat SDK about its business chats: which biz ids sync their
 * messages when a room opens, and how a biz that owns its chat room wants it shown.
 */
interface BizChatProvider {
    /** Biz ids whose rooms sync their message ids from the server when opened. */
    fun syncBizIds(): Set<Int>

    /** True when the biz owns its room's header and call rules. */
    fun isChatRoomEnabled(): Boolean

    fun getChatRoomAction(info: BizChatRoomInfo): BizChatRoomAction

    fun getChatRoomConfig(): BizChatRoomConfig

    /** A room event (opened, closed, ...) for the biz to follow. */
    fun onChatRoomEvent(event: Int)
}
