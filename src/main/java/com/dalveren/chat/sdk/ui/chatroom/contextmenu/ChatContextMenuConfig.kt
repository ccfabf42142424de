package com.dalveren.chat.sdk.ui.chatroom.contextmenu

/**
 * Options for one opening of the chat context menu; a new instance means the default menu.
 */
class ChatContextMenuConfig

/** The bubble container's name for the same default config. */
typealias ContextMenuBuilder = ChatContextMenuConfig
