package com.dalveren.plugins.chatinterface.bizchat.chatroom

/** The header a biz gives its chat room: title and subtitle. */
data class BizChatRoomAction(val title: String = "", val subtitle: String = "")
