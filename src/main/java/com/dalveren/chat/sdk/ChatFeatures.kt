package com.dalveren.chat.sdk

/** Chat features the host app switches on for the chat room (all off until it does). */
class ChatFeatures {
    @Volatile
    var messageCleanupEnabled = false

    @Volatile
    var messageStatusCheckEnabled = false

    @Volatile
    var mediaPickerEnabled = false

    fun isMessageCleanupEnabled(): Boolean = messageCleanupEnabled

    fun isMessageStatusCheckEnabled(): Boolean = messageStatusCheckEnabled

    fun isMediaPickerEnabled(): Boolean = mediaPickerEnabled
}
