/*
 * Chat message that prompts feedback on one question and records whether feedback was sent.
 */
package com.dalveren.app.data.viewmodel.chat

private const val TAG = "ChatFeedbackPromptMessage"

data class ChatFeedbackPromptMessage
    (
    val isFeedbackSent: Boolean,
    val questionId: Long,
    val shopId: Long,
    val userId: Long
) : ChatMessage()
