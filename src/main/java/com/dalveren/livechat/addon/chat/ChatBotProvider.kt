/*
 * What the GACSLiveChat React module asks of the live chat host: feedback, tokens and chat-bot
 * answers for the floating chat bubble.
 */
package com.dalveren.livechat.addon.chat

import com.dalveren.livechat.chatcommon.http.GetTokenCallback
import com.dalveren.sz.chatbot.entity.SendDataResponseEntity

interface ChatBotProvider {
    fun sendFeedback(content: String?)
    fun sendDislike()
    fun requestToken(param: String?, callback: GetTokenCallback)
    fun getChatBotResponse(query: String): SendDataResponseEntity?
}
