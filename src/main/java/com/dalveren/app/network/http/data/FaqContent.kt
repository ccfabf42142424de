/*
 * Gson model for one FAQ chat message payload, where each field holds a different protocol message
 * kind and any key missing from the JSON stays null.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName
import com.dalveren.protocol.shop.ChatMsgFaq
import com.dalveren.protocol.shop.ChatMsgFaqFeedback
import com.dalveren.protocol.shop.ChatMsgFaqFeedbackPrompt
import com.dalveren.protocol.shop.ChatMsgFaqQuestion
import com.dalveren.protocol.shop.ChatMsgFaqUnsupportedInput
import com.dalveren.protocol.shop.ChatMsgLiveAgent
import com.dalveren.protocol.shop.ChatMsgLiveAgentPrompt

/**
 * Snake-case JSON keys are mapped through SerializedName, while faq, question, feedback and agent
 * match their JSON keys by property name.
 */
data class FaqContent(
    val faq: ChatMsgFaq?,
    val question: ChatMsgFaqQuestion?,
    @SerializedName("feedback_prompt") val feedbackPrompt: ChatMsgFaqFeedbackPrompt?,
    val feedback: ChatMsgFaqFeedback?,
    @SerializedName("unsupported_input") val unsupportedInput: ChatMsgFaqUnsupportedInput?,
    @SerializedName("agent_prompt") val agentPrompt: ChatMsgLiveAgentPrompt?,
    val agent: ChatMsgLiveAgent?
)
