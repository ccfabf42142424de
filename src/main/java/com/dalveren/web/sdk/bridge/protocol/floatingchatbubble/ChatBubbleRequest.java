package com.dalveren.web.sdk.bridge.protocol.floatingchatbubble;

import com.google.gson.annotations.SerializedName;
import com.dalveren.navigator.JsonModel;

/**
 * The page's data for the floating chat bubble, as a JSON string.
 */
public class ChatBubbleRequest extends JsonModel {

  @SerializedName("chatData")
  private String chatData;

  public String getChatData() {
    return chatData;
  }
}
