package com.dalveren.chat.sdk.di

import com.dalveren.chat.sdk.ui.chatroom.BaseBizChatActivity

/** Builds the dependency component of a business chat room and makes it the open room's one. */
class ChatComponentFactory private constructor() {

    fun create(activity: BaseBizChatActivity): BizChatComponent {
        val component = BizChatComponent(activity)
        ChatInjector.getInstance().chatComponent = component
        return component
    }

    companion object {
        @JvmStatic
        val instance: ChatComponentFactory = ChatComponentFactory()
    }
}
