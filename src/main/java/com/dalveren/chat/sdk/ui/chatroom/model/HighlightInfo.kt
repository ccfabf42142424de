package com.dalveren.chat.sdk.ui.chatroom.model

/**
 * The search keyword to colour in a message's text.
 */
data class HighlightInfo(val keyword: String?)
