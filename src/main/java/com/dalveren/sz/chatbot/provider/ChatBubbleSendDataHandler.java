/*
 * Bridge handler that passes a chat-data string from a web page call to the chat bot manager. It
 * sends exactly one response back: the manager's result, or an error entity when the manager
 * returns null.
 */
package com.dalveren.sz.chatbot.provider;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.sz.chatbot.ChatBotManager;
import com.dalveren.sz.chatbot.entity.SendDataResponseEntity;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;
import com.dalveren.web.sdk.bridge.protocol.floatingchatbubble.ChatBubbleRequest;

public final class ChatBubbleSendDataHandler
    extends BridgeModule<ChatBubbleRequest, SendDataResponseEntity> {

    public ChatBubbleSendDataHandler(Context context) {
        super(context, ChatBubbleRequest.class, SendDataResponseEntity.class);
    }

    @Override
    public String getModuleName() {
        return "sendDataToFloatingChatBubble";
    }

    @Override
    public void onBridgeCalled(ChatBubbleRequest requestEntity) {
        // A missing request and missing chat data both become the empty string, so handleJsCall is
        // never passed null from here.
        String scene = requestEntity == null ? null : requestEntity.getChatData();
        if (scene == null) {
            scene = "";
        }
        SendDataResponseEntity entity = ChatBotManager.getInstance().handleJsCall(scene);
        if (entity != null) {
            sendResponse(entity);
        } else {
            // The fallback reply carries error code 1 and an empty JSON object as data, so the
            // caller still gets a well-formed response.
            entity = new SendDataResponseEntity();
            entity.setError(1);
            entity.setErrorMessage("chat bot is null");
            entity.setData(new JsonObject());
            sendResponse(entity);
        }
    }
}
