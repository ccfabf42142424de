package com.dalveren.chat.sdk.di

/**
 * Holds the open chat room's component, for screens the chat room starts (e.g. the image browser)
 * to build their own component on. The chat room sets it when it creates its component.
 */
class ChatInjector private constructor() {

    lateinit var chatComponent: ChatComponent

    companion object {
        private val INSTANCE = ChatInjector()

        @JvmStatic
        fun getInstance(): ChatInjector = INSTANCE
    }
}
