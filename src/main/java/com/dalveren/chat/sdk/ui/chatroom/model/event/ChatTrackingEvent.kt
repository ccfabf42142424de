package com.dalveren.chat.sdk.ui.chatroom.model.event

/** A user action on a message of a chat room that the room reports to tracking. */
sealed class ChatTrackingEvent(val convId: Long, val messageId: Long) {
    class ItemImpression(
        convId: Long,
        messageId: Long,
        val itemType: Int,
        val itemId: Long,
        val itemName: String,
        val position: Int
    ) : ChatTrackingEvent(convId, messageId)

    class ItemClick(convId: Long, messageId: Long, val itemType: Int, val itemId: Long) :
        ChatTrackingEvent(convId, messageId)

    class MessageImpression(convId: Long, messageId: Long) : ChatTrackingEvent(convId, messageId)

    class LinkClick(convId: Long, messageId: Long) : ChatTrackingEvent(convId, messageId)

    class CardClick(
        convId: Long,
        messageId: Long,
        val senderId: Long,
        val cardId: String,
        val cardType: String,
        val title: String,
        val status: String,
        val actionType: String,
        val buttonText: String,
        val templateId: String,
        val position: Int,
        val extra: String?
    ) : ChatTrackingEvent(convId, messageId)

    class ImageClick(convId: Long, messageId: Long) : ChatTrackingEvent(convId, messageId)

    class VideoClick(convId: Long, messageId: Long) : ChatTrackingEvent(convId, messageId)
}
