package com.dalveren.app.util.sfchat

/**
 * Told when the chat session has ended.
 */
interface SFChatCallback {
    fun onComplete()
}
