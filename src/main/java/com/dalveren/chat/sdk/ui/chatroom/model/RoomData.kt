package com.dalveren.chat.sdk.ui.chatroom.model

/** What a sync tells about a room's loaded window: whether the newest and the oldest message are in. */
data class RoomData(val isNewestReached: Boolean, val isOldestReached: Boolean)
