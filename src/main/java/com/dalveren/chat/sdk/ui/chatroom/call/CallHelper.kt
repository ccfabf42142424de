package com.dalveren.chat.sdk.ui.chatroom.call

import com.google.gson.JsonObject
import com.dalveren.chat.sdk.CallProvider
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.domain.model.BizChatInfo

/** The chat room's in-app calls, through the host's call provider. */
class CallHelper(private val callProvider: CallProvider) {

    /** A call to a chat partner that the provider has started. */
    class CallRequest(val partnerId: Long, val convId: Long, val source: String?)

    fun canStartInAppCall(isReadOnly: Boolean): Boolean = !isReadOnly && callProvider.isSupported()

    /** Starts the call; null when there is no partner or the provider starts none. */
    fun createCallRequest(chatInfo: BizChatInfo?, convId: Long, source: String?): CallRequest? {
        val partnerId = chatInfo?.partnerId ?: return null
        return if (callProvider.startCall(partnerId, convId, source)) CallRequest(partnerId, convId, source) else null
    }

    fun isAllowVoiceCall(bizId: Int): Boolean = callProvider.isSupported() && callProvider.isCallAllowed(bizId)

    fun trackStartVoiceCall(pageType: String, chatRole: Long, callId: Long) {
        val data = JsonObject()
        data.addProperty("chat_role", chatRole)
        data.addProperty("call_id", callId)
        ChatSdk.analyticsSink?.trackImpressions(pageType, "click", "start_voice_call", listOf(data))
    }
}
