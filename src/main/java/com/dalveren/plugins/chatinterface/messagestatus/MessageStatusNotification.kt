package com.dalveren.plugins.chatinterface.messagestatus

/** A change of message status (read, delivered, recalled) in a conversation. */
data class MessageStatusNotification(val bizId: Int, val convId: Long, val messageIds: List<Long> = emptyList())
