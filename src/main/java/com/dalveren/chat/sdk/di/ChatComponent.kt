package com.dalveren.chat.sdk.di

import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatLocalItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatLocalWithSubItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatRemoteItemView
import com.dalveren.chat.sdk.ui.chatroom.cell.ChatRemoteWithSubItemView
import com.dalveren.chat.sdk.ui.common.send.ChatSendView2
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyGenericOrderPageView
import com.dalveren.chat.sdk.ui.chatroom.view.stickybanner.BizChatStickyGenericProductPageView

/**
 * The chat room's dependency component: fills the chat views' injected fields (context menu, item
 * config) from the chat room that provides it.
 */
abstract class ChatComponent {
    abstract fun inject(view: ChatContentContainer)
    abstract fun inject(view: ChatLocalItemView)
    abstract fun inject(view: ChatRemoteItemView)
    abstract fun inject(view: ChatRemoteWithSubItemView)
    abstract fun inject(view: ChatSendView2)

    /** Internal because the row class is internal to the SDK. */
    internal abstract fun inject(view: ChatLocalWithSubItemView)
    internal abstract fun inject(view: BizChatStickyGenericOrderPageView)
    internal abstract fun inject(view: BizChatStickyGenericProductPageView)
}
