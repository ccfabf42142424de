/*
 * Connects three JS calls, registered as GACSLiveChat, to a ChatBotProvider: feedback, token
 * fetching and chat-bot queries. Each call parses its JSON string with JsonUtils.gson, calls the
 * provider and resolves the promise through PromiseCallback. The response carries an error code
 * that marks success or failure. Token fetching is asynchronous, so TokenCallback resolves the
 * promise only when the provider answers.
 */
package com.dalveren.livechat.addon.chat.react

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonObject
import com.dalveren.livechat.addon.chat.ChatBotProvider
import com.dalveren.livechat.addon.chat.proto.ChatBotRequest
import com.dalveren.sz.chatbot.entity.SendDataResponseEntity as ChatBotResponse
import com.dalveren.livechat.addon.chat.proto.FeedbackRequest
import com.dalveren.livechat.addon.chat.proto.GetTokenRequest
import com.dalveren.livechat.addon.chat.proto.LiveChatGetTokenResponse
import com.dalveren.livechat.addon.common.PromiseCallback
import com.dalveren.livechat.chatcommon.http.GetTokenCallback
import com.dalveren.livechat.chatcommon.http.GetTokenResponse
import com.dalveren.sdk.util.JsonHelper as JsonUtils

@ReactModule(name = "GACSLiveChat")
class LiveChatSDKModule(
    private val context: ReactApplicationContext,
    val provider: ChatBotProvider
) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "GACSLiveChat"
    }

    @ReactMethod
    fun liveChatFeedbackShow(param: String?, promise: Promise) {
        val callback = PromiseCallback<LiveChatGetTokenResponse>(promise)
        // runCatching turns malformed JSON into null, and Gson also returns null for a null
        // string, so bad input resolves with error 1 and does not reject the promise.
        val feedback = runCatching {
            JsonUtils.gson.fromJson(param, FeedbackRequest::class.java)
        }.getOrNull()

        if (feedback == null) {
            callback.resolve(LiveChatGetTokenResponse(1, "parameter invalid", null))
        } else {
            // Positive feedback forwards its content; any other feedback is sent as a dislike with
            // no content.
            if (feedback.isPositive()) {
                provider.sendFeedback(feedback.getContent())
            } else {
                provider.sendDislike()
            }
            callback.resolve(LiveChatGetTokenResponse(0, "", null))
        }
    }

    @ReactMethod
    fun liveChatGetToken(params: String?, promise: Promise) {
        val callback = PromiseCallback<LiveChatGetTokenResponse>(promise)
        val request = runCatching {
            JsonUtils.gson.fromJson(params, GetTokenRequest::class.java)
        }.getOrNull()
        if (request == null) {
            callback.resolve(LiveChatGetTokenResponse(1, "parameter invalid", null))
            return
        }
        // The promise is not resolved here but later by TokenCallback, once the provider reports
        // back.
        provider.requestToken(request.getParam(), TokenCallback(callback))
    }

    @ReactMethod
    fun sendDataToFloatingChatBubble(params: String?, promise: Promise) {
        Log.d("[LiveChat]Bridge", "sendDataToFloatingChatBubble params=$params")
        val callback = PromiseCallback<ChatBotResponse>(promise)
        try {
            val request: ChatBotRequest? = JsonUtils.gson.fromJson(params, ChatBotRequest::class.java)
            // A null request, for example from a null params string, falls back to an empty query.
            val response = provider.getChatBotResponse(request?.getQuery() ?: "")
            // A null answer becomes error 1 with an empty JSON object as data, so JS still gets a
            // data field.
            if (response == null) {
                val error = ChatBotResponse()
                error.setError(1)
                error.setErrorMessage("chat bot is null")
                error.setData(JsonObject())
                callback.resolve(error)
            } else {
                callback.resolve(response)
            }
        } catch (e: Exception) {
            val error = ChatBotResponse()
            error.setError(1)
            error.setErrorMessage(e.message)
            error.setData(JsonObject())
            callback.resolve(error)
        }
    }

    /**
     * Maps the provider's outcomes to codes: 0 with "success" only when onSuccess gets a non-null
     * response, and -1 with "Fail" in every other case.
     */
    class TokenCallback(private val callback: PromiseCallback<LiveChatGetTokenResponse>) :
        GetTokenCallback {
        override fun onFailure(resp: GetTokenResponse?) {
            if (resp != null) {
                // On failure, any response the provider gave is still attached for JS to inspect.
                callback.resolve(LiveChatGetTokenResponse(-1, "Fail", resp))
            } else {
                callback.resolve(LiveChatGetTokenResponse(-1, "Fail", null))
            }
        }

        override fun onSuccess(resp: GetTokenResponse?) {
            if (resp != null) {
                callback.resolve(LiveChatGetTokenResponse(0, "success", resp))
            } else {
                callback.resolve(LiveChatGetTokenResponse(-1, "Fail", null))
            }
        }
    }
}
