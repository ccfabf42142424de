package com.dalveren.chat.sdk.ui.chatroom.minichat

/** Hears the chat partner's title and subtitle, for a header outside the chat view (mini chat). */
interface ChatUserInfoCallback {
    fun setTitle(title: String)

    fun setSubtitle(subtitle: String)
}
